/*
 * Builds the client screen for UIshuxingdaohen2Menu: a 176×166 panel, a title above it and five
 * buttons in a column to its right. The constructor copies the world, the x/y/z position and the
 * player from the menu, and every click handler reuses them. A click sends a
 * UIshuxingdaohen2ButtonMessage with the button index and that position to the server. It then
 * runs UIshuxingdaohen2ButtonMessage.handleButtonAction on the client with the same values.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.UIshuxingdaohen2ButtonMessage;
import net.veldenia.world.inventory.UIshuxingdaohen2Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class UIshuxingdaohen2Screen extends AbstractContainerScreen<UIshuxingdaohen2Menu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_0;
	private Button button_1;
	private Button button_2;
	private Button button_3;
	private Button button_4;

	public UIshuxingdaohen2Screen(UIshuxingdaohen2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes are assigned before the base init runs, which centres the panel from them: a
		// 166-pixel panel on a 270-pixel-high window gets topPos = (270 - 166) / 2 = 52.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// The flag goes up and straight back down, so it reads false whenever this method returns.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// An opaque white shader colour and default blending draw the texture without a tint, with
		// its transparent pixels showing what lies beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The source region and the declared texture size are both imageWidth × imageHeight, so
		// the whole texture maps pixel for pixel onto the panel.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/u_ishuxingdaohen_2.png"), this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container on both sides.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			// Returning true keeps the base handler from also acting on the key.
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to the panel corner, so y = -10 places the title above the
		// panel.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.u_ishuxingdaohen_2.label_title"), 8, -10, -6724096, false);
	}

	@Override
	public void init() {
		super.init();
		// The buttons are placed after super.init has set leftPos and topPos: five 86×20 buttons
		// sit at x = leftPos + 180, with tops 22 apart from -4 to 84 and 2 pixels between each.
		button_0 = Button.builder(Component.translatable("gui.veldenia.u_ishuxingdaohen_2.button_uishazhao"), e -> {
			PacketDistributor.sendToServer(new UIshuxingdaohen2ButtonMessage(0, x, y, z));
			UIshuxingdaohen2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + -4, 86, 20).build();
		this.addRenderableWidget(button_0);
		button_1 = Button.builder(Component.translatable("gui.veldenia.u_ishuxingdaohen_2.button_uikongqiao"), e -> {
			PacketDistributor.sendToServer(new UIshuxingdaohen2ButtonMessage(1, x, y, z));
			UIshuxingdaohen2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 18, 86, 20).build();
		this.addRenderableWidget(button_1);
		button_2 = Button.builder(Component.translatable("gui.veldenia.u_ishuxingdaohen_2.button_uishuhishuxingjiemian"), e -> {
			PacketDistributor.sendToServer(new UIshuxingdaohen2ButtonMessage(2, x, y, z));
			UIshuxingdaohen2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 40, 86, 20).build();
		this.addRenderableWidget(button_2);
		button_3 = Button.builder(Component.translatable("gui.veldenia.u_ishuxingdaohen_2.button_uishuxingjingjie"), e -> {
			PacketDistributor.sendToServer(new UIshuxingdaohen2ButtonMessage(3, x, y, z));
			UIshuxingdaohen2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 62, 86, 20).build();
		this.addRenderableWidget(button_3);
		button_4 = Button.builder(Component.translatable("gui.veldenia.u_ishuxingdaohen_2.button_uishuxingdaohen"), e -> {
			PacketDistributor.sendToServer(new UIshuxingdaohen2ButtonMessage(4, x, y, z));
			UIshuxingdaohen2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 84, 86, 20).build();
		this.addRenderableWidget(button_4);
	}
}
