// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the player's connection; vanilla packets are printed, teleports are done.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void send(Packet<?> packet) {
		System.out.println("[packet] " + packet);
	}

	public void teleport(double x, double y, double z, float yRot, float xRot) {
		player.moveTo(x, y, z, yRot, xRot);
	}

	public void disconnect(net.minecraft.network.chat.Component reason) {
		// Only prints; the player stays connected and in the player list.
		System.out.println("[host] disconnect: " + reason.getString());
	}
}
