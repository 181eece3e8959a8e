// Stand-in for Forge's RegistryObject: the entry registered under an id.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public record RegistryObject<T>(IForgeRegistry<? super T> registry, ResourceLocation id) implements Supplier<T> {
	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		// Absent gives null; Forge throws.
		return (T) registry.getValue(id);
	}
}
