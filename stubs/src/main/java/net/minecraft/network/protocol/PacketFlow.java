// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): payloads are encoded and decoded for real, and delivered in-process.
package net.minecraft.network.protocol;

public enum PacketFlow {
	SERVERBOUND, CLIENTBOUND
}
