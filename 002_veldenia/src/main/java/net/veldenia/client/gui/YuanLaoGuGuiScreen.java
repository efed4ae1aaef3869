/*
 * Shows a framed panel with a title, two text lines from Ylg1Procedure and Ylg21Procedure, and a
 * column of six buttons. Each click sends a YuanLaoGuGuiButtonMessage with the button's index (0
 * to 5) and the menu's position to the server, and passes the same arguments to handleButtonAction
 * on the client. renderBg draws the shared 256x256 backdrop first and the screen's own texture
 * over it. The buttons are built in init after the base class has computed leftPos and topPos.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.YuanLaoGuGuiButtonMessage;
import net.veldenia.procedures.Ylg1Procedure;
import net.veldenia.procedures.Ylg21Procedure;
import net.veldenia.world.inventory.YuanLaoGuGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class YuanLaoGuGuiScreen extends AbstractContainerScreen<YuanLaoGuGuiMenu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	/**
	 * The menu's player; it is the argument to both text procedures and to every client-side
	 * handler call.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Assigned only in init. The suffix equals the index sent by that button.
	 */
	private Button button_0;
	private Button button_1;
	private Button button_2;
	private Button button_3;
	private Button button_4;
	private Button button_5;

	public YuanLaoGuGuiScreen(YuanLaoGuGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 176;
		// Needed before init, which derives leftPos and topPos from this size.
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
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
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The backdrop is drawn first, shifted 44 left and 35 up, so its 256x256 area surrounds
		// the 176x166 panel by 40 pixels on the left and right and 35 above.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/gu_shi_ui.png"), this.leftPos - 44, this.topPos - 35, 0, 0, 256, 256, 256, 256);
		// Drawn over the backdrop at the panel corner; blending lets the backdrop show through
		// transparent pixels.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/yuan_lao_gu_gui.png"), this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container on both sides.
		if (key == 256) {
			// Returning true keeps the base class from handling Escape as well.
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.yuan_lao_gu_gui.label_title"), 8, -10, -6724096, false);
		// Both procedures are called on every frame with the menu's player. Their results are
		// drawn 150 pixels left of the panel at y = 4 and y = 14.
		guiGraphics.drawString(this.font, Ylg1Procedure.execute(entity), -150, 4, -1, false);
		guiGraphics.drawString(this.font, Ylg21Procedure.execute(entity), -150, 14, -1, false);
	}

	@Override
	public void init() {
		// The base init runs first, because every button bound below is an offset from leftPos and
		// topPos.
		super.init();
		// Six 86x20 buttons sit at leftPos + 180 with a 22-pixel pitch from topPos - 4. Button n
		// is at topPos - 4 + 22 * n, so button_5 lands at topPos + 106 and its bottom edge at
		// topPos + 126.
		button_0 = Button.builder(Component.translatable("gui.veldenia.yuan_lao_gu_gui.button_ylg6"), e -> {
			// The same index and position go to the server packet and to the local handler,
			// keeping both sides in agreement about which button was pressed.
			PacketDistributor.sendToServer(new YuanLaoGuGuiButtonMessage(0, x, y, z));
			YuanLaoGuGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + -4, 86, 20).build();
		this.addRenderableWidget(button_0);
		button_1 = Button.builder(Component.translatable("gui.veldenia.yuan_lao_gu_gui.button_ylg7"), e -> {
			PacketDistributor.sendToServer(new YuanLaoGuGuiButtonMessage(1, x, y, z));
			YuanLaoGuGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 18, 86, 20).build();
		this.addRenderableWidget(button_1);
		button_2 = Button.builder(Component.translatable("gui.veldenia.yuan_lao_gu_gui.button_ylg8"), e -> {
			PacketDistributor.sendToServer(new YuanLaoGuGuiButtonMessage(2, x, y, z));
			YuanLaoGuGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 40, 86, 20).build();
		this.addRenderableWidget(button_2);
		button_3 = Button.builder(Component.translatable("gui.veldenia.yuan_lao_gu_gui.button_ylg9"), e -> {
			PacketDistributor.sendToServer(new YuanLaoGuGuiButtonMessage(3, x, y, z));
			YuanLaoGuGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 62, 86, 20).build();
		this.addRenderableWidget(button_3);
		button_4 = Button.builder(Component.translatable("gui.veldenia.yuan_lao_gu_gui.button_ylg10"), e -> {
			PacketDistributor.sendToServer(new YuanLaoGuGuiButtonMessage(4, x, y, z));
			YuanLaoGuGuiButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 84, 86, 20).build();
		this.addRenderableWidget(button_4);
		// Index 5 is the last button and the highest index this screen sends.
		button_5 = Button.builder(Component.translatable("gui.veldenia.yuan_lao_gu_gui.button_ylg11"), e -> {
			PacketDistributor.sendToServer(new YuanLaoGuGuiButtonMessage(5, x, y, z));
			YuanLaoGuGuiButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 106, 86, 20).build();
		this.addRenderableWidget(button_5);
	}
}
