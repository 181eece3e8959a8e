/*
 * On every living hurt event, rebuilds the target's fire_defense in persistent data from worn
 * armor and a curios bonus, then, for fire-tagged damage, cuts the hit by that defense and
 * schedules follow-up work one tick later. The delayed step re-applies the reduced damage, adds
 * 0.05 to fire_damage for FireDamageTickProcedure to consume, and prints debug lines when
 * showAEDebug is on. Since fire_defense is reset on each hurt, it reflects the gear worn at the
 * latest hit.
 */
package net.obvibex.elemental_engine.procedures;

import javax.annotation.Nullable;

import net.obvibex.elemental_engine.ArthysElementalEngineMod;
import net.obvibex.elemental_engine.init.ArthysElementalEngineModGameRules;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class NativeFireDamageTickProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getSource(), event.getEntity(), event.getAmount());
		}
	}

	/**
	 * With a null event the hit cannot be reduced in place, so only the delayed re-hit and the
	 * fire_damage gain take effect.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, double amount) {
		execute(null, world, damagesource, entity, amount);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, double amount) {
		if (damagesource == null || entity == null)
			return;
		// Starting from 0 makes the total depend only on current gear, so repeated hurts never
		// stack defense.
		entity.getPersistentData().m_128347_("fire_defense", 0);
		// Each slot adds once per tag it matches: 0.15 basic, 0.175 iron, 0.2 diamond; a full iron
		// set gives 4 × 0.175 = 0.7, and a piece in several tags adds each value.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:armor_fire_defense_basic_tier")))) {
			entity.getPersistentData().m_128347_("fire_defense", (entity.getPersistentData().m_128459_("fire_defense") + 0.15));
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:armor_fire_defense_basic_tier")))) {
			entity.getPersistentData().m_128347_("fire_defense", (entity.getPersistentData().m_128459_("fire_defense") + 0.15));
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:armor_fire_defense_basic_tier")))) {
			entity.getPersistentData().m_128347_("fire_defense", (entity.getPersistentData().m_128459_("fire_defense") + 0.15));
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:armor_fire_defense_basic_tier")))) {
			entity.getPersistentData().m_128347_("fire_defense", (entity.getPersistentData().m_128459_("fire_defense") + 0.15));
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:armor_fire_defense_iron_tier")))) {
			entity.getPersistentData().m_128347_("fire_defense", (entity.getPersistentData().m_128459_("fire_defense") + 0.175));
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:armor_fire_defense_iron_tier")))) {
			entity.getPersistentData().m_128347_("fire_defense", (entity.getPersistentData().m_128459_("fire_defense") + 0.175));
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:armor_fire_defense_iron_tier")))) {
			entity.getPersistentData().m_128347_("fire_defense", (entity.getPersistentData().m_128459_("fire_defense") + 0.175));
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:armor_fire_defense_iron_tier")))) {
			entity.getPersistentData().m_128347_("fire_defense", (entity.getPersistentData().m_128459_("fire_defense") + 0.175));
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:armor_fire_defense_diamond_tier")))) {
			entity.getPersistentData().m_128347_("fire_defense", (entity.getPersistentData().m_128459_("fire_defense") + 0.2));
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:armor_fire_defense_diamond_tier")))) {
			entity.getPersistentData().m_128347_("fire_defense", (entity.getPersistentData().m_128459_("fire_defense") + 0.2));
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:armor_fire_defense_diamond_tier")))) {
			entity.getPersistentData().m_128347_("fire_defense", (entity.getPersistentData().m_128459_("fire_defense") + 0.2));
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)
				.m_204117_(ItemTags.create(new ResourceLocation("forge:armor_fire_defense_diamond_tier")))) {
			entity.getPersistentData().m_128347_("fire_defense", (entity.getPersistentData().m_128459_("fire_defense") + 0.2));
		}
		// A missing curios key reads as 0 and adds nothing; this must come before the fire check
		// reads the total.
		entity.getPersistentData().m_128347_("fire_defense",
				(entity.getPersistentData().m_128459_("fire_defense") + entity.getPersistentData().m_128459_("curios_bauble_fire_defense")));
		// Only damage types in the minecraft:is_fire tag are reduced and feed fire_damage; e.g.
		// amount 1 with full iron (0.7) becomes 0.3.
		if (damagesource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft:is_fire")))) {
			// The hit itself is reduced by the defense; the rest waits one tick.
			if (event instanceof LivingHurtEvent _hurtEvent)
				_hurtEvent.setAmount((float) (amount - (amount * (entity.getPersistentData().m_128459_("fire_defense")))));
			// The task reads fire_defense when it runs, so any change in between, such as
			// FireDamageTickProcedure's boss override, alters the re-hit amount and debug totals.
			ArthysElementalEngineMod.queueServerWork(1, () -> {
				// After a hurt event, the invulnerability frames block this smaller re-hit.
				entity.m_6469_(damagesource, (float) (amount - (amount * (entity.getPersistentData().m_128459_("fire_defense")))));
				// Each fire hit adds 0.05, so four hits give 0.2, which FireDamageTickProcedure
				// clears once applied.
				entity.getPersistentData().m_128347_("fire_damage", (entity.getPersistentData().m_128459_("fire_damage") + 0.05));
				if (world.m_6106_().m_5470_().m_46207_(ArthysElementalEngineModGameRules.SHOW_AE_DEBUG)) {
					if (!world.m_5776_() && world.m_7654_() != null)
						world.m_7654_().m_6846_().m_240416_(Component.m_237113_("==========Native Fire Ticking=========="), false);
					if (!world.m_5776_() && world.m_7654_() != null)
						world.m_7654_().m_6846_().m_240416_(Component.m_237113_("Entity Type:" + entity), false);
					if (!world.m_5776_() && world.m_7654_() != null)
						world.m_7654_().m_6846_().m_240416_(Component.m_237113_("Fire Damage Dealt: " + amount), false);
					if (!world.m_5776_() && world.m_7654_() != null)
						world.m_7654_().m_6846_()
								.m_240416_(Component.m_237113_("Fire Defense Modifier: " + entity.getPersistentData().m_128459_("fire_defense")), false);
					if (!world.m_5776_() && world.m_7654_() != null)
						world.m_7654_().m_6846_().m_240416_(
								Component.m_237113_("Total Damage Dealt: " + (amount - (amount * (entity.getPersistentData().m_128459_("fire_defense"))))),
								false);
				}
			});
		}
	}
}
