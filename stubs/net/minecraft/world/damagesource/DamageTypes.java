// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
	public static final ResourceKey f_268631_ = type("in_fire"), GENERIC = type("generic");

	private static ResourceKey type(String name) {
		return new ResourceKey(Registries.f_268580_.location(), new ResourceLocation(name));
	}
}
