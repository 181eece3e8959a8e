// Stand-in for Minecraft's Entity: type, level, Forge's persistent data; all stand at the origin.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class Entity {
	private final EntityType type;
	private final Level level;
	private final CompoundTag persistentData = new CompoundTag();

	protected Entity(EntityType type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public double m_20185_() {
		return 0;
	}

	public double m_20186_() {
		return 0;
	}

	public double m_20189_() {
		return 0;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public abstract boolean m_6469_(DamageSource source, float amount);
}
