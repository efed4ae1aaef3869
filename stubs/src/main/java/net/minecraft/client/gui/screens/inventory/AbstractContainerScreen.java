// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing; what is drawn is printed.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected final T menu;
	protected final Component playerInventoryTitle;
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int leftPos;
	protected int topPos;
	protected int titleLabelX = 8;
	protected int titleLabelY = 6;
	protected int inventoryLabelX = 8;
	protected int inventoryLabelY;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		this.menu = menu;
		this.playerInventoryTitle = playerInventory.getDisplayName();
		this.inventoryLabelY = imageHeight - 94;
	}

	@Override
	public T getMenu() {
		return menu;
	}

	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	/** Background, widgets, then labels and slots, as the host draws a container screen. */
	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		renderBg(graphics, partialTick, mouseX, mouseY);
		super.render(graphics, mouseX, mouseY, partialTick);
		graphics.pose().pushPose();
		graphics.pose().translate(leftPos, topPos, 0);
		renderLabels(graphics, mouseX, mouseY);
		// Only filled slots' items are recorded, after the labels; the game also draws empty-slot
		// icons, the hover highlight and the carried stack.
		for (Slot slot : menu.slots)
			if (slot.hasItem())
				graphics.renderItem(slot.getItem(), slot.x, slot.y);
		graphics.pose().popPose();
	}

	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

	protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
		graphics.drawString(font, title, titleLabelX, titleLabelY, 4210752, false);
		graphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 4210752, false);
	}

	/**
	 * Shows nothing; the game shows the hovered slot's item tooltip.
	 */
	protected void renderTooltip(GuiGraphics graphics, int x, int y) {
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		if (key == 256) {
			onClose();
			return true;
		}
		return super.keyPressed(key, scanCode, modifiers);
	}

	@Override
	public void tick() {
		containerTick();
	}

	protected void containerTick() {
	}

	@Override
	public void onClose() {
		minecraft.player.closeContainer();
		super.onClose();
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}
}
