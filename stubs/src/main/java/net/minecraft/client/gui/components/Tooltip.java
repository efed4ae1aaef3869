// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public record Tooltip(Component message) {
	public static Tooltip create(Component message) {
		return new Tooltip(message);
	}
}
