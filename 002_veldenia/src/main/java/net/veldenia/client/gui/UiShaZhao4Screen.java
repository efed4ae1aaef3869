/*
 * Shows seventeen buttons beside the container panel. Clicking one sends a UiShaZhao4ButtonMessage
 * to the server with that button's index and the menu's stored position, and also passes the same
 * values to UiShaZhao4ButtonMessage.handleButtonAction on the client. The constructor takes the
 * position and player from the menu. init must run after the base init, because every button's
 * bounds are computed from leftPos and topPos. renderBg layers two textures under the widgets, and
 * render draws tooltips last so they sit above everything else.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.UiShaZhao4ButtonMessage;
import net.veldenia.world.inventory.UiShaZhao4Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class UiShaZhao4Screen extends AbstractContainerScreen<UiShaZhao4Menu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * The position is copied from the menu once, in the constructor. Every button message carries
	 * these same three values, and as final fields they cannot change while the screen is open.
	 */
	private final int x, y, z;
	/**
	 * The player taken from the menu; in this screen it is used only as the first argument of the
	 * client-side handleButtonAction calls.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Button fields are assigned only in init. Each field's suffix matches the index its click
	 * sends.
	 */
	private Button button_0;
	private Button button_1;
	private Button button_2;
	private Button button_3;
	private Button button_4;
	private Button button_5;
	private Button button_6;
	private Button button_7;
	private Button button_8;
	private Button button_9;
	private Button button_10;
	private Button button_11;
	private Button button_12;
	private Button button_13;
	private Button button_14;
	private Button button_15;
	private Button button_16;

	public UiShaZhao4Screen(UiShaZhao4Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The base class reads this panel size when init centres the screen, so it must be set
		// before init runs: leftPos becomes (screen width - 176) / 2, which is 152 for a 480-wide
		// window.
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
		// The base render draws the background, widgets and labels. Tooltips are drawn afterwards
		// so nothing covers them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The backdrop is drawn first, 44 pixels left and 35 up, so its 256x256 area frames the
		// 176x166 panel. The declared texture size equals the drawn size, so the image is not
		// scaled.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/gu_shi_ui.png"), this.leftPos - 44, this.topPos - 35, 0, 0, 256, 256, 256, 256);
		// Drawn second so it sits on top of the backdrop; with blending on, transparent pixels let
		// the backdrop show through. Width, height and texture size are all the panel size, so the
		// whole file maps one-to-one onto the panel.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/ui_sha_zhao_4.png"), this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Blending is turned off again so drawing that follows does not inherit the state set
		// above.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container on both sides.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			// Returning true marks the key as handled, so the base class never sees it. Every
			// other key falls through to normal container handling.
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner, so y = -10 puts the title
		// just above the panel's top edge.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.ui_sha_zhao_4.label_title"), 8, -10, -6724096, false);
	}

	@Override
	public void init() {
		// The base init computes leftPos and topPos. Because init also runs again when the window
		// is resized, the buttons below are rebuilt from the new values each time.
		super.init();
		// Buttons are 86x20 on a 22-pixel vertical pitch. The first column starts at leftPos +
		// 180, just past the 176-wide panel. Button n of that column sits at topPos - 4 + 22 * n,
		// so button_7 lands at topPos + 150.
		button_0 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_san_zhao_que_ren3"), e -> {
			// The index and position go to the server in the message, and the same index and
			// position go straight to handleButtonAction on the client. Both use one literal, so
			// renumbering a button changes what both sides receive.
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(0, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + -4, 86, 20).build();
		this.addRenderableWidget(button_0);
		button_1 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_uishazhao"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(1, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 18, 86, 20).build();
		this.addRenderableWidget(button_1);
		button_2 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_ui_sha_zhao2"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(2, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 40, 86, 20).build();
		this.addRenderableWidget(button_2);
		button_3 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_ui_sha_zhao3"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(3, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 62, 86, 20).build();
		this.addRenderableWidget(button_3);
		button_4 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_ui_sha_zhao4"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(4, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 84, 86, 20).build();
		this.addRenderableWidget(button_4);
		button_5 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_bing_ren_feng_bao44"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(5, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 106, 86, 20).build();
		this.addRenderableWidget(button_5);
		button_6 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_bsly44"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(6, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 128, 86, 20).build();
		this.addRenderableWidget(button_6);
		button_7 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_dao_guang_jian_ying44"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(7, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 150, 86, 20).build();
		this.addRenderableWidget(button_7);
		// Index 8 starts a second column 90 pixels further right, at leftPos + 270, with rows
		// restarting at topPos - 4.
		button_8 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_gangjintiegu4"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(8, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + -4, 86, 20).build();
		this.addRenderableWidget(button_8);
		button_9 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_huo_yan_jin_jing4"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(9, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + 18, 86, 20).build();
		this.addRenderableWidget(button_9);
		button_10 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_jinghongyiji4"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(10, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + 40, 86, 20).build();
		this.addRenderableWidget(button_10);
		button_11 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_shijiezhanyue4"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(11, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 11, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + 62, 86, 20).build();
		this.addRenderableWidget(button_11);
		button_12 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_shuilongtuxishazhao4"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(12, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 12, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + 84, 86, 20).build();
		this.addRenderableWidget(button_12);
		button_13 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_tongtoutiebi4"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(13, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 13, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + 106, 86, 20).build();
		this.addRenderableWidget(button_13);
		button_14 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_xuan_liu_hu_jing_jie4"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(14, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 14, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + 128, 86, 20).build();
		this.addRenderableWidget(button_14);
		button_15 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_ye_huo44"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(15, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 15, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + 150, 86, 20).build();
		this.addRenderableWidget(button_15);
		// Index 16 opens a third column at leftPos + 360 and fills only its first row.
		button_16 = Button.builder(Component.translatable("gui.veldenia.ui_sha_zhao_4.button_yuhuhuxintasshezhi4"), e -> {
			PacketDistributor.sendToServer(new UiShaZhao4ButtonMessage(16, x, y, z));
			UiShaZhao4ButtonMessage.handleButtonAction(entity, 16, x, y, z);
		}).bounds(this.leftPos + 360, this.topPos + -4, 86, 20).build();
		this.addRenderableWidget(button_16);
	}
}
