// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): vanilla packets are recorded, not sent.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Abilities;

public class ClientboundPlayerAbilitiesPacket implements Packet<Object> {
	private final boolean flying;
	private final boolean mayfly;

	/**
	 * Copies only flying and mayfly; Minecraft's packet also carries invulnerable, instabuild and
	 * both speeds.
	 */
	public ClientboundPlayerAbilitiesPacket(Abilities abilities) {
		flying = abilities.flying;
		mayfly = abilities.mayfly;
	}

	@Override
	public String toString() {
		return "ClientboundPlayerAbilitiesPacket[flying=" + flying + ", mayfly=" + mayfly + "]";
	}
}
