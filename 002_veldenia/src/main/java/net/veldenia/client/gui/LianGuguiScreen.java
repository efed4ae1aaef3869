/*
 * Shows a container panel over a frame texture, a progress graphic and overlays chosen by
 * procedures, one line of text and a start button. renderBg draws the frame, the panel, then each
 * progress image whose procedure returns true for the player, then up to two overlays; the checks
 * run every frame, so the graphic follows the player's state while the screen is open. The button
 * sends id 0 with the menu's block position to the server and runs the same handler on the client.
 * Escape closes the container.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.LianGuguiButtonMessage;
import net.veldenia.procedures.LianGuJinDu10Procedure;
import net.veldenia.procedures.LianGuJinDu1Procedure;
import net.veldenia.procedures.LianGuJinDu2Procedure;
import net.veldenia.procedures.LianGuJinDu3Procedure;
import net.veldenia.procedures.LianGuJinDu4Procedure;
import net.veldenia.procedures.LianGuJinDu5Procedure;
import net.veldenia.procedures.LianGuJinDu6Procedure;
import net.veldenia.procedures.LianGuJinDu7Procedure;
import net.veldenia.procedures.LianGuJinDu8Procedure;
import net.veldenia.procedures.LianGuJinDu9Procedure;
import net.veldenia.procedures.LianZhi1Procedure;
import net.veldenia.procedures.LianZhi2Procedure;
import net.veldenia.procedures.LianZhiJinDuProcedure;
import net.veldenia.world.inventory.LianGuguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class LianGuguiScreen extends AbstractContainerScreen<LianGuguiMenu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_0;

	public LianGuguiScreen(LianGuguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before init, which centres the panel from these sizes: on a 256 pixel wide screen
		// leftPos is (256 - 176) / 2 = 40.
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
		// The frame comes first so the panel covers its middle; at 44 left and 35 up it overhangs
		// the panel by 44 and 36 pixels at the sides and 35 and 55 at top and bottom.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/gu_shi_ui.png"), this.leftPos - 44, this.topPos - 35, 0, 0, 256, 256, 256, 256);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/lian_gugui.png"), this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// All ten checks run, and every one that is true draws at the same 55 by 84 spot (179,
		// -6), so when several are true the last one drawn is what shows. The numbering runs
		// opposite: LianGuJinDu1 draws jin_du_tiao_10 and LianGuJinDu10 draws jin_du_tiao_1.
		if (LianGuJinDu1Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_10.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (LianGuJinDu2Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_9.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (LianGuJinDu3Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_8.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (LianGuJinDu4Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_7.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (LianGuJinDu5Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_6.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (LianGuJinDu6Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_5.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (LianGuJinDu7Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_4.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (LianGuJinDu8Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_3.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (LianGuJinDu9Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_2.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (LianGuJinDu10Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_1.png"), this.leftPos + 179, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		// Drawn after the progress images so they go over the images' left part: 16 by 64 at (179,
		// 4) covers x 179 to 195 and y 4 to 68, inside the images' y range of -6 to 78. If both
		// procedures are true, LianZhi2 ends up on top.
		if (LianZhi1Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/lian_gugui_lian_zhi1.png"), this.leftPos + 179, this.topPos + 4, 0, 0, 16, 64, 16, 64);
		if (LianZhi2Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/lian_gugui_lian_zhi2.png"), this.leftPos + 179, this.topPos + 4, 0, 0, 16, 64, 16, 64);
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
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.lian_gugui.label_title"), 8, -10, -6724096, false);
		// The procedure's text is recomputed every frame and drawn 150 pixels left of the panel
		// corner at y 4.
		guiGraphics.drawString(this.font, LianZhiJinDuProcedure.execute(entity), -150, 4, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// The button covers (180, -4) to (266, 16), which overlaps the top of the progress area,
		// and widgets are drawn after renderBg, so it sits over those images. Clicking sends id 0
		// to the server and also calls handleButtonAction locally with the same values.
		button_0 = Button.builder(Component.translatable("gui.veldenia.lian_gugui.button_kaishilianzhianniu"), e -> {
			PacketDistributor.sendToServer(new LianGuguiButtonMessage(0, x, y, z));
			LianGuguiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + -4, 86, 20).build();
		this.addRenderableWidget(button_0);
	}
}
