/*
 * Draws a client-side container screen for UIKONGQIAOMenu whose look depends on the player.
 * renderBg chooses background layers through procedure checks, renderLabels writes fixed tab
 * captions and text returned by procedures, and init adds five image buttons. The menu supplies
 * the world, block position and player once, in the constructor, and every procedure called during
 * rendering is re-run against that stored player each frame. A button click sends a
 * UIKONGQIAOButtonMessage with the button's id and the position to the server, and also runs the
 * same action locally through handleButtonAction.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.UIKONGQIAOButtonMessage;
import net.veldenia.procedures.KongqiaoProcedure;
import net.veldenia.procedures.TupochenggonglvProcedure;
import net.veldenia.procedures.UichenggonglvProcedure;
import net.veldenia.procedures.Uikongqiao2Procedure;
import net.veldenia.procedures.UikongqiaobingdengProcedure;
import net.veldenia.procedures.UikongqiaodingdengzizhiProcedure;
import net.veldenia.procedures.UikongqiaojiadengProcedure;
import net.veldenia.procedures.UikongqiaojingjiexiulianProcedure;
import net.veldenia.procedures.UikongqiaoweikaiqiaoProcedure;
import net.veldenia.procedures.UikongqiaoyidengProcedure;
import net.veldenia.procedures.UitupoxianshiProcedure;
import net.veldenia.procedures.UixianshiwenyangProcedure;
import net.veldenia.world.inventory.UIKONGQIAOMenu;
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

public class UIKONGQIAOScreen extends AbstractContainerScreen<UIKONGQIAOMenu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu; it is only passed on in button messages.
	 */
	private final int x, y, z;
	/**
	 * Player taken from the menu; every procedure in renderBg and renderLabels is evaluated
	 * against it.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private ImageButton imagebutton_kongbai_ui;
	private ImageButton imagebutton_kongbai_ui1;
	private ImageButton imagebutton_kongbai_ui2;
	private ImageButton imagebutton_kongbai_ui3;
	private ImageButton imagebutton_kongbai_ui4;

	public UIKONGQIAOScreen(UIKONGQIAOMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen centres this 176x166 box to get leftPos and topPos; the artwork
		// below is drawn at negative offsets and reaches outside this box, which is not enlarged
		// to match.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		this.menuStateUpdateActive = true;
		this.menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the shader colour to opaque white and turns on default alpha blending so the
		// layered textures combine; blending is turned off again at the end so later drawing does
		// not inherit it.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The six variants are tested with separate ifs, not else-if, so if several procedures
		// return true every matching texture is drawn and the last one drawn ends up on top. Each
		// covers 352x176 starting 88 pixels left of the box, so it overhangs both sides equally:
		// -88 + 352 = 264 = 176 + 88.
		if (UikongqiaoweikaiqiaoProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/xin_kong_qiao_uian_jian_6"
					+ ".png"), this.leftPos + -88, this.topPos + -37, 0, 0, 352, 176, 352, 176);
		if (UikongqiaodingdengzizhiProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/xin_kong_qiao_uian_jian_5"
					+ ".png"), this.leftPos + -88, this.topPos + -37, 0, 0, 352, 176, 352, 176);
		if (UikongqiaobingdengProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/xin_kong_qiao_uian_jian_4"
					+ ".png"), this.leftPos + -88, this.topPos + -37, 0, 0, 352, 176, 352, 176);
		if (UikongqiaoyidengProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/xin_kong_qiao_uian_jian_3"
					+ ".png"), this.leftPos + -88, this.topPos + -37, 0, 0, 352, 176, 352, 176);
		if (Uikongqiao2Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/xin_kong_qiao_uian_jian_2"
					+ ".png"), this.leftPos + -88, this.topPos + -37, 0, 0, 352, 176, 352, 176);
		if (UikongqiaojiadengProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/xin_kong_qiao_uian_jian_.png")
					, this.leftPos + -88, this.topPos + -37, 0, 0, 352, 176, 352, 176);
		// The 256x256 frame is drawn unconditionally and last, so it always sits over whichever
		// background was chosen.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/gu_shi_ui.png"), this.leftPos + -44,
				this.topPos + -30, 0, 0, 256, 256, 256, 256);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW escape key code; closing the container here and returning true stops
		// escape from reaching the base handler, while every other key falls through to it.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to leftPos and topPos, because the container screen translates
		// before calling renderLabels. At y -30 the four captions sit in the strip above the box,
		// each 7 pixels right of and 1 pixel above its tab button from init (165 against 158, 109
		// against 102, 49 against 42, -7 against -14).
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uikongqiao.label_sha_zhao_pei_zhi")
				, 165, -30, -154, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uikongqiao.label_kong_qiao"),
				109, -30, -154, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uikongqiao.label_xiu_xing"),
				49, -30, -154, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uikongqiao.label_shu_xing"),
				-7, -30, -154, false);
		// This conditional caption and the breakthrough caption below share row y 75, just above
		// button 4 at topPos + 76.
		if (UixianshiwenyangProcedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uikongqiao.label_wen_yang_kong_qiao"),
					72, 75, -154, false);
		// Text here comes from the procedures each frame; colours are packed ARGB ints, negative
		// because the top alpha byte is set.
		guiGraphics.drawString(this.font, KongqiaoProcedure.execute(entity), 68, -3, -13369345, false);
		guiGraphics.drawString(this.font, UikongqiaojingjiexiulianProcedure.execute(entity), 49, 21, -16724788, false);
		if (UitupoxianshiProcedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uikongqiao.label_tu_po"), 77, 75, -154, false);
		// The rate text at y 41 is drawn only while UichenggonglvProcedure returns true.
		if (UichenggonglvProcedure.execute(entity))
			guiGraphics.drawString(this.font, TupochenggonglvProcedure.execute(entity), 50, 41, -6750157, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos, and every button below is placed from them, so
		// the buttons must be built after this call.
		super.init();
		imagebutton_kongbai_ui = new ImageButton(this.leftPos + 158, this.topPos - 29, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			// These locals hold the same values as the fields they shadow; z is read from the
			// field directly.
			int x = this.x;
			int y = this.y;
			// Sends the button id to the server and then handles the same id on the client, so the
			// action runs on both sides.
			PacketDistributor.sendToServer(new UIKONGQIAOButtonMessage(0, x, y, z));
			UIKONGQIAOButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Draws the whole texture scaled into the 32x8 button; both WidgetSprites entries
				// name the same texture, so the button looks the same whether or not it is hovered
				// or focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(),
						this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui);
		imagebutton_kongbai_ui1 = new ImageButton(this.leftPos + 102, this.topPos - 29, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new UIKONGQIAOButtonMessage(1, x, y, z));
			UIKONGQIAOButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(),
						this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui1);
		imagebutton_kongbai_ui2 = new ImageButton(this.leftPos + 42, this.topPos - 29, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new UIKONGQIAOButtonMessage(2, x, y, z));
			UIKONGQIAOButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(),
						this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui2);
		imagebutton_kongbai_ui3 = new ImageButton(this.leftPos + -14, this.topPos - 29, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new UIKONGQIAOButtonMessage(3, x, y, z));
			UIKONGQIAOButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(),
						this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui3);
		// Button 4 is the only one outside the top tab strip, placed on the row of the two
		// conditional captions.
		imagebutton_kongbai_ui4 = new ImageButton(this.leftPos + 72, this.topPos + 76, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new UIKONGQIAOButtonMessage(4, x, y, z));
			UIKONGQIAOButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(),
						this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui4);
	}
}
