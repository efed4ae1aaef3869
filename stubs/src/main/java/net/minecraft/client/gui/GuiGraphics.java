// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing; what is drawn is printed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Prints what is drawn: one line for each piece of text, fill or blit. */
public class GuiGraphics {
	private final List<String> lines = new ArrayList<>();

	public List<String> lines() {
		return lines;
	}

	private int record(String line) {
		lines.add(line);
		return 0;
	}

	public int guiWidth() {
		return 427;
	}

	public int guiHeight() {
		return 240;
	}

	public void fill(int x0, int y0, int x1, int y1, int color) {
		record("fill " + x0 + "," + y0 + " " + x1 + "," + y1 + " #" + Integer.toHexString(color));
	}

	public int drawString(Font font, String text, int x, int y, int color) {
		return drawString(font, text, x, y, color, true);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
		record("text " + x + "," + y + " " + text);
		return x + font.width(text);
	}

	public int drawString(Font font, Component text, int x, int y, int color) {
		return drawString(font, text.getString(), x, y, color, true);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
		return drawString(font, text.getString(), x, y, color, shadow);
	}

	public void drawCenteredString(Font font, String text, int x, int y, int color) {
		drawString(font, text, x - font.width(text) / 2, y, color, true);
	}

	public void drawCenteredString(Font font, Component text, int x, int y, int color) {
		drawCenteredString(font, text.getString(), x, y, color);
	}

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		record("blit " + x + "," + y + " " + width + "x" + height + " " + texture);
	}

	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		record("blit " + x + "," + y + " " + width + "x" + height + " " + texture);
	}
}
