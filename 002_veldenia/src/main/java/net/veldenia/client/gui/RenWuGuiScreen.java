/*
 * Client-side container screen that draws a fixed background with five row strips, fills them each
 * frame with text returned by procedures for the player, and adds eleven buttons. The constructor
 * copies the menu's world, x, y, z and player into final fields, and every button action later
 * reads them. init places widgets relative to leftPos and topPos, which the base class computes
 * from imageWidth and imageHeight. Each button sends a RenWuGuiButtonMessage with its own index (0
 * to 10) and the stored coordinates to the server, then runs handleButtonAction locally with the
 * same arguments.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.RenWuGuiButtonMessage;
import net.veldenia.procedures.Renwuxiangqing1Procedure;
import net.veldenia.procedures.Renwuxiangqing2Procedure;
import net.veldenia.procedures.Renwuxiangqing3Procedure;
import net.veldenia.procedures.Renwuxiangqing4Procedure;
import net.veldenia.procedures.Renwuxiangqing5Procedure;
import net.veldenia.procedures.Renwuxiangqing6Procedure;
import net.veldenia.procedures.Renwuxiangqing7Procedure;
import net.veldenia.procedures.Renwuxiangqing8Procedure;
import net.veldenia.procedures.Renwuxiangqing9Procedure;
import net.veldenia.procedures.Renwuxianshi1Procedure;
import net.veldenia.procedures.Renwuxianshi2Procedure;
import net.veldenia.procedures.Renwuxianshi3Procedure;
import net.veldenia.procedures.Renwuxianshi4Procedure;
import net.veldenia.procedures.Renwuxianshi5Procedure;
import net.veldenia.world.inventory.RenWuGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class RenWuGuiScreen extends AbstractContainerScreen<RenWuGuiMenu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block coordinates copied from the menu; every button message carries them unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_empty;
	private Button button_empty1;
	private Button button_empty2;
	private Button button_empty3;
	private Button button_empty4;
	private ImageButton imagebutton_an_niu;
	private ImageButton imagebutton_an_niu1;
	private ImageButton imagebutton_an_niu2;
	private ImageButton imagebutton_an_niu3;
	private ImageButton imagebutton_an_niu4;
	private ImageButton imagebutton_an_niu5;

	/**
	 * imageWidth and imageHeight must be set here, before the base init runs, because it centres
	 * the panel with them; on a 400 by 300 screen leftPos is (400 - 176) / 2 = 112 and topPos is
	 * (300 - 166) / 2 = 67.
	 */
	public RenWuGuiScreen(RenWuGuiMenu container, Inventory inventory, Component text) {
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
		// The flag is true only while this body runs, and no element state is applied in between,
		// so calls to this method change nothing on screen.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Tooltips are drawn after the base render so they appear above the background, widgets
		// and labels.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resetting the shader colour to opaque white keeps any tint left by an earlier draw off
		// these textures, and blending lets their transparent pixels show what lies beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 320 by 180 background is offset by -76, -11, so it reaches well outside the 176 by
		// 166 area used for centring. The texture size equals the drawn size, so it is drawn once
		// without scaling.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/ren_wu_.png"), this.leftPos + -76, this.topPos + -11, 0, 0, 320, 180, 320, 180);
		// The five 135 by 18 strips sit 21 pixels apart at y 26, 47, 68, 89 and 110. The draw
		// order is not top to bottom, but they do not overlap, so the order has no effect.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/f24f6007a4c74b64c3f11117a301d174.png"), this.leftPos + 59, this.topPos + 26, 0, 0, 135, 18, 135, 18);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/f24f6007a4c74b64c3f11117a301d174.png"), this.leftPos + 59, this.topPos + 68, 0, 0, 135, 18, 135, 18);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/f24f6007a4c74b64c3f11117a301d174.png"), this.leftPos + 59, this.topPos + 47, 0, 0, 135, 18, 135, 18);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/f24f6007a4c74b64c3f11117a301d174.png"), this.leftPos + 59, this.topPos + 89, 0, 0, 135, 18, 135, 18);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/f24f6007a4c74b64c3f11117a301d174.png"), this.leftPos + 59, this.topPos + 110, 0, 0, 135, 18, 135, 18);
		// Blending is switched off again so later draws in the frame do not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW escape key. It closes the container through the player, so the server
		// side also hears of it, and returns true so the base handler does not act on the same
		// press.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos. Each row's text starts 3 pixels
		// right of and 4 pixels below its strip (59 + 3 = 62, 26 + 4 = 30), so each text lands
		// inside its strip. The procedures run on every frame, so the text follows the player's
		// current state.
		guiGraphics.drawString(this.font, Renwuxianshi1Procedure.execute(entity), 62, 30, -26317, false);
		guiGraphics.drawString(this.font, Renwuxianshi2Procedure.execute(entity), 62, 51, -26317, false);
		guiGraphics.drawString(this.font, Renwuxianshi3Procedure.execute(entity), 62, 72, -26317, false);
		guiGraphics.drawString(this.font, Renwuxianshi4Procedure.execute(entity), 62, 93, -26317, false);
		guiGraphics.drawString(this.font, Renwuxianshi5Procedure.execute(entity), 62, 114, -26317, false);
		// A second column of nine lines starts at x = -13, left of the centred area but still on
		// the background, which begins at -76. The lines are 10 pixels apart, from y 30 to y 110.
		guiGraphics.drawString(this.font, Renwuxiangqing1Procedure.execute(entity), -13, 30, -26317, false);
		guiGraphics.drawString(this.font, Renwuxiangqing2Procedure.execute(entity), -13, 40, -26317, false);
		guiGraphics.drawString(this.font, Renwuxiangqing3Procedure.execute(entity), -13, 50, -26317, false);
		guiGraphics.drawString(this.font, Renwuxiangqing4Procedure.execute(entity), -13, 60, -26317, false);
		guiGraphics.drawString(this.font, Renwuxiangqing5Procedure.execute(entity), -13, 70, -26317, false);
		guiGraphics.drawString(this.font, Renwuxiangqing6Procedure.execute(entity), -13, 80, -26317, false);
		guiGraphics.drawString(this.font, Renwuxiangqing7Procedure.execute(entity), -13, 90, -26317, false);
		guiGraphics.drawString(this.font, Renwuxiangqing8Procedure.execute(entity), -13, 100, -26317, false);
		guiGraphics.drawString(this.font, Renwuxiangqing9Procedure.execute(entity), -13, 110, -26317, false);
		// These five fixed labels line up with the five image buttons at x 207 and 208 on the same
		// 22-pixel step (27, 49, 71, 93, 115), so each label falls inside its button's 64 by 32
		// area.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.ren_wu_gui.label_fang_qi_ren_wu"), 225, 27, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.ren_wu_gui.label_fang_qi_ren_wu_er"), 226, 49, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.ren_wu_gui.label_fang_qi_ren_wu_san"), 226, 71, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.ren_wu_gui.label_fang_qi_ren_wu_si"), 226, 93, -6750208, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.ren_wu_gui.label_fang_qi_ren_wu_wu"), 226, 115, -6750208, false);
		// This label sits beside the lone image button at -18, 130 below the list.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.ren_wu_gui.label_xian_shi_zuo_biao"), -1, 141, -13210, false);
	}

	@Override
	public void init() {
		// The base init must run first because it sets leftPos and topPos, which every widget
		// position below depends on.
		super.init();
		// The 125 by 20 text button covers the first strip (it starts at 63, 25 against the strip
		// at 59, 26), so a click on the row sends index 0. The local x and y only copy the outer
		// fields, and z is read from the field directly, so all three values come from the menu.
		button_empty = new PlainTextButton(this.leftPos + 63, this.topPos + 25, 125, 20, Component.translatable("gui.veldenia.ren_wu_gui.button_empty"), e -> {
			int x = RenWuGuiScreen.this.x;
			int y = RenWuGuiScreen.this.y;
			// The same index and coordinates go both to the server and to the local handler, so
			// both sides perform the action for the same button.
			PacketDistributor.sendToServer(new RenWuGuiButtonMessage(0, x, y, z));
			RenWuGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty);
		// Rows two to five repeat the first on a 21-pixel step (25, 46, 67, 88, 109) and send
		// indices 1 to 4 in order.
		button_empty1 = new PlainTextButton(this.leftPos + 63, this.topPos + 46, 125, 20, Component.translatable("gui.veldenia.ren_wu_gui.button_empty1"), e -> {
			int x = RenWuGuiScreen.this.x;
			int y = RenWuGuiScreen.this.y;
			PacketDistributor.sendToServer(new RenWuGuiButtonMessage(1, x, y, z));
			RenWuGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty1);
		button_empty2 = new PlainTextButton(this.leftPos + 63, this.topPos + 67, 125, 20, Component.translatable("gui.veldenia.ren_wu_gui.button_empty2"), e -> {
			int x = RenWuGuiScreen.this.x;
			int y = RenWuGuiScreen.this.y;
			PacketDistributor.sendToServer(new RenWuGuiButtonMessage(2, x, y, z));
			RenWuGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty2);
		button_empty3 = new PlainTextButton(this.leftPos + 63, this.topPos + 88, 125, 20, Component.translatable("gui.veldenia.ren_wu_gui.button_empty3"), e -> {
			int x = RenWuGuiScreen.this.x;
			int y = RenWuGuiScreen.this.y;
			PacketDistributor.sendToServer(new RenWuGuiButtonMessage(3, x, y, z));
			RenWuGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty3);
		button_empty4 = new PlainTextButton(this.leftPos + 63, this.topPos + 109, 125, 20, Component.translatable("gui.veldenia.ren_wu_gui.button_empty4"), e -> {
			int x = RenWuGuiScreen.this.x;
			int y = RenWuGuiScreen.this.y;
			PacketDistributor.sendToServer(new RenWuGuiButtonMessage(4, x, y, z));
			RenWuGuiButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty4);
		// The image buttons use indices 5 to 10, after the five text rows, so the index alone
		// tells the handler which of the eleven buttons was pressed.
		imagebutton_an_niu = new ImageButton(this.leftPos + 207, this.topPos + 16, 64, 32, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/an_niu_.png"), ResourceLocation.parse("veldenia:textures/screens/an_niu_.png")), e -> {
			int x = RenWuGuiScreen.this.x;
			int y = RenWuGuiScreen.this.y;
			PacketDistributor.sendToServer(new RenWuGuiButtonMessage(5, x, y, z));
			RenWuGuiButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// This override draws the whole texture at the button's 64 by 32 size, because the
				// texture size passed equals width and height. Both sprite states use the same
				// image, so hovering or disabling does not change the look.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0f, 0f, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_an_niu);
		// This button and the next three sit one pixel right of the first, at x 208, and go down
		// 22 pixels at a time, sending indices 6 to 9.
		imagebutton_an_niu1 = new ImageButton(this.leftPos + 208, this.topPos + 38, 64, 32, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/an_niu_.png"), ResourceLocation.parse("veldenia:textures/screens/an_niu_.png")), e -> {
			int x = RenWuGuiScreen.this.x;
			int y = RenWuGuiScreen.this.y;
			PacketDistributor.sendToServer(new RenWuGuiButtonMessage(6, x, y, z));
			RenWuGuiButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0f, 0f, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_an_niu1);
		imagebutton_an_niu2 = new ImageButton(this.leftPos + 208, this.topPos + 60, 64, 32, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/an_niu_.png"), ResourceLocation.parse("veldenia:textures/screens/an_niu_.png")), e -> {
			int x = RenWuGuiScreen.this.x;
			int y = RenWuGuiScreen.this.y;
			PacketDistributor.sendToServer(new RenWuGuiButtonMessage(7, x, y, z));
			RenWuGuiButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0f, 0f, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_an_niu2);
		imagebutton_an_niu3 = new ImageButton(this.leftPos + 208, this.topPos + 82, 64, 32, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/an_niu_.png"), ResourceLocation.parse("veldenia:textures/screens/an_niu_.png")), e -> {
			int x = RenWuGuiScreen.this.x;
			int y = RenWuGuiScreen.this.y;
			PacketDistributor.sendToServer(new RenWuGuiButtonMessage(8, x, y, z));
			RenWuGuiButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0f, 0f, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_an_niu3);
		imagebutton_an_niu4 = new ImageButton(this.leftPos + 208, this.topPos + 104, 64, 32, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/an_niu_.png"), ResourceLocation.parse("veldenia:textures/screens/an_niu_.png")), e -> {
			int x = RenWuGuiScreen.this.x;
			int y = RenWuGuiScreen.this.y;
			PacketDistributor.sendToServer(new RenWuGuiButtonMessage(9, x, y, z));
			RenWuGuiButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0f, 0f, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_an_niu4);
		// The last button sits left of the centred area at -18, 130, below the list rather than in
		// the right-hand column, and sends index 10.
		imagebutton_an_niu5 = new ImageButton(this.leftPos + -18, this.topPos + 130, 64, 32, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/an_niu_.png"), ResourceLocation.parse("veldenia:textures/screens/an_niu_.png")), e -> {
			int x = RenWuGuiScreen.this.x;
			int y = RenWuGuiScreen.this.y;
			PacketDistributor.sendToServer(new RenWuGuiButtonMessage(10, x, y, z));
			RenWuGuiButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0f, 0f, width, height, width, height);
			}
		};
		// It is added last, so in this screen's widget order it comes after all the row buttons.
		this.addRenderableWidget(imagebutton_an_niu5);
	}
}
