/*
 * Turns the fire_damage value kept in a living entity's persistent data into health loss, checked
 * on every living tick but applied at most once per cooldown window. The amount is fire_damage
 * reduced by fire_defense, times the entity's max health and the elementalDamageScaling rule.
 * NativeFireDamageTickProcedure feeds fire_damage and rebuilds fire_defense on fire hits, while
 * this class pins fire_defense to 0.8 on bosses and owns fire_damage_cooldown. A hit larger than
 * current health becomes a delayed lethal hit; otherwise health is set directly, and each
 * application clears fire_damage and starts a 10-tick cooldown.
 */
package net.obvibex.elemental_engine.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.obvibex.elemental_engine.ArthysElementalEngineMod;
import net.obvibex.elemental_engine.init.ArthysElementalEngineModGameRules;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class FireDamageTickProcedure {
	/**
	 * Forge posts this for each living entity on every tick, on either logical side, which is why
	 * the sound step branches on the side; the position feeds the sound and particles.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(),
				event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Passes a null event, which the private overload never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double elemental_damage = 0;
		// Because this runs every tick, a boss's fire_defense returns to 0.8 after
		// NativeFireDamageTickProcedure rebuilds it on a hurt, so only 20% of fire_damage applies.
		if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:bosses")))) {
			entity.getPersistentData().m_128347_("fire_defense", 0.8);
		}
		// A missing cooldown key reads as 0, so an entity that never had it set passes this check;
		// while above 0, the else branch only counts it down.
		if (entity.getPersistentData().m_128459_("fire_damage_cooldown") <= 0) {
			if (entity.getPersistentData().m_128459_("fire_damage") > 0) {
				// Example: fire_damage 0.2, fire_defense 0.15, max health 20 gives (0.2 - 0.03) *
				// 20 = 3.4.
				elemental_damage = ((entity.getPersistentData().m_128459_("fire_damage"))
						- ((entity.getPersistentData().m_128459_("fire_damage")) * (entity.getPersistentData().m_128459_("fire_defense"))))
						* (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
				// Scaling 2 turns 3.4 into 6.8; scaling 0 skips the damage steps below, though
				// fire_damage is still cleared.
				elemental_damage = elemental_damage * world.m_6106_().m_5470_().m_46215_(ArthysElementalEngineModGameRules.ELEMENTAL_DAMAGE_SCALING);
				if (elemental_damage > 0) {
					// Lethal case: the hit exceeds current health while health is above 1, e.g.
					// health 3 against 3.4; at health 1 or below neither branch applies damage.
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) < elemental_damage)
							&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 1)) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.hurt")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.hurt")), SoundSource.NEUTRAL, 1,
										1, false);
							}
						}
						// Each call spawns 5 particles around a random point within 0.3 sideways
						// and 0.3 to 1.5 above the position, only on the server.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123744_, x + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3),
									y + Mth.m_216263_(RandomSource.m_216327_(), 0.3, 1.5), z + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3), 5, 0.3, 0.3, 0.3, 0.02);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123756_, x + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3),
									y + Mth.m_216263_(RandomSource.m_216327_(), 0.3, 1.5), z + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3), 5, 0.3, 0.3, 0.3, 0.02);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123802_, x + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3),
									y + Mth.m_216263_(RandomSource.m_216327_(), 0.3, 1.5), z + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3), 5, 0.3, 0.3, 0.3, 0.02);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123745_, x + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3),
									y + Mth.m_216263_(RandomSource.m_216327_(), 0.3, 1.5), z + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3), 5, 0.3, 0.3, 0.3, 0.02);
						// The queued hit reads health when it runs and deals five times that, e.g.
						// 15 for health 3, through the normal hurt path.
						ArthysElementalEngineMod.queueServerWork(1, () -> {
							entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268631_)),
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) * 5);
						});
					} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 1) {
						if (entity instanceof LivingEntity _entity)
							_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - elemental_damage));
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.hurt")), SoundSource.NEUTRAL, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.blaze.hurt")), SoundSource.NEUTRAL, 1,
										1, false);
							}
						}
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123744_, x + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3),
									y + Mth.m_216263_(RandomSource.m_216327_(), 0.3, 1.5), z + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3), 5, 0.3, 0.3, 0.3, 0.02);
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123756_, x + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3),
									y + Mth.m_216263_(RandomSource.m_216327_(), 0.3, 1.5), z + Mth.m_216263_(RandomSource.m_216327_(), -0.3, 0.3), 5, 0.3, 0.3, 0.3, 0.02);
					}
				}
				// Runs whenever fire_damage was evaluated, including when the scaled damage came
				// out zero.
				if (world.m_6106_().m_5470_().m_46207_(ArthysElementalEngineModGameRules.SHOW_AE_DEBUG)) {
					if (!world.m_5776_() && world.m_7654_() != null)
						world.m_7654_().m_6846_().m_240416_(Component.m_237113_("==========Fire Damage Ticking=========="), false);
					// The § part of each DecimalFormat pattern is printed literally as a chat
					// formatting prefix, and ##.## keeps at most two decimals.
					if (!world.m_5776_() && world.m_7654_() != null)
						world.m_7654_().m_6846_()
								.m_240416_(Component.m_237113_("Fire Damage Rating:" + new DecimalFormat("§6##.##")
										.format(entity.getPersistentData().m_128459_("fire_damage"))), false);
					if (!world.m_5776_() && world.m_7654_() != null)
						world.m_7654_().m_6846_()
								.m_240416_(Component.m_237113_("Fire Defense Rating" + new DecimalFormat("§2##.##")
										.format(entity.getPersistentData().m_128459_("fire_defense"))), false);
					if (!world.m_5776_() && world.m_7654_() != null)
						world.m_7654_().m_6846_()
								.m_240416_(Component.m_237113_("Elemental Damage Dealt:" + new DecimalFormat("§4##.##").format(elemental_damage)), false);
					if (!world.m_5776_() && world.m_7654_() != null)
						world.m_7654_().m_6846_()
								.m_240416_(Component
										.m_237113_("Entity Health:" + new DecimalFormat("§9##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
												+ "/" + new DecimalFormat("§b##.##").format(entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)),
										false);
					if (!world.m_5776_() && world.m_7654_() != null)
						world.m_7654_().m_6846_()
								.m_240416_(Component.m_237113_(
										"Scaling Value:" + new DecimalFormat("§a##.##").format(world.m_6106_().m_5470_().m_46215_(ArthysElementalEngineModGameRules.ELEMENTAL_DAMAGE_SCALING))),
										false);
				}
				// Clearing fire_damage consumes it, so fire hits during the cooldown pile up for
				// the next application; with the countdown, applications are at least 11 ticks
				// apart.
				entity.getPersistentData().m_128347_("fire_damage", 0);
				entity.getPersistentData().m_128347_("fire_damage_cooldown", 10);
			}
		} else {
			// Counts down by one per tick until it reaches 0.
			entity.getPersistentData().m_128347_("fire_damage_cooldown", (entity.getPersistentData().m_128459_("fire_damage_cooldown") - 1));
		}
	}
}
