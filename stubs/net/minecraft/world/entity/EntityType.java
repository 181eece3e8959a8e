// Stand-in for Minecraft's EntityType: known by its id.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public record EntityType(ResourceLocation id) {
	public boolean m_204039_(TagKey tag) {
		return tag.contains(id);
	}
}
