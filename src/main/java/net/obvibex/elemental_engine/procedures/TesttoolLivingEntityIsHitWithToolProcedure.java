/*
 * Overwrites an entity's persistent fire_damage with 0.2, which FireDamageTickProcedure later
 * turns into damage.
 */
package net.obvibex.elemental_engine.procedures;

import net.minecraft.world.entity.Entity;

public class TesttoolLivingEntityIsHitWithToolProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("fire_damage", 0.2);
	}
}
