/*
 * Client-side screen for Shangdian4Menu that draws two background textures, seven text labels,
 * three image buttons, and hover tooltips over a grid of 24-pixel cells with six columns and four
 * rows. A grid tooltip is drawn only while SDJG2Procedure.execute(entity) returns true; if none is
 * drawn, the normal slot tooltip is used. Each button click sends a Shangdian4ButtonMessage with
 * the button's index and the menu's block position to the server, then runs
 * Shangdian4ButtonMessage.handleButtonAction locally with the same arguments. The world, position
 * and player are read from the menu once in the constructor and are final.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.Shangdian4ButtonMessage;
import net.veldenia.procedures.SDJG2Procedure;
import net.veldenia.world.inventory.Shangdian4Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Implements the VeldeniaModScreens.ScreenAccessor hook through updateMenuState below.
 */
public class Shangdian4Screen extends AbstractContainerScreen<Shangdian4Menu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu; every button sends these values as the message
	 * coordinates.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set to true and back to false inside updateMenuState, so it is true only for the length of
	 * that call.
	 */
	private boolean menuStateUpdateActive = false;

	/**
	 * Assigned in init, which runs again on every resize, so each field holds the widget from the
	 * latest layout.
	 */
	private ImageButton imagebutton_kongbai_ui;
	private ImageButton imagebutton_kongbai_ui1;
	private ImageButton imagebutton_kongbai_ui2;

	public Shangdian4Screen(Shangdian4Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes drive the centring done by AbstractContainerScreen.init, leftPos = (width -
		// 176) / 2; on a 480-wide screen leftPos is 152. The backgrounds, labels and buttons are
		// placed partly outside this 176 by 239 box.
		this.imageWidth = 176;
		this.imageHeight = 239;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// No element state is applied between the two assignments.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Calling super first draws the backgrounds, slots and widgets, so the tooltips below are
		// painted on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Records whether a grid tooltip was drawn, so the default tooltip is not drawn over it.
		boolean customTooltipShown = false;
		// Cell tests use strict inequalities, so the cell at leftPos+0 matches only mouseX from
		// leftPos+1 to leftPos+23. Columns start 27 apart, so between cells there is a band the
		// cursor can occupy with no match. For example, mouseX = leftPos+24 hits nothing in any
		// row. Cells do not overlap, so at most one tooltip fires per frame, but
		// SDJG2Procedure.execute is called once per cell, up to 24 times.
		if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 44 && mouseY < topPos + 44 + 24) 
		{
			// First row, y strictly between topPos+44 and topPos+68; columns start at 0, 27, 54,
			// 81, 108 and 135.
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_250kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 27 && mouseX < leftPos + 27 + 24 && mouseY > topPos + 44 && mouseY < topPos + 44 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_250yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 54 && mouseX < leftPos + 54 + 24 && mouseY > topPos + 44 && mouseY < topPos + 44 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_120kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 81 && mouseX < leftPos + 81 + 24 && mouseY > topPos + 44 && mouseY < topPos + 44 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_100kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 108 && mouseX < leftPos + 108 + 24 && mouseY > topPos + 44 && mouseY < topPos + 44 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_150kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 135 && mouseX < leftPos + 135 + 24 && mouseY > topPos + 44 && mouseY < topPos + 44 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_180kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 0 && mouseX < leftPos + 0 + 24 && mouseY > topPos + 68 && mouseY < topPos + 68 + 24) 
		{
			// Second row, y strictly between topPos+68 and topPos+92, same six columns.
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_680kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 27 && mouseX < leftPos + 27 + 24 && mouseY > topPos + 68 && mouseY < topPos + 68 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_50kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 54 && mouseX < leftPos + 54 + 24 && mouseY > topPos + 68 && mouseY < topPos + 68 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_350kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 81 && mouseX < leftPos + 81 + 24 && mouseY > topPos + 68 && mouseY < topPos + 68 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_320kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 108 && mouseX < leftPos + 108 + 24 && mouseY > topPos + 68 && mouseY < topPos + 68 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_180kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 135 && mouseX < leftPos + 135 + 24 && mouseY > topPos + 68 && mouseY < topPos + 68 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_350kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 0 && mouseX < leftPos + 0 + 24 && mouseY > topPos + 92 && mouseY < topPos + 92 + 24) 
		{
			// Third row, y strictly between topPos+92 and topPos+116.
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_250kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 27 && mouseX < leftPos + 27 + 24 && mouseY > topPos + 92 && mouseY < topPos + 92 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_310kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 54 && mouseX < leftPos + 54 + 24 && mouseY > topPos + 92 && mouseY < topPos + 92 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_300kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 81 && mouseX < leftPos + 81 + 24 && mouseY > topPos + 92 && mouseY < topPos + 92 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_180kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 108 && mouseX < leftPos + 108 + 24 && mouseY > topPos + 92 && mouseY < topPos + 92 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_270kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 135 && mouseX < leftPos + 135 + 24 && mouseY > topPos + 92 && mouseY < topPos + 92 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_2000kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 0 && mouseX < leftPos + 0 + 24 && mouseY > topPos + 116 && mouseY < topPos + 116 + 24) 
		{
			// Fourth row, y strictly between topPos+116 and topPos+140.
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_20kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 27 && mouseX < leftPos + 27 + 24 && mouseY > topPos + 116 && mouseY < topPos + 116 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_30kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 54 && mouseX < leftPos + 54 + 24 && mouseY > topPos + 116 && mouseY < topPos + 116 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_40kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 81 && mouseX < leftPos + 81 + 24 && mouseY > topPos + 116 && mouseY < topPos + 116 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_50kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 108 && mouseX < leftPos + 108 + 24 && mouseY > topPos + 116 && mouseY < topPos + 116 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_50kuai_yuan_shi2"), mouseX, mouseY);
			customTooltipShown = true;
		}if (SDJG2Procedure.execute(entity)) if (mouseX > leftPos + 135 && mouseX < leftPos + 135 + 24 && mouseY > topPos + 116 && mouseY < topPos + 116 + 24) 
		{
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_4.tooltip_jie_ge_50kuai_yuan_shi3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Fallback item tooltip for hovered slots, used only when the cursor is over no grid cell
		// or the procedure returned false.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour to opaque white so earlier tinting does not colour the
		// textures, and enables blending so the PNGs' alpha is respected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture size passed equals the drawn size, 320 by 180, so the whole image is drawn
		// at 1:1. Starting 82 pixels left of leftPos, it spans to leftPos+238, wider than the
		// 176-pixel box.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/shang_dian_7.png"), this.leftPos - 82, this.topPos - 1, 0, 0, 320, 180, 320, 180);
		// A 256 by 256 image drawn at 1:1 over the first, beginning at leftPos-52 and topPos+18.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/lian_gu_2.png"), this.leftPos - 52, this.topPos + 18, 0, 0, 256, 256, 256, 256);

		// Blending is turned off again so the state does not carry into later rendering.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key code. The container is closed through the player, and
		// returning true stops the key from reaching the superclass.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos. Negative x places these labels
		// left of the box, and each of the three buttons is positioned over one of them. Shadow is
		// off.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_4.label_empty"), -37, 66, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_4.label_chi_kai"), -35, 114, -6724096, false);
		// Four labels stacked 12 pixels apart at x 179, just right of the 176-pixel box.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_4.label_empty1"), 179, 83, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_4.label_zhuan"), 179, 95, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_4.label_shang"), 179, 107, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_4.label_dian"), 179, 119, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_4.label_xian_shi_jie_ge"), -42, 90, -6724096, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos, and the buttons below use them, so it must run
		// first.
		super.init();
		// Button index 0 covers leftPos-43 to leftPos-11 horizontally and topPos+67 to topPos+75
		// vertically. The same texture serves both sprite states, so hovering does not change its
		// look.
		imagebutton_kongbai_ui = new ImageButton(this.leftPos - 43, this.topPos + 67, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			// Local copies of the screen's position, sent unchanged in the message.
			int x = Shangdian4Screen.this.x;
			int y = Shangdian4Screen.this.y;
			int z = Shangdian4Screen.this.z;
			// The server is sent the packet first, then the same action runs on the client with
			// the local player.
			PacketDistributor.sendToServer(new Shangdian4ButtonMessage(0, x, y, z));
			Shangdian4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Passing the widget's width and height as the texture size stretches the whole
				// texture to 32 by 8, whatever its real size.
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui);
		// Button index 1, 8 pixels tall from topPos+116, next to the label drawn at y 114.
		imagebutton_kongbai_ui1 = new ImageButton(this.leftPos - 43, this.topPos + 116, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = Shangdian4Screen.this.x;
			int y = Shangdian4Screen.this.y;
			int z = Shangdian4Screen.this.z;
			// Index 1 tells the handler which button was pressed; the indices 0, 1 and 2 are fixed
			// by these three lambdas.
			PacketDistributor.sendToServer(new Shangdian4ButtonMessage(1, x, y, z));
			Shangdian4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui1);
		// Button index 2 sits one pixel further left than the others, at leftPos-44, and 8 pixels
		// tall from topPos+91, over the label at y 90.
		imagebutton_kongbai_ui2 = new ImageButton(this.leftPos - 44, this.topPos + 91, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = Shangdian4Screen.this.x;
			int y = Shangdian4Screen.this.y;
			int z = Shangdian4Screen.this.z;
			// Same send-then-run order as the other buttons, with index 2.
			PacketDistributor.sendToServer(new Shangdian4ButtonMessage(2, x, y, z));
			Shangdian4ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		// Registering the widget both draws it each frame and routes clicks to its lambda.
		this.addRenderableWidget(imagebutton_kongbai_ui2);
	}

}
