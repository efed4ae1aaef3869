/*
 * Client screen for a container menu that shows five rows, each with an optional 3D entity
 * preview, a text line, a marker and a clickable box, plus three text actions on the right. Each
 * frame, all row content is fetched again from the procedure classes, using the world and the
 * player copied from the menu, so the screen itself stores no row state. Clicks go through
 * NuDaoGuiButtonMessage: each of the nine buttons sends its index and the menu's block position to
 * the server, then runs the same handler locally. The next frame shows whatever the procedures
 * then report.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.NuDaoGuiButtonMessage;
import net.veldenia.procedures.NuDaoGui1Procedure;
import net.veldenia.procedures.NuDaoGui2Procedure;
import net.veldenia.procedures.NuDaoGui3Procedure;
import net.veldenia.procedures.NuDaoGui4Procedure;
import net.veldenia.procedures.NuDaoGui5Procedure;
import net.veldenia.procedures.NuDaoShuJu1Procedure;
import net.veldenia.procedures.NuDaoShuJu2Procedure;
import net.veldenia.procedures.NuDaoShuJu3Procedure;
import net.veldenia.procedures.NuDaoShuJu4Procedure;
import net.veldenia.procedures.NuDaoShuJu5Procedure;
import net.veldenia.procedures.NuDaoXuanZe11Procedure;
import net.veldenia.procedures.NuDaoXuanZe21Procedure;
import net.veldenia.procedures.NuDaoXuanZe31Procedure;
import net.veldenia.procedures.NuDaoXuanZe41Procedure;
import net.veldenia.procedures.NuDaoXuanZe51Procedure;
import net.veldenia.world.inventory.NuDaoGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class NuDaoGuiScreen extends AbstractContainerScreen<NuDaoGuiMenu> implements VeldeniaModScreens.ScreenAccessor {
	/**
	 * World, block position and player are copied from the menu at construction. x, y and z are
	 * only forwarded in button messages, while world and entity feed the procedures.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	/**
	 * Nine buttons, in message-index order: button_empty sends index 0 and button_emptyN sends
	 * index N.
	 */
	private Button button_empty;
	private Button button_empty1;
	private Button button_empty2;
	private Button button_empty3;
	private Button button_empty4;
	private Button button_empty5;
	private Button button_empty6;
	private Button button_empty7;
	private Button button_empty8;

	public NuDaoGuiScreen(NuDaoGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// super.init() centres this box to get leftPos and topPos. Textures and widgets are placed
		// relative to it but spill well outside it, e.g. the base panel starts 57 px left of and
		// 38 px above the box.
		this.imageWidth = 176;
		this.imageHeight = 187;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws the background, widgets and labels first, so the entity previews land
		// on top of them, and the tooltip comes last so it stays above everything.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// A preview is drawn only when its procedure returns a LivingEntity; any other result,
		// null included, skips that row. Rows sit at leftPos-17 with scale 25 and step 21 px
		// (topPos+16, 37, 58, 79, 100). Each angle argument is atan(offset/40) of the mouse,
		// measured against a point 49 px above the draw point. Example: a mouse 40 px left of
		// leftPos-17 gives atan(1) ≈ 0.785 rad horizontally.
		if (NuDaoGui1Procedure.execute(world, entity) instanceof LivingEntity livingEntity) {
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 17, this.topPos + 16, 25,
					0 + (float) Math.atan((this.leftPos - 17 - mouseX) / 40.0), (float) Math.atan((this.topPos - 33 - mouseY) / 40.0), livingEntity);
		}
		if (NuDaoGui2Procedure.execute(world, entity) instanceof LivingEntity livingEntity1) {
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 17, this.topPos + 37, 25,
					0 + (float) Math.atan((this.leftPos - 17 - mouseX) / 40.0), (float) Math.atan((this.topPos - 12 - mouseY) / 40.0), livingEntity1);
		}
		if (NuDaoGui3Procedure.execute(world, entity) instanceof LivingEntity livingEntity2) {
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 17, this.topPos + 58, 25,
					0 + (float) Math.atan((this.leftPos - 17 - mouseX) / 40.0), (float) Math.atan((this.topPos + 9 - mouseY) / 40.0), livingEntity2);
		}
		if (NuDaoGui4Procedure.execute(world, entity) instanceof LivingEntity livingEntity3) {
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 17, this.topPos + 79, 25,
					0 + (float) Math.atan((this.leftPos - 17 - mouseX) / 40.0), (float) Math.atan((this.topPos + 30 - mouseY) / 40.0), livingEntity3);
		}
		if (NuDaoGui5Procedure.execute(world, entity) instanceof LivingEntity livingEntity4) {
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 17, this.topPos + 100, 25,
					0 + (float) Math.atan((this.leftPos - 17 - mouseX) / 40.0), (float) Math.atan((this.topPos + 51 - mouseY) / 40.0), livingEntity4);
		}
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader tint is reset and default alpha blending is enabled so the PNG layers blend
		// through their transparent parts; blending is switched off again once the final layer is
		// drawn.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Base panel, drawn at its native 320x180 size.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_ui.png"), this.leftPos - 57, this.topPos - 38, 0, 0, 320, 180, 320, 180);
		// Each of the five marker spots at leftPos+182 (21 px apart from topPos-2) first gets
		// nu_dao_xuan_ze_2. Where the matching NuDaoXuanZe procedure returns true, nu_dao_xuan_ze_
		// is then drawn on the same spot; it must come after the base marker to cover it.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_2.png"), this.leftPos + 182, this.topPos - 2, 0, 0, 16, 16, 16, 16);
		if (NuDaoXuanZe11Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_.png"), this.leftPos + 182, this.topPos - 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_2.png"), this.leftPos + 182, this.topPos + 19, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_2.png"), this.leftPos + 182, this.topPos + 40, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_2.png"), this.leftPos + 182, this.topPos + 61, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_2.png"), this.leftPos + 182, this.topPos + 82, 0, 0, 16, 16, 16, 16);
		if (NuDaoXuanZe21Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_.png"), this.leftPos + 182, this.topPos + 19, 0, 0, 16, 16, 16, 16);
		if (NuDaoXuanZe31Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_.png"), this.leftPos + 182, this.topPos + 40, 0, 0, 16, 16, 16, 16);
		if (NuDaoXuanZe41Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_.png"), this.leftPos + 182, this.topPos + 61, 0, 0, 16, 16, 16, 16);
		if (NuDaoXuanZe51Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_.png"), this.leftPos + 182, this.topPos + 82, 0, 0, 16, 16, 16, 16);
		// This 256x256 layer is drawn last, so wherever it is opaque it covers everything drawn
		// before it in this method.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/gu_shi_ui.png"), this.leftPos - 44, this.topPos - 23, 0, 0, 256, 256, 256, 256);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key code. Closing through the player's container also tells the
		// server, and returning true keeps the base handler from acting on the same key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos. The five row texts start at y=1
		// and step 21 px, 3 px below each row's marker, and are fetched again from the player
		// every frame.
		guiGraphics.drawString(this.font, NuDaoShuJu1Procedure.execute(entity), -5, 1, -26317, false);
		guiGraphics.drawString(this.font, NuDaoShuJu2Procedure.execute(entity), -5, 22, -26317, false);
		guiGraphics.drawString(this.font, NuDaoShuJu3Procedure.execute(entity), -5, 43, -26317, false);
		guiGraphics.drawString(this.font, NuDaoShuJu4Procedure.execute(entity), -5, 64, -26317, false);
		guiGraphics.drawString(this.font, NuDaoShuJu5Procedure.execute(entity), -5, 85, -26317, false);
		// The four right-hand labels at x=222, y -1, 31, 63 and 95, fall inside the hit boxes of
		// button_empty6, button_empty7, button_empty8 and button_empty respectively, so those
		// buttons act as their clickable areas.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.nu_dao_gui.label_xia_ye"), 222, 95, -26317, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.nu_dao_gui.label_qing_chu"), 222, -1, -26317, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.nu_dao_gui.label_he_cheng"), 222, 31, -26317, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.nu_dao_gui.label_fan_zhi"), 222, 63, -26317, false);
	}

	@Override
	public void init() {
		// This must run before the buttons are built: it computes leftPos and topPos from
		// imageWidth and imageHeight, and every button position below depends on them.
		super.init();
		// Each click sends the button's index with the menu's block position to the server and
		// also calls handleButtonAction on the client with the local player, so both sides handle
		// the same click.
		button_empty = new PlainTextButton(this.leftPos + 221, this.topPos + 89, 25, 20, Component.translatable("gui.veldenia.nu_dao_gui.button_empty"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new NuDaoGuiButtonMessage(0, x, y, z));
			NuDaoGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, font);
		this.addRenderableWidget(button_empty);
		// Buttons 1 to 5 are 25x20 boxes at leftPos+182, each starting 2 px above one of the 16x16
		// markers drawn in renderBg, so each covers one row's marker.
		button_empty1 = new PlainTextButton(this.leftPos + 182, this.topPos - 4, 25, 20, Component.translatable("gui.veldenia.nu_dao_gui.button_empty1"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new NuDaoGuiButtonMessage(1, x, y, z));
			NuDaoGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}, font);
		this.addRenderableWidget(button_empty1);
		button_empty2 = new PlainTextButton(this.leftPos + 182, this.topPos + 17, 25, 20, Component.translatable("gui.veldenia.nu_dao_gui.button_empty2"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new NuDaoGuiButtonMessage(2, x, y, z));
			NuDaoGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}, font);
		this.addRenderableWidget(button_empty2);
		button_empty3 = new PlainTextButton(this.leftPos + 182, this.topPos + 38, 25, 20, Component.translatable("gui.veldenia.nu_dao_gui.button_empty3"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new NuDaoGuiButtonMessage(3, x, y, z));
			NuDaoGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}, font);
		this.addRenderableWidget(button_empty3);
		button_empty4 = new PlainTextButton(this.leftPos + 182, this.topPos + 59, 25, 20, Component.translatable("gui.veldenia.nu_dao_gui.button_empty4"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new NuDaoGuiButtonMessage(4, x, y, z));
			NuDaoGuiButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}, font);
		this.addRenderableWidget(button_empty4);
		button_empty5 = new PlainTextButton(this.leftPos + 182, this.topPos + 80, 25, 20, Component.translatable("gui.veldenia.nu_dao_gui.button_empty5"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new NuDaoGuiButtonMessage(5, x, y, z));
			NuDaoGuiButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}, font);
		this.addRenderableWidget(button_empty5);
		button_empty6 = new PlainTextButton(this.leftPos + 219, this.topPos - 7, 25, 20, Component.translatable("gui.veldenia.nu_dao_gui.button_empty6"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new NuDaoGuiButtonMessage(6, x, y, z));
			NuDaoGuiButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}, font);
		this.addRenderableWidget(button_empty6);
		button_empty7 = new PlainTextButton(this.leftPos + 221, this.topPos + 25, 25, 20, Component.translatable("gui.veldenia.nu_dao_gui.button_empty7"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new NuDaoGuiButtonMessage(7, x, y, z));
			NuDaoGuiButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}, font);
		this.addRenderableWidget(button_empty7);
		button_empty8 = new PlainTextButton(this.leftPos + 221, this.topPos + 57, 25, 20, Component.translatable("gui.veldenia.nu_dao_gui.button_empty8"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new NuDaoGuiButtonMessage(8, x, y, z));
			NuDaoGuiButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}, font);
		this.addRenderableWidget(button_empty8);
	}
}
