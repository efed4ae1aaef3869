/*
 * A client screen for a container menu that shows five rows, each with an optional living-entity
 * model, a two-state icon and a line of text, plus nine clickable text buttons. The constructor
 * copies the world, block position and player from the menu, and later steps read only those
 * copies. init places the buttons once super.init has set leftPos and topPos. Each click sends its
 * index 0 to 8 with the position to the server and also runs the same handler on the client at
 * once. renderBg draws the images, render draws the entity models on top, and renderLabels draws
 * the text.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.NuDaiGui22ButtonMessage;
import net.veldenia.procedures.NuDaoGui10Procedure;
import net.veldenia.procedures.NuDaoGui6Procedure;
import net.veldenia.procedures.NuDaoGui7Procedure;
import net.veldenia.procedures.NuDaoGui8Procedure;
import net.veldenia.procedures.NuDaoGui9Procedure;
import net.veldenia.procedures.NuDaoShuJu10Procedure;
import net.veldenia.procedures.NuDaoShuJu6Procedure;
import net.veldenia.procedures.NuDaoShuJu7Procedure;
import net.veldenia.procedures.NuDaoShuJu8Procedure;
import net.veldenia.procedures.NuDaoShuJu9Procedure;
import net.veldenia.procedures.NuDaoXuanZe101Procedure;
import net.veldenia.procedures.NuDaoXuanZe61Procedure;
import net.veldenia.procedures.NuDaoXuanZe71Procedure;
import net.veldenia.procedures.NuDaoXuanZe81Procedure;
import net.veldenia.procedures.NuDaoXuanZe91Procedure;
import net.veldenia.world.inventory.NuDaiGui22Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class NuDaiGui22Screen extends AbstractContainerScreen<NuDaiGui22Menu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * The block position comes from the menu and is passed unchanged in every button message, so
	 * server and client handlers get the same coordinates.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * This flag is true only while the body of updateMenuState runs, and nothing shown reads it.
	 */
	private boolean menuStateUpdateActive = false;

	/**
	 * Each button is built again on every init call, so these fields point at the widgets
	 * currently on screen.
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

	public NuDaiGui22Screen(NuDaiGui22Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes must be set before init, because AbstractContainerScreen centres the frame
		// with them, for example leftPos = (427 - 176) / 2 = 125 on a 427-wide screen.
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
		// super.render draws the background, widgets and slots first, so the models below appear
		// over them and the tooltip drawn last covers everything.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// A model is drawn only when the procedure returns a LivingEntity; any other result skips
		// that row. Each yaw is atan of the horizontal distance from the model to the mouse over
		// 40, so a mouse 40 px left of x = leftPos - 17 gives atan(1) = 0.785 rad. The pitch
		// reference point sits 49 px above each model's draw y (16 - (-33) = 49), and both values
		// move down by 21 px per row.
		if (NuDaoGui6Procedure.execute(world, entity) instanceof LivingEntity livingentity)
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 17 + 0, this.topPos + 16 + 0, 25, 0 + (float) Math.atan((this.leftPos - 17 - mouseX) / 40.0), (float) Math.atan((this.topPos - 33 - mouseY) / 40.0), livingentity);
		if (NuDaoGui7Procedure.execute(world, entity) instanceof LivingEntity livingentity1)
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 17 + 0, this.topPos + 37 + 0, 25, 0 + (float) Math.atan((this.leftPos - 17 - mouseX) / 40.0), (float) Math.atan((this.topPos - 12 - mouseY) / 40.0), livingentity1);
		if (NuDaoGui8Procedure.execute(world, entity) instanceof LivingEntity livingentity2)
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 17 + 0, this.topPos + 58 + 0, 25, 0 + (float) Math.atan((this.leftPos - 17 - mouseX) / 40.0), (float) Math.atan((this.topPos + 9 - mouseY) / 40.0), livingentity2);
		if (NuDaoGui9Procedure.execute(world, entity) instanceof LivingEntity livingentity3)
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 17 + 0, this.topPos + 79 + 0, 25, 0 + (float) Math.atan((this.leftPos - 17 - mouseX) / 40.0), (float) Math.atan((this.topPos + 30 - mouseY) / 40.0), livingentity3);
		if (NuDaoGui10Procedure.execute(world, entity) instanceof LivingEntity livingentity4)
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 17 + 0, this.topPos + 100 + 0, 25, 0 + (float) Math.atan((this.leftPos - 17 - mouseX) / 40.0), (float) Math.atan((this.topPos + 51 - mouseY) / 40.0), livingentity4);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white and blending turned on so transparent pixels
		// show what is underneath. Blending is turned off again at the end so later drawing is not
		// affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The arguments are texture, screen x, screen y, u, v, width, height, texture width and
		// texture height. Since the drawn size equals the texture size, the whole image appears at
		// 1:1.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_ui.png"), this.leftPos - 57, this.topPos - 38, 0, 0, 320, 180, 320, 180);
		// Each row first gets the plain icon, and the overlay is drawn at the same spot only when
		// that row's procedure returns true. Drawing the base first lets the overlay cover it. The
		// rows are 21 px apart (-2, 19, 40, 61, 82), matching the text and buttons.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_2.png"), this.leftPos + 182, this.topPos - 2, 0, 0, 16, 16, 16, 16);
		if (NuDaoXuanZe61Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_.png"), this.leftPos + 182, this.topPos - 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_2.png"), this.leftPos + 182, this.topPos + 19, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_2.png"), this.leftPos + 182, this.topPos + 40, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_2.png"), this.leftPos + 182, this.topPos + 61, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_2.png"), this.leftPos + 182, this.topPos + 82, 0, 0, 16, 16, 16, 16);
		if (NuDaoXuanZe71Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_.png"), this.leftPos + 182, this.topPos + 19, 0, 0, 16, 16, 16, 16);
		if (NuDaoXuanZe81Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_.png"), this.leftPos + 182, this.topPos + 40, 0, 0, 16, 16, 16, 16);
		if (NuDaoXuanZe91Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_.png"), this.leftPos + 182, this.topPos + 61, 0, 0, 16, 16, 16, 16);
		if (NuDaoXuanZe101Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/nu_dao_xuan_ze_.png"), this.leftPos + 182, this.topPos + 82, 0, 0, 16, 16, 16, 16);
		// This image is drawn last, so its opaque pixels cover everything drawn before it in this
		// method.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/gu_shi_ui.png"), this.leftPos - 44, this.topPos - 23, 0, 0, 256, 256, 256, 256);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape. Closing through the player lets the server know the
		// menu is closed, and returning true stops super from handling the key again. Every other
		// key goes to super.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos. The colour -26317 is the ARGB
		// value 0xFFFF9933, an opaque orange. Each text row sits 3 px below its icon (1 against
		// -2) and keeps the same 21 px step.
		guiGraphics.drawString(this.font, NuDaoShuJu6Procedure.execute(entity), -5, 1, -26317, false);
		guiGraphics.drawString(this.font, NuDaoShuJu7Procedure.execute(entity), -5, 22, -26317, false);
		guiGraphics.drawString(this.font, NuDaoShuJu8Procedure.execute(entity), -5, 43, -26317, false);
		guiGraphics.drawString(this.font, NuDaoShuJu9Procedure.execute(entity), -5, 64, -26317, false);
		guiGraphics.drawString(this.font, NuDaoShuJu10Procedure.execute(entity), -5, 85, -26317, false);
		// These four labels sit 6 px below the top of buttons 0, 6, 7 and 8 (for example y 95
		// against 89), so each appears inside the area of its button.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.nu_dai_gui_22.label_xia_ye"), 222, 95, -26317, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.nu_dai_gui_22.label_qing_chu"), 222, -1, -26317, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.nu_dai_gui_22.label_he_cheng"), 222, 31, -26317, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.nu_dai_gui_22.label_fan_zhi"), 222, 63, -26317, false);
	}

	@Override
	public void init() {
		// super.init sets leftPos and topPos, so the buttons have to be built after this call or
		// they would be placed from stale values.
		super.init();
		// The lambda copies the fields into locals and sends the message before running
		// handleButtonAction locally with the same opType and position. The server and client each
		// run the action for button 0.
		button_empty = new PlainTextButton(this.leftPos + 221, this.topPos + 89, 25, 20, Component.translatable("gui.veldenia.nu_dai_gui_22.button_empty"), e -> {
			int _opType = 0, x = this.x, y = this.y, z = this.z;
			PacketDistributor.sendToServer(new NuDaiGui22ButtonMessage(_opType, x, y, z));
			NuDaiGui22ButtonMessage.handleButtonAction(entity, _opType, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty);
		// Buttons 1 to 5 lie over the five row icons at x 182. Each one starts 2 px above its icon
		// and is larger (25x20 against 16x16), so clicks near the icon also count.
		button_empty1 = new PlainTextButton(this.leftPos + 182, this.topPos + -4, 25, 20, Component.translatable("gui.veldenia.nu_dai_gui_22.button_empty1"), e -> {
			int _opType = 1, x = this.x, y = this.y, z = this.z;
			PacketDistributor.sendToServer(new NuDaiGui22ButtonMessage(_opType, x, y, z));
			NuDaiGui22ButtonMessage.handleButtonAction(entity, _opType, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty1);
		// Button 2 matches the second row, whose icon is at topPos + 19.
		button_empty2 = new PlainTextButton(this.leftPos + 182, this.topPos + 17, 25, 20, Component.translatable("gui.veldenia.nu_dai_gui_22.button_empty2"), e -> {
			int _opType = 2, x = this.x, y = this.y, z = this.z;
			PacketDistributor.sendToServer(new NuDaiGui22ButtonMessage(_opType, x, y, z));
			NuDaiGui22ButtonMessage.handleButtonAction(entity, _opType, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty2);
		// Button 3 matches the third row, whose icon is at topPos + 40.
		button_empty3 = new PlainTextButton(this.leftPos + 182, this.topPos + 38, 25, 20, Component.translatable("gui.veldenia.nu_dai_gui_22.button_empty3"), e -> {
			int _opType = 3, x = this.x, y = this.y, z = this.z;
			PacketDistributor.sendToServer(new NuDaiGui22ButtonMessage(_opType, x, y, z));
			NuDaiGui22ButtonMessage.handleButtonAction(entity, _opType, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty3);
		// Button 4 matches the fourth row, whose icon is at topPos + 61.
		button_empty4 = new PlainTextButton(this.leftPos + 182, this.topPos + 59, 25, 20, Component.translatable("gui.veldenia.nu_dai_gui_22.button_empty4"), e -> {
			int _opType = 4, x = this.x, y = this.y, z = this.z;
			PacketDistributor.sendToServer(new NuDaiGui22ButtonMessage(_opType, x, y, z));
			NuDaiGui22ButtonMessage.handleButtonAction(entity, _opType, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty4);
		// Button 5 matches the fifth row, whose icon is at topPos + 82.
		button_empty5 = new PlainTextButton(this.leftPos + 182, this.topPos + 80, 25, 20, Component.translatable("gui.veldenia.nu_dai_gui_22.button_empty5"), e -> {
			int _opType = 5, x = this.x, y = this.y, z = this.z;
			PacketDistributor.sendToServer(new NuDaiGui22ButtonMessage(_opType, x, y, z));
			NuDaiGui22ButtonMessage.handleButtonAction(entity, _opType, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty5);
		// Button 6 sits at x 219 rather than 221 like the other right-column buttons, but its
		// label is still drawn at x 222.
		button_empty6 = new PlainTextButton(this.leftPos + 219, this.topPos + -7, 25, 20, Component.translatable("gui.veldenia.nu_dai_gui_22.button_empty6"), e -> {
			int _opType = 6, x = this.x, y = this.y, z = this.z;
			PacketDistributor.sendToServer(new NuDaiGui22ButtonMessage(_opType, x, y, z));
			NuDaiGui22ButtonMessage.handleButtonAction(entity, _opType, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty6);
		// Button 7 sends opType 7, and its label is drawn at y 31 inside its area.
		button_empty7 = new PlainTextButton(this.leftPos + 221, this.topPos + 25, 25, 20, Component.translatable("gui.veldenia.nu_dai_gui_22.button_empty7"), e -> {
			int _opType = 7, x = this.x, y = this.y, z = this.z;
			PacketDistributor.sendToServer(new NuDaiGui22ButtonMessage(_opType, x, y, z));
			NuDaiGui22ButtonMessage.handleButtonAction(entity, _opType, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty7);
		// Button 8 is the last of the right-column buttons and sends opType 8. Its label is at y
		// 63.
		button_empty8 = new PlainTextButton(this.leftPos + 221, this.topPos + 57, 25, 20, Component.translatable("gui.veldenia.nu_dai_gui_22.button_empty8"), e -> {
			int _opType = 8, x = this.x, y = this.y, z = this.z;
			PacketDistributor.sendToServer(new NuDaiGui22ButtonMessage(_opType, x, y, z));
			NuDaiGui22ButtonMessage.handleButtonAction(entity, _opType, x, y, z);
		}, this.font);
		// The order in which widgets are added sets their drawing order and their order in
		// keyboard focus.
		this.addRenderableWidget(button_empty8);
	}
}
