// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a widget draws nothing of its own; a click calls its handler.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable {
	protected int width;
	protected int height;
	private int x;
	private int y;
	private Component message;
	public boolean visible = true;
	public boolean active = true;
	protected boolean isHovered;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		if (!visible)
			return;
		isHovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
		renderWidget(graphics, mouseX, mouseY, partialTick);
	}

	/** What the widget draws: its message as text, for this stand-in. */
	protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.recordWidget(getClass().getSimpleName(), x, y, width, height, message);
	}

	/** A click on the widget, as the host's mouse handler makes it. */
	public void onClick(double mouseX, double mouseY) {
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public Component getMessage() {
		return message;
	}

	public void setMessage(Component message) {
		this.message = message;
	}

	public boolean isActive() {
		return visible && active;
	}

	public boolean isHovered() {
		return isHovered;
	}

	public boolean isHoveredOrFocused() {
		return isHovered;
	}

	/**
	 * Never focused, and setFocused is ignored, so isHoveredOrFocused follows the mouse alone,
	 * unlike the game's keyboard focus.
	 */
	public boolean isFocused() {
		return false;
	}

	public void setFocused(boolean focused) {
	}

	/**
	 * The tooltip is dropped, so none ever shows.
	 */
	public void setTooltip(Tooltip tooltip) {
	}
}
