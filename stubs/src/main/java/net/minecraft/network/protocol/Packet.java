// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): vanilla packets are recorded, not sent.
package net.minecraft.network.protocol;

/**
 * Declares no methods in this stub, unlike Minecraft's Packet, which has type and handle.
 */
public interface Packet<T> {
}
