/*
 * Client screen for a container menu made only of layered art and a title. The constructor reads
 * the position and player from the ShouGouGuiMenu, renderBg draws a 256 by 256 frame and then the
 * menu texture over it, and Escape closes the container.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.world.inventory.ShouGouGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ShouGouGuiScreen extends AbstractContainerScreen<ShouGouGuiMenu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	public ShouGouGuiScreen(ShouGouGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 176;
		// These sizes feed the base init's centring; on a 427 by 240 window that gives leftPos 125
		// and topPos (240 - 166) / 2 = 37.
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
		// Drawn first at leftPos - 44, topPos - 35, this frame extends 36 pixels past the menu on
		// the right and 20 below it, and the menu texture is then blitted over its centre.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/gu_shi_ui.png"), this.leftPos - 44, this.topPos - 35, 0, 0, 256, 256, 256, 256);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/shou_gou_gui.png"), this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container on both sides.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Keys other than Escape go to the base container handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The title sits at 8, -10, just above the top of the frame.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shou_gou_gui.label_title"), 8, -10, -6724096, false);
	}

	@Override
	public void init() {
		super.init();
	}
}
