// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class PlainTextButton extends Button {
	public PlainTextButton(int x, int y, int width, int height, Component message, OnPress onPress, Font font) {
		// The font goes unused, unlike the game's.
		super(x, y, width, height, message, onPress);
	}
}
