// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing; what is drawn is printed.
package net.minecraft.client.gui;

public class Font {
	public final int lineHeight = 9;

	/**
	 * Each character counts 6 wide; the game measures each glyph.
	 */
	public int width(String text) {
		return text.length() * 6;
	}
}
