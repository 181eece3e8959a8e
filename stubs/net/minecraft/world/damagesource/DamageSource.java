// Stand-in for Minecraft's DamageSource: a hit of one damage type.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;

public record DamageSource(Holder type) {
	public boolean m_269533_(TagKey tag) {
		return tag.contains(type.key().location());
	}
}
