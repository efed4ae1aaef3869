/*
 * Builds the client screen for UIshuxingdaohenMenu: a 176×166 panel with a title, ten text lines
 * to the left of the panel and five buttons to its right. Each text line is what one of the
 * imported procedures' execute methods returns for the menu's player. These calls run afresh on
 * every frame, so any change in a result shows on the next frame. A button click sends a
 * UIshuxingdaohenButtonMessage with its index and the menu's x/y/z to the server, then runs
 * UIshuxingdaohenButtonMessage.handleButtonAction on the client with the same values.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.UIshuxingdaohenButtonMessage;
import net.veldenia.procedures.DaohenandaoProcedure;
import net.veldenia.procedures.DaohenbianhuadaoProcedure;
import net.veldenia.procedures.DaohenbingdaoProcedure;
import net.veldenia.procedures.DaohenbingxuedaoProcedure;
import net.veldenia.procedures.DaohendandaoProcedure;
import net.veldenia.procedures.DaohendaodaoProcedure;
import net.veldenia.procedures.DaohendudaoProcedure;
import net.veldenia.procedures.DaohenfengdaoProcedure;
import net.veldenia.procedures.DaohenguangdaoProcedure;
import net.veldenia.procedures.DaohengudaoProcedure;
import net.veldenia.world.inventory.UIshuxingdaohenMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class UIshuxingdaohenScreen extends AbstractContainerScreen<UIshuxingdaohenMenu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_0;
	private Button button_1;
	private Button button_2;
	private Button button_3;
	private Button button_4;

	public UIshuxingdaohenScreen(UIshuxingdaohenMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes are set before the base init runs, because the base class centres the panel
		// from them: a 427-wide window gives leftPos = (427 - 176) / 2 = 125.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// Nothing happens between raising and lowering the flag, so it is false whenever the
		// method returns.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The tooltip is drawn after super.render so that the hovered-slot tooltip covers the
		// background, widgets and labels.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// A white shader colour and default blending draw the texture without a tint, letting its
		// transparent pixels show what is beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/u_ishuxingdaohen.png"), this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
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
		// Positions are relative to the panel corner, so y = -10 raises the title above the panel.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.u_ishuxingdaohen.label_title"), 8, -10, -6724096, false);
		// Nine lines sit at x = -150, 10 pixels apart from y = 4 to y = 84; colour -1 is
		// 0xFFFFFFFF, which is opaque white, drawn without a shadow.
		guiGraphics.drawString(this.font, DaohenandaoProcedure.execute(entity), -150, 4, -1, false);
		guiGraphics.drawString(this.font, DaohenbianhuadaoProcedure.execute(entity), -150, 14, -1, false);
		guiGraphics.drawString(this.font, DaohenbingdaoProcedure.execute(entity), -150, 24, -1, false);
		guiGraphics.drawString(this.font, DaohenbingxuedaoProcedure.execute(entity), -150, 34, -1, false);
		guiGraphics.drawString(this.font, DaohendandaoProcedure.execute(entity), -150, 44, -1, false);
		guiGraphics.drawString(this.font, DaohendaodaoProcedure.execute(entity), -150, 54, -1, false);
		guiGraphics.drawString(this.font, DaohendudaoProcedure.execute(entity), -150, 64, -1, false);
		guiGraphics.drawString(this.font, DaohenfengdaoProcedure.execute(entity), -150, 74, -1, false);
		guiGraphics.drawString(this.font, DaohenguangdaoProcedure.execute(entity), -150, 84, -1, false);
		// The tenth line starts a second column at x = -60, level with the first line at y = 4, so
		// a left-column line wider than 90 pixels runs into it.
		guiGraphics.drawString(this.font, DaohengudaoProcedure.execute(entity), -60, 4, -1, false);
	}

	@Override
	public void init() {
		// super.init runs first because it sets leftPos and topPos, and every button position
		// below is based on them.
		super.init();
		// Five 86×20 buttons sit at x = leftPos + 180, four pixels right of the panel, with tops
		// 22 apart from -4 to 84, so 2 pixels separate them.
		button_0 = Button.builder(Component.translatable("gui.veldenia.u_ishuxingdaohen.button_uishazhao"), e -> {
			// Both calls get the same index, so the server and the client act on the same button.
			PacketDistributor.sendToServer(new UIshuxingdaohenButtonMessage(0, x, y, z));
			UIshuxingdaohenButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + -4, 86, 20).build();
		this.addRenderableWidget(button_0);
		button_1 = Button.builder(Component.translatable("gui.veldenia.u_ishuxingdaohen.button_uikongqiao"), e -> {
			PacketDistributor.sendToServer(new UIshuxingdaohenButtonMessage(1, x, y, z));
			UIshuxingdaohenButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 18, 86, 20).build();
		this.addRenderableWidget(button_1);
		button_2 = Button.builder(Component.translatable("gui.veldenia.u_ishuxingdaohen.button_uishuhishuxingjiemian"), e -> {
			PacketDistributor.sendToServer(new UIshuxingdaohenButtonMessage(2, x, y, z));
			UIshuxingdaohenButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 40, 86, 20).build();
		this.addRenderableWidget(button_2);
		button_3 = Button.builder(Component.translatable("gui.veldenia.u_ishuxingdaohen.button_uishuxingjingjie"), e -> {
			PacketDistributor.sendToServer(new UIshuxingdaohenButtonMessage(3, x, y, z));
			UIshuxingdaohenButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 62, 86, 20).build();
		this.addRenderableWidget(button_3);
		button_4 = Button.builder(Component.translatable("gui.veldenia.u_ishuxingdaohen.button_uishuxingdaohen2"), e -> {
			PacketDistributor.sendToServer(new UIshuxingdaohenButtonMessage(4, x, y, z));
			UIshuxingdaohenButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 84, 86, 20).build();
		this.addRenderableWidget(button_4);
	}
}
