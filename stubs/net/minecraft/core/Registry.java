// Stand-in for Minecraft's Registry: gives the holder of an entry.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class Registry {
	public Holder m_246971_(ResourceKey entry) {
		return new Holder(entry);
	}
}
