// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing; what is drawn is printed.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** The client: its options, player, level and open screen. The window is 427 by 240 GUI pixels. */
public class Minecraft {
	private static Minecraft instance;
	public final Options options = new Options();
	public final Font font = new Font();
	public final net.minecraft.client.renderer.GameRenderer gameRenderer = new net.minecraft.client.renderer.GameRenderer();
	public LocalPlayer player;
	public ClientLevel level;
	public Screen screen;

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public int getWindowWidth() {
		return 427;
	}

	public int getWindowHeight() {
		return 240;
	}

	/**
	 * Given null, the game may open its title or death screen instead; this stub just clears it.
	 */
	public void setScreen(Screen next) {
		if (screen != null)
			screen.removed();
		screen = next;
		if (next != null)
			next.init(this, getWindowWidth(), getWindowHeight());
	}
}
