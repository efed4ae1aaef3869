// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing; what is drawn is printed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Prints what is drawn: one line for each piece of text, fill, blit, item or widget, at its place on the screen. */
public class GuiGraphics {
	/**
	 * Nothing is rendered: each call adds a line here, shifted by the pose translation, where the
	 * game draws to buffers.
	 */
	private final List<String> lines = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public List<String> lines() {
		return lines;
	}

	private int record(String what, int x, int y, String rest) {
		lines.add(what + " " + (x + pose.x()) + "," + (y + pose.y()) + " " + rest);
		return 0;
	}

	public PoseStack pose() {
		return pose;
	}

	/**
	 * Fixed, where the game returns the window's scaled size.
	 */
	public int guiWidth() {
		return 427;
	}

	public int guiHeight() {
		return 240;
	}

	public void fill(int x0, int y0, int x1, int y1, int color) {
		record("fill", x0, y0, (x1 + pose.x()) + "," + (y1 + pose.y()) + " #" + Integer.toHexString(color));
	}

	public int drawString(Font font, String text, int x, int y, int color) {
		return drawString(font, text, x, y, color, true);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
		record("text", x, y, text);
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

	/**
	 * Texture coordinates and texture size are ignored; only place, drawn size and texture are
	 * recorded.
	 */
	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		record("blit", x, y, width + "x" + height + " " + texture);
	}

	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		record("blit", x, y, width + "x" + height + " " + texture);
	}

	public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
		record("blit", x, y, width + "x" + height + " " + sprite);
	}

	public void renderItem(ItemStack stack, int x, int y) {
		record("item", x, y, stack.toString());
	}

	public void renderTooltip(Font font, Component text, int x, int y) {
		record("tooltip", x, y, text.getString());
	}

	public void recordEntity(int x, int y, String name) {
		record("entity", x, y, name);
	}

	/** A widget that draws nothing of its own: its kind, size and message. */
	public void recordWidget(String kind, int x, int y, int width, int height, Component message) {
		record("widget", x, y, width + "x" + height + " " + kind + " " + message.getString());
	}
}
