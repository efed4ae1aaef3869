// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing; what is drawn is printed.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width;
	public int height;
	public final List<Renderable> renderables = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return title;
	}

	/** Called by the host when the screen opens or the window is resized. */
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		renderables.clear();
		init();
	}

	protected void init() {
	}

	/**
	 * Only renderables grows; the game also lists the widget for input and narration.
	 */
	protected <T extends Renderable> T addRenderableWidget(T widget) {
		renderables.add(widget);
		return widget;
	}

	protected <T extends Renderable> T addRenderableOnly(T widget) {
		renderables.add(widget);
		return widget;
	}

	/**
	 * Widgets only; the game's render first calls renderBackground, which here draws nothing
	 * anyway.
	 */
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		for (Renderable renderable : renderables)
			renderable.render(graphics, mouseX, mouseY, partialTick);
	}

	/** Escape closes the screen, as in the host. */
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		if (key == 256 && shouldCloseOnEsc()) {
			onClose();
			return true;
		}
		return false;
	}

	public boolean shouldCloseOnEsc() {
		return true;
	}

	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
	}

	public void tick() {
	}

	public boolean isPauseScreen() {
		return true;
	}

	/** Closing by Escape: the host leaves this screen. */
	public void onClose() {
		minecraft.setScreen(null);
	}

	/** Called when the host replaces or leaves this screen. */
	public void removed() {
	}
}
