/*
 * Drives the mod through the stub server. Each test builds a fresh server, spawns living entities
 * with a chosen health and a stored fire_damage rating, then hits or equips them. It ticks the
 * server and checks health, persistent data and broadcast chat. The mod is loaded once for the
 * whole class, while its Forge bus registration and static work queue carry over from test to
 * test.
 */
package net.obvibex.elemental_engine;

import static net.obvibex.elemental_engine.init.ArthysElementalEngineModGameRules.*;
import static net.obvibex.elemental_engine.init.ArthysElementalEngineModItems.TESTTOOL;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.obvibex.elemental_engine.item.TesttoolItem;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

class ElementalEngineTest {
	final MinecraftServer server = new MinecraftServer();
	final GameRules rules = server.overworld().getGameRules();
	final List<String> chat = server.m_6846_().getMessages();

	/**
	 * JUnit runs this before any test instance exists, so the mod is loaded before the fields
	 * build a server; GameRules copies only the rule types registered at that moment.
	 */
	@BeforeAll
	static void load() throws Exception {
		FMLJavaModLoadingContext.load();
	}

	/**
	 * Health goes through the setter, so it is clamped to 0..20; the entity must be added to the
	 * overworld or server.tick never ticks it.
	 */
	LivingEntity spawn(String type, float health, double rating) {
		LivingEntity entity = new LivingEntity(new EntityType(new ResourceLocation(type)), server.overworld(), 20);
		entity.m_21153_(health);
		entity.getPersistentData().m_128347_("fire_damage", rating);
		server.overworld().addFreshEntity(entity);
		return entity;
	}

	/**
	 * Each hit deals 1 through the stub's hurt rule, so a repeat hit less than ten ticks later is
	 * dropped with no hurt event posted.
	 */
	static void hit(LivingEntity entity, ResourceKey type) {
		entity.m_6469_(new DamageSource(new Holder(type)), 1);
	}

	static void wear(LivingEntity entity, EquipmentSlot slot, String item) {
		entity.setItemSlot(slot, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item))));
	}

	static double data(LivingEntity entity, String key) {
		return entity.getPersistentData().m_128459_(key);
	}

	@Test
	void startRegistersTesttoolAndGameRulesAtDefaults() {
		assertInstanceOf(TesttoolItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("arthys_elemental_engine:testtool")));
		assertFalse(rules.m_46207_(SHOW_AE_DEBUG));
		assertEquals(1, rules.m_46215_(ELEMENTAL_DAMAGE_SCALING));
	}

	@Test
	void testtoolHitDealsFourDamageOnNextTickThenCooldownHoldsNewRatingForTenTicks() {
		LivingEntity zombie = spawn("zombie", 20, 0);
		TESTTOOL.get().m_7579_(new ItemStack(TESTTOOL.get()), zombie, zombie);
		assertEquals(0.2, data(zombie, "fire_damage"));
		server.tick();
		assertEquals(16, zombie.m_21223_());
		zombie.getPersistentData().m_128347_("fire_damage", 0.2);
		for (int tick = 0; tick < 10; tick++)
			server.tick();
		assertEquals(16, zombie.m_21223_());
		server.tick();
		assertEquals(12, zombie.m_21223_());
	}

	@Test
	void fireDamageIsReducedByDefenseBossesGetTheirOwnAndScalingZeroStopsIt() {
		// Rating 0.2 against defense 0.3 costs the zombie 2.8 health, the wither takes 0.8 with no
		// defense set, and a scaling rule of 0 leaves a new zombie at 20.
		LivingEntity zombie = spawn("zombie", 20, 0.2), boss = spawn("wither", 20, 0.2);
		zombie.getPersistentData().m_128347_("fire_defense", 0.3);
		server.tick();
		assertEquals(17.2, zombie.m_21223_(), 1e-4);
		assertEquals(19.2, boss.m_21223_(), 1e-4);
		rules.getRule(ELEMENTAL_DAMAGE_SCALING).set(0, server);
		LivingEntity unscaled = spawn("zombie", 20, 0.2);
		server.tick();
		assertEquals(20, unscaled.m_21223_());
	}

	@Test
	void lethalDamageKillsThroughDeferredHitAndHealthAtOneIsLeftAlone() {
		// At 3 health the tick's damage kills; at 1 health nothing is taken.
		LivingEntity weak = spawn("zombie", 3, 0.2), low = spawn("zombie", 1, 0.2);
		server.tick();
		assertFalse(weak.isAlive());
		assertEquals(1, low.m_21223_());
	}

	@Test
	void fireHitStoresArmorDefenseAndAddsRatingOneTickLater() {
		// Slot ordinals FEET, LEGS, CHEST, HEAD index pieces, giving boots through helmet; the
		// in_fire hit stores defense 0.8 and takes 0.2 health at once, while the rating only
		// appears, as 0.05, after the next tick.
		LivingEntity knight = spawn("zombie", 20, 0);
		String[] pieces = {"boots", "leggings", "chestplate", "helmet"};
		for (EquipmentSlot slot : EquipmentSlot.values())
			wear(knight, slot, "diamond_" + pieces[slot.ordinal()]);
		hit(knight, DamageTypes.f_268631_);
		assertEquals(0.8, data(knight, "fire_defense"), 1e-9);
		assertEquals(19.8f, knight.m_21223_());
		assertEquals(0, data(knight, "fire_damage"));
		server.tick();
		assertEquals(0.05, data(knight, "fire_damage"), 1e-9);
	}

	@Test
	void armorTiersAddPerPieceWithBaubleAndOtherDamageAddsNoRating() {
		// Leather head, iron chest and diamond legs plus a 0.1 bauble total 0.625 defense after a
		// generic hit, which leaves the rating at 0.
		LivingEntity entity = spawn("zombie", 20, 0);
		wear(entity, EquipmentSlot.HEAD, "leather_helmet");
		wear(entity, EquipmentSlot.CHEST, "iron_chestplate");
		wear(entity, EquipmentSlot.LEGS, "diamond_leggings");
		entity.getPersistentData().m_128347_("curios_bauble_fire_defense", 0.1);
		hit(entity, DamageTypes.GENERIC);
		server.tick();
		assertEquals(0.625, data(entity, "fire_defense"), 1e-9);
		assertEquals(0, data(entity, "fire_damage"));
	}

	@Test
	void debugLinesComeOnlyWithShowAEDebug() {
		// Chat stays empty while SHOW_AE_DEBUG is off; once it is on, the next tick opens with the
		// fire damage header, and a tick after a fresh fire hit brings the total to 11 lines with
		// the native fire header at index 6.
		hit(spawn("zombie", 20, 0), DamageTypes.f_268631_);
		server.tick();
		assertTrue(chat.isEmpty());
		rules.getRule(SHOW_AE_DEBUG).set(true, server);
		server.tick();
		assertEquals("==========Fire Damage Ticking==========", chat.get(0));
		hit(spawn("zombie", 20, 0), DamageTypes.f_268631_);
		server.tick();
		assertEquals(11, chat.size());
		assertEquals("==========Native Fire Ticking==========", chat.get(6));
	}

	@Test
	void queuedWorkRunsOnceAfterItsTicks() {
		// A one-element array lets the lambda count runs; with 2 ticks the task has not run after
		// one tick and has run exactly once after three.
		int[] runs = {0};
		ArthysElementalEngineMod.queueServerWork(2, () -> runs[0]++);
		server.tick();
		assertEquals(0, runs[0]);
		server.tick();
		server.tick();
		assertEquals(1, runs[0]);
	}
}
