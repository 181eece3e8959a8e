// Stand-in for Minecraft's ParticleTypes, by name.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final String f_123744_ = "flame", f_123756_ = "lava", f_123802_ = "landing_lava", f_123745_ = "soul_fire_flame";
}
