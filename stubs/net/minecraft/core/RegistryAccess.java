// Stand-in for Minecraft's RegistryAccess: hands out the registry under a key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
	public Registry m_175515_(ResourceKey registry) {
		return new Registry();
	}
}
