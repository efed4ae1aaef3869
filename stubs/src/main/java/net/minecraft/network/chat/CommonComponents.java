// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.network.chat;

public class CommonComponents {
	public static final Component EMPTY = Component.empty();
}
