// Stand-in for Minecraft's Level: a server world with game rules and entities; sounds are printed.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.LevelData;

public abstract class Level implements LevelAccessor {
	private final GameRules gameRules = new GameRules();
	private final List<Entity> entities = new ArrayList<>();

	public GameRules getGameRules() {
		return gameRules;
	}

	public List<Entity> getAllEntities() {
		return List.copyOf(entities);
	}

	public void addFreshEntity(Entity entity) {
		entities.add(entity);
	}

	@Override
	public LevelData m_6106_() {
		return () -> gameRules;
	}

	@Override
	public boolean m_5776_() {
		return false;
	}

	@Override
	public RegistryAccess m_9598_() {
		return new RegistryAccess();
	}

	/**
	 * Prints instead of sending the sound to nearby players as Minecraft does.
	 */
	public void m_5594_(Entity player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		System.out.println("sound " + sound.location() + " at " + pos);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}
}
