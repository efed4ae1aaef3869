/*
 * Shows the NiLianGuiMenu panel over a larger backdrop, adds a progress image chosen by five
 * player checks, and puts two text buttons beside the panel. renderBg draws the backdrop, then the
 * panel, then the progress image, so each layer covers the one before it. Each button sends a
 * NiLianGuiButtonMessage with its index and the menu's block position to the server, and also runs
 * the same handler on the local player.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.NiLianGuiButtonMessage;
import net.veldenia.procedures.NiLianJinDu1Procedure;
import net.veldenia.procedures.NiLianJinDu2Procedure;
import net.veldenia.procedures.NiLianJinDu3Procedure;
import net.veldenia.procedures.NiLianJinDu4Procedure;
import net.veldenia.procedures.NiLianJinDu5Procedure;
import net.veldenia.world.inventory.NiLianGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class NiLianGuiScreen extends AbstractContainerScreen<NiLianGuiMenu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * This block position is copied from the menu and sent unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_0;
	private Button button_1;

	public NiLianGuiScreen(NiLianGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 176;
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
		// The 256 by 256 backdrop starts 44 px left of and 35 px above the panel corner. It
		// therefore overhangs 256 - 176 - 44 = 36 px on the right and 256 - 166 - 35 = 55 px
		// below.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/gu_shi_ui.png"), this.leftPos - 44, this.topPos - 35, 0, 0, 256, 256, 256, 256);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/ni_lian_gui.png"), this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// All five images are 55 by 84 and share the spot at leftPos + 179, topPos - 6. The checks
		// are independent, so if several pass, each later blit covers the earlier ones and
		// jin_du_tiao_6 ends up on top.
		if (NiLianJinDu1Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_10.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (NiLianJinDu2Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_9.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (NiLianJinDu3Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_8.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (NiLianJinDu4Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_7.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (NiLianJinDu5Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_6.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		// Blending is switched off again so that drawing after the background does not inherit
		// this state.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container on both sides.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.ni_lian_gui.label_title"), 8, -10, -6724096, false);
	}

	@Override
	public void init() {
		// super.init recomputes leftPos and topPos from imageWidth and imageHeight, so it must run
		// before the buttons read them. init runs again on resize, which rebuilds the buttons at
		// the new positions.
		super.init();
		// Index 0 goes to the server first and is then handled on the client with the same
		// arguments, so both sides act on one press.
		button_0 = Button.builder(Component.translatable("gui.veldenia.ni_lian_gui.button_ni_lian1"), e -> {
			PacketDistributor.sendToServer(new NiLianGuiButtonMessage(0, x, y, z));
			NiLianGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + -4, 86, 20).build();
		this.addRenderableWidget(button_0);
		// The first button spans topPos - 4 to topPos + 16. This one starts at topPos + 18,
		// leaving a 2 px gap, and sends index 1.
		button_1 = Button.builder(Component.translatable("gui.veldenia.ni_lian_gui.button_ni_lian2"), e -> {
			PacketDistributor.sendToServer(new NiLianGuiButtonMessage(1, x, y, z));
			NiLianGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 18, 86, 20).build();
		this.addRenderableWidget(button_1);
	}
}
