/*
 * Client-side shop screen for the Shuangdian7 menu, drawn mostly outside its nominal 176×239
 * panel. The constructor copies the world, block position and player from the menu so the three
 * buttons built in init can send that position to the server with their index. Each frame, render
 * lets the superclass draw background, slots and widgets, then checks the mouse against a 6×4 grid
 * of hover cells. A cell shows its own translated tooltip only while
 * SDJG2Procedure.execute(entity) returns true. The normal slot tooltip is drawn only when no grid
 * tooltip was drawn.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.Shuangdian7ButtonMessage;
import net.veldenia.procedures.SDJG2Procedure;
import net.veldenia.world.inventory.Shuangdian7Menu;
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
 * Screens opened for Shuangdian7Menu use this class; VeldeniaModScreens.ScreenAccessor is what
 * lets updateMenuState be called on it.
 */
public class Shuangdian7Screen extends AbstractContainerScreen<Shuangdian7Menu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Position copied from the menu; every button message carries it unchanged, so server and
	 * client handlers act on the same coordinates.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private ImageButton imagebutton_kongbai_ui;
	private ImageButton imagebutton_kongbai_ui1;
	private ImageButton imagebutton_kongbai_ui2;

	/**
	 * imageWidth and imageHeight must be set here, before init runs, because the superclass
	 * centres leftPos and topPos from them: a 400-pixel-wide window gives leftPos = (400 - 176) /
	 * 2 = 112.
	 */
	public Shuangdian7Screen(Shuangdian7Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 176;
		this.imageHeight = 239;
	}
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	    menuStateUpdateActive = true;
	    
	    menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Super draws the background, slots and buttons first, so the tooltips drawn below sit on
		// top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Set by any matched grid cell and read at the end to decide whether the default slot
		// tooltip is drawn.
		boolean customTooltipShown = false;
		// The grid has columns starting at leftPos + 0, 27, 54, 81, 108 and 135, each 24 wide. It
		// has rows starting at topPos + 44, 68, 92 and 116, each 24 tall. All comparisons are
		// strict, so a cell covers 23 pixels in each direction and the edges themselves match
		// nothing; for example, mouseY = topPos + 68 falls in neither the first nor the second
		// row. Since cells never overlap, at most one tooltip per frame. The procedure check comes
		// first in every condition, so it runs for all 24 cells each frame, even when the mouse is
		// elsewhere.
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 0 && mouseX < this.leftPos + 24 && mouseY > this.topPos + 44 && mouseY < this.topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_250kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 27 && mouseX < this.leftPos + 51 && mouseY > this.topPos + 44 && mouseY < this.topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_250yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 54 && mouseX < this.leftPos + 78 && mouseY > this.topPos + 44 && mouseY < this.topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_120kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 81 && mouseX < this.leftPos + 105 && mouseY > this.topPos + 44 && mouseY < this.topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_100kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 108 && mouseX < this.leftPos + 132 && mouseY > this.topPos + 44 && mouseY < this.topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_150kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 135 && mouseX < this.leftPos + 159 && mouseY > this.topPos + 44 && mouseY < this.topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_180kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Second row, topPos + 68 to + 92, same six column ranges as above.
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 0 && mouseX < this.leftPos + 24 && mouseY > this.topPos + 68 && mouseY < this.topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_680kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 27 && mouseX < this.leftPos + 51 && mouseY > this.topPos + 68 && mouseY < this.topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_50kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 54 && mouseX < this.leftPos + 78 && mouseY > this.topPos + 68 && mouseY < this.topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_350kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 81 && mouseX < this.leftPos + 105 && mouseY > this.topPos + 68 && mouseY < this.topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_320kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 108 && mouseX < this.leftPos + 132 && mouseY > this.topPos + 68 && mouseY < this.topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_180kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 135 && mouseX < this.leftPos + 159 && mouseY > this.topPos + 68 && mouseY < this.topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_350kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Third row, topPos + 92 to + 116. For example, the mouse at leftPos + 30, topPos + 100
		// lands in the second column here and shows the tooltip_jie_ge_310kuai_yuan_shi text.
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 0 && mouseX < this.leftPos + 24 && mouseY > this.topPos + 92 && mouseY < this.topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_250kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 27 && mouseX < this.leftPos + 51 && mouseY > this.topPos + 92 && mouseY < this.topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_310kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 54 && mouseX < this.leftPos + 78 && mouseY > this.topPos + 92 && mouseY < this.topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_300kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 81 && mouseX < this.leftPos + 105 && mouseY > this.topPos + 92 && mouseY < this.topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_180kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 108 && mouseX < this.leftPos + 132 && mouseY > this.topPos + 92 && mouseY < this.topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_270kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 135 && mouseX < this.leftPos + 159 && mouseY > this.topPos + 92 && mouseY < this.topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_2000kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Fourth and last row, topPos + 116 to + 140; nothing below topPos + 140 has a custom
		// tooltip.
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 0 && mouseX < this.leftPos + 24 && mouseY > this.topPos + 116 && mouseY < this.topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_20kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 27 && mouseX < this.leftPos + 51 && mouseY > this.topPos + 116 && mouseY < this.topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_30kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 54 && mouseX < this.leftPos + 78 && mouseY > this.topPos + 116 && mouseY < this.topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_40kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 81 && mouseX < this.leftPos + 105 && mouseY > this.topPos + 116 && mouseY < this.topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_50kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 108 && mouseX < this.leftPos + 132 && mouseY > this.topPos + 116 && mouseY < this.topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_50kuai_yuan_shi2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > this.leftPos + 135 && mouseX < this.leftPos + 159 && mouseY > this.topPos + 116 && mouseY < this.topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shuangdian_7.tooltip_jie_ge_50kuai_yuan_shi3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Skipping the vanilla tooltip when a custom one was drawn keeps two tooltips from
		// stacking at the same mouse point.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any colour tint left by earlier drawing, so the textures appear with their own
		// colours.
		RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
		// Blending lets the transparent parts of the PNGs show what is behind them; it is switched
		// off again after drawing so the state does not affect later rendering.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The whole 320×180 texture is drawn 1:1 starting 82 pixels left of the panel, so it spans
		// leftPos - 82 to leftPos + 238 and reaches past both sides of the 176-wide area.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/shang_dian_7.png"), this.leftPos - 82, this.topPos - 1, 0, 0, 320, 180, 320, 180);
		// Drawn second, so it covers the first texture where they overlap; at 256×256 from topPos
		// + 18 it extends to topPos + 274, below the 239-pixel imageHeight.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/lian_gu_2.png"), this.leftPos - 52, this.topPos + 18, 0, 0, 256, 256, 256, 256);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW escape key code. Closing through the player also closes the open
		// container instead of just dismissing the screen, and returning true stops the superclass
		// from handling the key again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos, as the superclass translates
		// before calling renderLabels. Negative x puts text left of the panel next to the buttons
		// at x -43/-44, and x 179 is just past the 176-pixel width. All labels share one packed
		// ARGB colour and are drawn without shadow.
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.shuangdian_7.label_empty"), -37, 66, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.shuangdian_7.label_chi_kai"), -35, 114, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.shuangdian_7.label_empty1"), 179, 83, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.shuangdian_7.label_zhuan"), 179, 95, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.shuangdian_7.label_shang"), 179, 107, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.shuangdian_7.label_dian"), 179, 119, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.shuangdian_7.label_xian_shi_jie_ge"), -42, 90, -6724096, false);
	}

	@Override
	public void init() {
		// super.init recomputes leftPos and topPos for the current window size, so the buttons are
		// built after it. Each init, including on resize, creates new buttons at the new positions
		// and replaces the field references.
		super.init();
		// A 32×8 button at panel-relative (-43, 67), just below the label drawn at (-37, 66).
		imagebutton_kongbai_ui = new ImageButton(this.leftPos + -43, this.topPos + 67, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
					// The index (0, 1 or 2) identifies which button was pressed. The message goes
					// to the server, and handleButtonAction is also called right away on the
					// client with the same arguments, so both sides run the action.
					PacketDistributor.sendToServer(new Shuangdian7ButtonMessage(0, x, y, z));
					Shuangdian7ButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// The whole sprite texture is stretched to the button's 32×8 size. Both
				// WidgetSprites entries name the same PNG, so the button looks the same whether it
				// is active, hovered or focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui);
		// Button index 1, at (-43, 116), placed next to the label drawn at (-35, 114).
		imagebutton_kongbai_ui1 = new ImageButton(this.leftPos + -43, this.topPos + 116, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
					PacketDistributor.sendToServer(new Shuangdian7ButtonMessage(1, x, y, z));
					Shuangdian7ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui1);
		// Button index 2, one pixel further left at (-44, 91), next to the label drawn at (-42,
		// 90).
		imagebutton_kongbai_ui2 = new ImageButton(this.leftPos + -44, this.topPos + 91, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
					PacketDistributor.sendToServer(new Shuangdian7ButtonMessage(2, x, y, z));
					Shuangdian7ButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui2);
	}
}
