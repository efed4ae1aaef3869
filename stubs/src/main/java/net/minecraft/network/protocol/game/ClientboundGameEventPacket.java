// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): vanilla packets are recorded, not sent.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundGameEventPacket(Type event, float param) implements Packet<Object> {
	public static final Type WIN_GAME = new Type(4);

	public record Type(int id) {
	}
}
