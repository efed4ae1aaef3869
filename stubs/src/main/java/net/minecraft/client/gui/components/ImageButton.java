// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.CommonComponents;

public class ImageButton extends Button {
	protected final WidgetSprites sprites;

	public ImageButton(int x, int y, int width, int height, WidgetSprites sprites, OnPress onPress) {
		super(x, y, width, height, CommonComponents.EMPTY, onPress);
		this.sprites = sprites;
	}

	@Override
	public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.blitSprite(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), width, height);
	}
}
