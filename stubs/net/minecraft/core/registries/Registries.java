// Stand-in for Minecraft's Registries: the keys of the registries that the mod reads.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registries {
	public static final ResourceKey ITEM = root("item"), f_256939_ = root("entity_type"), f_268580_ = root("damage_type");

	private static ResourceKey root(String name) {
		return new ResourceKey(new ResourceLocation("root"), new ResourceLocation(name));
	}
}
