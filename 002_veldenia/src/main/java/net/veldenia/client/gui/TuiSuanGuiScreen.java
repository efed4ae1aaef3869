/*
 * Client screen for a menu that offers sixteen text buttons in two columns to the right of a
 * layered background. The constructor copies the world, position and player from the
 * TuiSuanGuiMenu. init builds every button, and each click sends a TuiSuanGuiButtonMessage
 * carrying the button's id (0 to 15) and the stored x, y, z to the server, then calls
 * handleButtonAction locally with the same values. The id is the only thing that tells the handler
 * which choice was made, so the label and the id passed in each lambda must stay paired. The rest
 * of the screen is art, a title and Escape to close.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.TuiSuanGuiButtonMessage;
import net.veldenia.world.inventory.TuiSuanGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class TuiSuanGuiScreen extends AbstractContainerScreen<TuiSuanGuiMenu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * References to the sixteen buttons, kept after init; index n holds the button that sends id
	 * n.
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

	public TuiSuanGuiScreen(TuiSuanGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 176;
		// The base init centres the 176 by 166 frame, so these must be set before it runs; the
		// button columns are placed relative to that frame.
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
		// The 256 by 256 outer layer runs from leftPos - 44 to leftPos + 212, so the first button
		// column (from leftPos + 180) overlaps its right edge and the second column lies past it.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/gu_shi_ui.png"), this.leftPos - 44, this.topPos - 35, 0, 0, 256, 256, 256, 256);
		// The menu texture is drawn second so it sits on top of the outer layer.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/tui_suan_gui.png"), this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container on both sides.
		if (key == 256) {
			// Escape closes the container through the player and consumes the key.
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The title at 8, -10 sits above the frame, level with the first row of buttons at topPos
		// - 4.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.tui_suan_gui.label_title"), 8, -10, -6724096, false);
	}

	@Override
	public void init() {
		super.init();
		// First column: x = leftPos + 180, 4 pixels past the 176-wide frame. Rows start at topPos
		// - 4 and step by 22, which leaves a 2-pixel gap between the 20-pixel-tall buttons; this
		// first button takes id 0.
		button_0 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_bianhuadaotuisuan"), e -> {
			// The id in the packet and the id in the local call must match, or server and client
			// would act on different choices.
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(0, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + -4, 86, 20).build();
		// Adding the button registers it for drawing and input. Because init runs again after a
		// resize, the buttons are rebuilt from the new leftPos and topPos.
		this.addRenderableWidget(button_0);
		button_1 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_fengdaotuisuan"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(1, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 18, 86, 20).build();
		this.addRenderableWidget(button_1);
		button_2 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_mudaotuisuan"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(2, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 40, 86, 20).build();
		this.addRenderableWidget(button_2);
		button_3 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_yudaotuisuan"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(3, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 62, 86, 20).build();
		this.addRenderableWidget(button_3);
		// Id 4 is in row five: y = -4 + 4 × 22 = 84.
		button_4 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_zhou_daotuisuan"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(4, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 84, 86, 20).build();
		this.addRenderableWidget(button_4);
		button_5 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_liandaogufangtuisuan"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(5, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 106, 86, 20).build();
		this.addRenderableWidget(button_5);
		// Id 6 is row seven, at y = -4 + 6 × 22 = 128.
		button_6 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_bingxuedaoshazhao"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(6, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 128, 86, 20).build();
		this.addRenderableWidget(button_6);
		// Id 7 is the last row of the first column, at y = -4 + 7 × 22 = 150, so the column ends
		// at topPos + 170.
		button_7 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_gudaoshazhao"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(7, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 150, 86, 20).build();
		this.addRenderableWidget(button_7);
		// The second column starts at x = leftPos + 270, 4 pixels past the first column's right
		// edge at 180 + 86 = 266, and begins again at the top row y = -4 with id 8.
		button_8 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_hundaoshazhao"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(8, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + -4, 86, 20).build();
		this.addRenderableWidget(button_8);
		button_9 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_jiandaodaodaoshazhao"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(9, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + 18, 86, 20).build();
		this.addRenderableWidget(button_9);
		// Id 10 is the third row of the second column, at y = 40.
		button_10 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_jindaoshazhao"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(10, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + 40, 86, 20).build();
		this.addRenderableWidget(button_10);
		button_11 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_leidaoshazhao"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(11, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 11, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + 62, 86, 20).build();
		this.addRenderableWidget(button_11);
		button_12 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_shuidaoshazhao"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(12, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 12, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + 84, 86, 20).build();
		this.addRenderableWidget(button_12);
		// Id 13 is at y = -4 + 5 × 22 = 106, level with id 5 in the first column.
		button_13 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_xuedaoshazhao"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(13, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 13, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + 106, 86, 20).build();
		this.addRenderableWidget(button_13);
		button_14 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_yandaoshazhao"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(14, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 14, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + 128, 86, 20).build();
		this.addRenderableWidget(button_14);
		// Id 15 is the last button, at y = 150 beside id 7; a new button needs a new id that the
		// handler accepts.
		button_15 = Button.builder(Component.translatable("gui.veldenia.tui_suan_gui.button_yuedaoshazhao"), e -> {
			PacketDistributor.sendToServer(new TuiSuanGuiButtonMessage(15, x, y, z));
			TuiSuanGuiButtonMessage.handleButtonAction(entity, 15, x, y, z);
		}).bounds(this.leftPos + 270, this.topPos + 150, 86, 20).build();
		// No cleanup is needed on close, because the base screen owns the added widgets.
		this.addRenderableWidget(button_15);
	}
}
