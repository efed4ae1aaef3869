/*
 * Builds the client screen for UIshuhishuxingjiemianMenu: a 176×166 panel with a title, two
 * columns of text to the left of the panel and six buttons to its right. Each text line is the
 * value that one procedure's execute method returns for the menu's player. These calls run again
 * on every frame, so any change in a result shows on the next frame while the screen is open.
 * Clicking a button sends a UIshuhishuxingjiemianButtonMessage with the button index and the
 * menu's x/y/z to the server, then runs UIshuhishuxingjiemianButtonMessage.handleButtonAction on
 * the client with the same values.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.UIshuhishuxingjiemianButtonMessage;
import net.veldenia.procedures.HPSXProcedure;
import net.veldenia.procedures.JLSXProcedure;
import net.veldenia.procedures.RenqiProcedure;
import net.veldenia.procedures.ShaozhaocdProcedure;
import net.veldenia.procedures.SmSXProcedure;
import net.veldenia.procedures.UIDIYUProcedure;
import net.veldenia.procedures.UIniantouProcedure;
import net.veldenia.procedures.UidaodeProcedure;
import net.veldenia.procedures.Uiqiyun1Procedure;
import net.veldenia.procedures.Uiqiyun2Procedure;
import net.veldenia.procedures.UishuxingshijuetiProcedure;
import net.veldenia.procedures.UixiuxingliupaiProcedure;
import net.veldenia.procedures.XingBieProcedure;
import net.veldenia.procedures.YuDaoShuLiangProcedure;
import net.veldenia.procedures.ZYSXProcedure;
import net.veldenia.procedures.ZhongZuProcedure;
import net.veldenia.world.inventory.UIshuhishuxingjiemianMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class UIshuhishuxingjiemianScreen extends AbstractContainerScreen<UIshuhishuxingjiemianMenu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_0;
	private Button button_1;
	private Button button_2;
	private Button button_3;
	private Button button_4;
	private Button button_5;

	public UIshuhishuxingjiemianScreen(UIshuhishuxingjiemianMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes are set before the base init runs, since the base class centres the panel
		// from them: a 480×270 window gives leftPos = (480 - 176) / 2 = 152 and topPos = (270 -
		// 166) / 2 = 52.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// Nothing runs between raising and lowering the flag, so it is false whenever this method
		// returns.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The tooltip is drawn after super.render, which has already drawn the background, widgets
		// and labels, so it sits above them.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white so an earlier tint does not colour the
		// texture, and blending is turned on so the texture's transparent pixels show what is
		// drawn beneath it.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The source region and the declared texture size are both 176×166, so the whole texture
		// maps pixel for pixel onto the panel.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/u_ishuhishuxingjiemian.png"), this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container on both sides.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			// Returning true stops the key from also reaching the base handler.
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// All label coordinates are relative to the panel corner, so y = -10 lifts the title above
		// the panel.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.u_ishuhishuxingjiemian.label_title"), 8, -10, -6724096, false);
		// The left column sits at x = -150, which is 150 pixels left of the panel, with one line
		// every 10 pixels from y = 4 to y = 84; colour -1 is 0xFFFFFFFF, which is opaque white,
		// and no shadow is drawn.
		guiGraphics.drawString(this.font, XingBieProcedure.execute(entity), -150, 4, -1, false);
		guiGraphics.drawString(this.font, ZhongZuProcedure.execute(entity), -150, 14, -1, false);
		guiGraphics.drawString(this.font, RenqiProcedure.execute(entity), -150, 24, -1, false);
		guiGraphics.drawString(this.font, HPSXProcedure.execute(entity), -150, 34, -1, false);
		guiGraphics.drawString(this.font, JLSXProcedure.execute(entity), -150, 44, -1, false);
		guiGraphics.drawString(this.font, ZYSXProcedure.execute(entity), -150, 54, -1, false);
		guiGraphics.drawString(this.font, SmSXProcedure.execute(entity), -150, 64, -1, false);
		guiGraphics.drawString(this.font, UidaodeProcedure.execute(entity), -150, 74, -1, false);
		guiGraphics.drawString(this.font, UIniantouProcedure.execute(entity), -150, 84, -1, false);
		// The second column sits at x = -60, which leaves 90 pixels for each left-column line
		// before it runs into this column; its seven lines run from y = 4 to y = 64.
		guiGraphics.drawString(this.font, UIDIYUProcedure.execute(entity), -60, 4, -1, false);
		guiGraphics.drawString(this.font, Uiqiyun1Procedure.execute(entity), -60, 14, -1, false);
		guiGraphics.drawString(this.font, Uiqiyun2Procedure.execute(entity), -60, 24, -1, false);
		guiGraphics.drawString(this.font, UishuxingshijuetiProcedure.execute(entity), -60, 34, -1, false);
		guiGraphics.drawString(this.font, UixiuxingliupaiProcedure.execute(entity), -60, 44, -1, false);
		guiGraphics.drawString(this.font, YuDaoShuLiangProcedure.execute(entity), -60, 54, -1, false);
		guiGraphics.drawString(this.font, ShaozhaocdProcedure.execute(entity), -60, 64, -1, false);
	}

	@Override
	public void init() {
		// super.init comes first because it sets leftPos and topPos, and every button below is
		// placed from them.
		super.init();
		// Six 86×20 buttons sit at x = leftPos + 180, four pixels past the panel's right edge,
		// with tops 22 apart from -4 to 106, which leaves 2 pixels between them.
		button_0 = Button.builder(Component.translatable("gui.veldenia.u_ishuhishuxingjiemian.button_uishazhao"), e -> {
			// The same index goes to the server message and to the local handler, so both sides
			// act on the same button.
			PacketDistributor.sendToServer(new UIshuhishuxingjiemianButtonMessage(0, x, y, z));
			UIshuhishuxingjiemianButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + -4, 86, 20).build();
		this.addRenderableWidget(button_0);
		button_1 = Button.builder(Component.translatable("gui.veldenia.u_ishuhishuxingjiemian.button_uikongqiao"), e -> {
			PacketDistributor.sendToServer(new UIshuhishuxingjiemianButtonMessage(1, x, y, z));
			UIshuhishuxingjiemianButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 18, 86, 20).build();
		this.addRenderableWidget(button_1);
		button_2 = Button.builder(Component.translatable("gui.veldenia.u_ishuhishuxingjiemian.button_uishuhishuxingjiemian"), e -> {
			PacketDistributor.sendToServer(new UIshuhishuxingjiemianButtonMessage(2, x, y, z));
			UIshuhishuxingjiemianButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 40, 86, 20).build();
		this.addRenderableWidget(button_2);
		button_3 = Button.builder(Component.translatable("gui.veldenia.u_ishuhishuxingjiemian.button_uishuxingjingjie"), e -> {
			PacketDistributor.sendToServer(new UIshuhishuxingjiemianButtonMessage(3, x, y, z));
			UIshuhishuxingjiemianButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 62, 86, 20).build();
		this.addRenderableWidget(button_3);
		button_4 = Button.builder(Component.translatable("gui.veldenia.u_ishuhishuxingjiemian.button_uixiuliananjian"), e -> {
			PacketDistributor.sendToServer(new UIshuhishuxingjiemianButtonMessage(4, x, y, z));
			UIshuhishuxingjiemianButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 84, 86, 20).build();
		this.addRenderableWidget(button_4);
		button_5 = Button.builder(Component.translatable("gui.veldenia.u_ishuhishuxingjiemian.button_uihuifuzhenyuananjian"), e -> {
			PacketDistributor.sendToServer(new UIshuhishuxingjiemianButtonMessage(5, x, y, z));
			UIshuhishuxingjiemianButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 106, 86, 20).build();
		this.addRenderableWidget(button_5);
	}
}
