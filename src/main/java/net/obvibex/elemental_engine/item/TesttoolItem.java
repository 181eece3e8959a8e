/*
 * Item whose hit-enemy hook takes the base class result, then hands the struck entity to the
 * testtool procedure and returns that result unchanged.
 */
package net.obvibex.elemental_engine.item;

import net.obvibex.elemental_engine.procedures.TesttoolLivingEntityIsHitWithToolProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TesttoolItem extends Item {
	public TesttoolItem() {
		super(new Item.Properties());
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		TesttoolLivingEntityIsHitWithToolProcedure.execute(entity);
		return retval;
	}
}
