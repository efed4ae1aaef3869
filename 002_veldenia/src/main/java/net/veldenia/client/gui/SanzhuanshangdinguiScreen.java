/*
 * Draws a container screen with a 6-by-4 grid of hover zones that show translated tooltips while
 * SDJG2Procedure.execute returns true for the player, plus three small image buttons and fixed
 * text labels. The constructor copies the world, block position and player out of the menu, and
 * the panel size it sets decides leftPos and topPos, which every other method offsets from. init
 * places the buttons; each click sends a SanzhuanshangdinguiButtonMessage with its index and the
 * stored position to the server and also runs handleButtonAction on the client. render picks at
 * most one grid tooltip per frame and otherwise falls back to the standard slot tooltip.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.SanzhuanshangdinguiButtonMessage;
import net.veldenia.procedures.SDJG2Procedure;
import net.veldenia.world.inventory.SanzhuanshangdinguiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class SanzhuanshangdinguiScreen extends AbstractContainerScreen<SanzhuanshangdinguiMenu> implements VeldeniaModScreens.ScreenAccessor {
	/**
	 * Copied once from the menu in the constructor: entity feeds the tooltip check and the button
	 * actions, and x, y, z are sent with every button message.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private ImageButton imagebutton_kongbai_ui;
	private ImageButton imagebutton_kongbai_ui1;
	private ImageButton imagebutton_kongbai_ui2;

	public SanzhuanshangdinguiScreen(SanzhuanshangdinguiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The base class centres the panel from these sizes in init, so leftPos = (screen width -
		// 176) / 2; with a scaled width of 400 that gives leftPos 112.
		this.imageWidth = 176;
		this.imageHeight = 239;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// The flag is raised and lowered in the same statement, so it is false whenever the method
		// returns, and none of the three arguments is read.
		menuStateUpdateActive = true;		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		if (SDJG2Procedure.execute(entity)) {
			// The bounds are strict, so the edge pixels are excluded: a mouse at exactly
			// leftPos+24 or topPos+44 falls in no zone here.
			if (mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 44 && mouseY < topPos + 68) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_250kuai_yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 44 && mouseY < topPos + 68) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_250yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 44 && mouseY < topPos + 68) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_120kuai_yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 44 && mouseY < topPos + 68) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_100kuai_yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 44 && mouseY < topPos + 68) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_150kuai_yuan"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 44 && mouseY < topPos + 68) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_180kuai_yuan"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		// Rows share their boundaries (68, 92, 116), and because both tests are strict a mouse
		// exactly on such a line matches neither row, so no two zones can ever both fire.
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 68 && mouseY < topPos + 92) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_680kuai_yuan"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 68 && mouseY < topPos + 92) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_50kuai_yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 68 && mouseY < topPos + 92) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_350kuai_yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 68 && mouseY < topPos + 92) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_320kuai_yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 68 && mouseY < topPos + 92) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_180kuai_yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 68 && mouseY < topPos + 92) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_350kuai_yuan_shi1"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 92 && mouseY < topPos + 116) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_250kuai_yuan_shi1"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 92 && mouseY < topPos + 116) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_310kuai_yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 92 && mouseY < topPos + 116) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_300kuai_yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 92 && mouseY < topPos + 116) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_180kuai_yuan_shi1"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 92 && mouseY < topPos + 116) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_270kuai_yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 92 && mouseY < topPos + 116) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_2000kuai_yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 116 && mouseY < topPos + 140) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_20kuai_yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 116 && mouseY < topPos + 140) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_30kuai_yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 116 && mouseY < topPos + 140) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_40kuai_yuan_shi"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 116 && mouseY < topPos + 140) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_50kuai_yuan_shi1"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 116 && mouseY < topPos + 140) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_50kuai_yuan_shi2"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		if (SDJG2Procedure.execute(entity)) {
			if (mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 116 && mouseY < topPos + 140) {
				guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.sanzhuanshangdingui.tooltip_jie_ge_50kuai_yuan_shi3"), mouseX, mouseY);
				customTooltipShown = true;
			}
		}
		// A grid tooltip replaces the hovered slot's item tooltip; when none matched, or
		// SDJG2Procedure.execute returned false, the normal slot tooltip is drawn.
		if (!customTooltipShown)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resetting the shader colour to opaque white keeps an earlier tint from colouring the
		// textures, and blending is enabled only for these two draws so their transparent areas
		// show through, then turned off so later drawing is unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Both textures start left of leftPos, so the background reaches outside the 176-pixel
		// panel: this one spans leftPos-82 to leftPos+238 and is drawn first, so the second
		// texture lies over it.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/shang_dian_7.png"), this.leftPos - 82, this.topPos - 1, 0, 0, 320, 180, 320, 180);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/lian_gu_2.png"), this.leftPos - 52, this.topPos + 18, 0, 0, 256, 256, 256, 256);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape; the container is closed through the player and true is
		// returned so the base class does not handle the key again. All other keys go to the base
		// class.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to leftPos and topPos, so a negative x draws left of the
		// panel. Every label uses the same packed colour with no shadow, and the three at y 66,
		// 114 and 90 sit on the buttons at topPos+67, 115 and 91.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.sanzhuanshangdingui.label_empty"), -37, 66, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.sanzhuanshangdingui.label_chi_kai"), -37, 114, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.sanzhuanshangdingui.label_er"), 179, 83, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.sanzhuanshangdingui.label_zhuan"), 179, 95, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.sanzhuanshangdingui.label_shang"), 179, 107, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.sanzhuanshangdingui.label_dian"), 179, 119, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.sanzhuanshangdingui.label_xian_shi_jie_ge"), -42, 90, -6724096, false);
	}

	@Override
	public void init() {
		// super.init must come first because it computes leftPos and topPos, which the button
		// positions below depend on.
		super.init();
		// Button 0 is the top one, 32 by 8 at leftPos-43. Both sprite states use the same texture,
		// so hovering or focus does not change its look.
		imagebutton_kongbai_ui = new ImageButton(this.leftPos + -43, this.topPos + 67, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = SanzhuanshangdinguiScreen.this.x;
			int y = SanzhuanshangdinguiScreen.this.y;
			// The lambda's local x and y shadow nothing it needs: they repeat the screen's stored
			// fields, and z is read from the field directly. The same index and position are sent
			// to the server and then applied on the client by handleButtonAction with the local
			// player.
			PacketDistributor.sendToServer(new SanzhuanshangdinguiButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
			SanzhuanshangdinguiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				// The override draws the whole texture stretched to the widget's own width and
				// height, 32 by 8 here.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui);
		// Index 1 belongs to the bottom button at topPos+115, under the label drawn at y 114, so
		// button indices do not follow top-to-bottom order.
		imagebutton_kongbai_ui1 = new ImageButton(this.leftPos + -43, this.topPos + 115, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = SanzhuanshangdinguiScreen.this.x;
			int y = SanzhuanshangdinguiScreen.this.y;
			PacketDistributor.sendToServer(new SanzhuanshangdinguiButtonMessage(1, x, y, z), new CustomPacketPayload[0]);
			SanzhuanshangdinguiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui1);
		// Index 2 is the middle button at topPos+91, under the label drawn at y 90; its click path
		// matches the other two apart from the index.
		imagebutton_kongbai_ui2 = new ImageButton(this.leftPos + -43, this.topPos + 91, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = SanzhuanshangdinguiScreen.this.x;
			int y = SanzhuanshangdinguiScreen.this.y;
			PacketDistributor.sendToServer(new SanzhuanshangdinguiButtonMessage(2, x, y, z), new CustomPacketPayload[0]);
			SanzhuanshangdinguiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui2);
	}
}
