// Stand-in for Minecraft's ServerLevel: particles sent to players are printed.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	/**
	 * Prints and returns count; Minecraft returns how many players received the particles.
	 */
	public int m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		System.out.printf("particles %d %s at %.2f, %.2f, %.2f%n", count, particle, x, y, z);
		return count;
	}
}
