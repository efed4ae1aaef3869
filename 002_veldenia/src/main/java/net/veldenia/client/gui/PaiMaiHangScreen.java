/*
 * Client screen for a container menu that draws one wide 400x180 panel and a set of text lines.
 * Each frame, every line is fetched again from a procedure class using the player, plus the world
 * for one line. A single image button is both shown and made clickable by the same
 * QueRenJingJia2Procedure check. When that check passes, a click sends PaiMaiHangButtonMessage
 * index 0 with the menu's block position to the server and runs the same handler on the client.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.PaiMaiHangButtonMessage;
import net.veldenia.procedures.PaiMaiHangJiageProcedure;
import net.veldenia.procedures.PaiMaiHangJingJiaProcedure;
import net.veldenia.procedures.PaiMaiHangLiaoTian10Procedure;
import net.veldenia.procedures.PaiMaiHangLiaoTian11Procedure;
import net.veldenia.procedures.PaiMaiHangLiaoTian12Procedure;
import net.veldenia.procedures.PaiMaiHangLiaoTian13Procedure;
import net.veldenia.procedures.PaiMaiHangLiaoTian14Procedure;
import net.veldenia.procedures.PaiMaiHangLiaoTian1Procedure;
import net.veldenia.procedures.PaiMaiHangLiaoTian2Procedure;
import net.veldenia.procedures.PaiMaiHangLiaoTian3Procedure;
import net.veldenia.procedures.PaiMaiHangLiaoTian4Procedure;
import net.veldenia.procedures.PaiMaiHangLiaoTian5Procedure;
import net.veldenia.procedures.PaiMaiHangLiaoTian6Procedure;
import net.veldenia.procedures.PaiMaiHangLiaoTian7Procedure;
import net.veldenia.procedures.PaiMaiHangLiaoTian8Procedure;
import net.veldenia.procedures.PaiMaiHangLiaoTian9Procedure;
import net.veldenia.procedures.QueRenJingJia2Procedure;
import net.veldenia.procedures.ShiJian1Procedure;
import net.veldenia.world.inventory.PaiMaiHangMenu;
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

public class PaiMaiHangScreen extends AbstractContainerScreen<PaiMaiHangMenu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * These are copied from the menu. x, y and z are only forwarded in the button message, and
	 * world only feeds ShiJian1Procedure.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	private ImageButton imagebutton_kongbai_ui;

	public PaiMaiHangScreen(PaiMaiHangMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// super.init() centres this box to get leftPos and topPos. The background reaches 139 px
		// left of it, and labels likewise use negative x.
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
		// super.render already draws the background, widget and labels; only the tooltip is added
		// on top.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The single background is drawn at native size and blended so its transparent parts show
		// what lies behind.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/pai_mai_xing_2.png"), this.leftPos - 139, this.topPos + 1, 0, 0, 400, 180, 400, 180);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key code. The container is closed through the player so the
		// server is told too, and true stops further handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to leftPos and topPos. This label at 181, 56 sits over the 32x8
		// button created at 182, 57 in init.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.pai_mai_hang.label_que_ren_jing_jie"), 181, 56, -154, false);
		guiGraphics.drawString(this.font, PaiMaiHangJiageProcedure.execute(entity), 54, 69, -154, false);
		guiGraphics.drawString(this.font, ShiJian1Procedure.execute(world, entity), -84, 6, -154, false);
		guiGraphics.drawString(this.font, PaiMaiHangJingJiaProcedure.execute(entity), 172, 35, -154, false);
		// The fourteen PaiMaiHangLiaoTian lines form a column at x=-82, stepping 9 px from y=34 to
		// 34+13*9=151. Each line comes from its own procedure and is drawn in a second colour.
		guiGraphics.drawString(this.font, PaiMaiHangLiaoTian1Procedure.execute(entity), -82, 34, -3368704, false);
		guiGraphics.drawString(this.font, PaiMaiHangLiaoTian2Procedure.execute(entity), -82, 43, -3368704, false);
		guiGraphics.drawString(this.font, PaiMaiHangLiaoTian3Procedure.execute(entity), -82, 52, -3368704, false);
		guiGraphics.drawString(this.font, PaiMaiHangLiaoTian4Procedure.execute(entity), -82, 61, -3368704, false);
		guiGraphics.drawString(this.font, PaiMaiHangLiaoTian5Procedure.execute(entity), -82, 70, -3368704, false);
		guiGraphics.drawString(this.font, PaiMaiHangLiaoTian6Procedure.execute(entity), -82, 79, -3368704, false);
		guiGraphics.drawString(this.font, PaiMaiHangLiaoTian7Procedure.execute(entity), -82, 88, -3368704, false);
		guiGraphics.drawString(this.font, PaiMaiHangLiaoTian8Procedure.execute(entity), -82, 97, -3368704, false);
		guiGraphics.drawString(this.font, PaiMaiHangLiaoTian9Procedure.execute(entity), -82, 106, -3368704, false);
		guiGraphics.drawString(this.font, PaiMaiHangLiaoTian10Procedure.execute(entity), -82, 115, -3368704, false);
		guiGraphics.drawString(this.font, PaiMaiHangLiaoTian11Procedure.execute(entity), -82, 124, -3368704, false);
		guiGraphics.drawString(this.font, PaiMaiHangLiaoTian12Procedure.execute(entity), -82, 133, -3368704, false);
		guiGraphics.drawString(this.font, PaiMaiHangLiaoTian13Procedure.execute(entity), -82, 142, -3368704, false);
		guiGraphics.drawString(this.font, PaiMaiHangLiaoTian14Procedure.execute(entity), -82, 151, -3368704, false);
	}

	@Override
	public void init() {
		super.init();
		// The handler checks QueRenJingJia2Procedure again, so a click while it returns false
		// sends nothing. The widget still takes clicks when it is not drawn, so this check is what
		// blocks the action.
		imagebutton_kongbai_ui = new ImageButton(this.leftPos + 182, this.topPos + 57, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
					int x = this.x;
					int y = this.y;
					if (QueRenJingJia2Procedure.execute(entity)) {
						PacketDistributor.sendToServer(new PaiMaiHangButtonMessage(0, x, y, z));
						PaiMaiHangButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				}) {
			// Replaces the default sprite drawing so the button appears only while
			// QueRenJingJia2Procedure returns true. Both sprite states use the same texture,
			// scaled to the widget's 32x8 size.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = PaiMaiHangScreen.this.x;
				int y = PaiMaiHangScreen.this.y;
				if (QueRenJingJia2Procedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui);
	}
}
