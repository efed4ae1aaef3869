// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.network.chat.numbers;

/**
 * Declares no methods in this stub, unlike Minecraft's NumberFormat, which has format and type.
 */
public interface NumberFormat {
}
