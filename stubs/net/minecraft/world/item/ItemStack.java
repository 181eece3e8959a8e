// Stand-in for Minecraft's ItemStack: an item, or none in the empty stack.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

public record ItemStack(Item item) {
	public static final ItemStack f_41583_ = new ItemStack(null);

	public boolean m_204117_(TagKey tag) {
		return item != null && tag.contains(ForgeRegistries.ITEMS.getKey(item));
	}
}
