/*
 * A client container screen that draws two layered background textures, a set of translated
 * headings and eighteen procedure-supplied text entries coloured per entry (plus one more at the
 * right), all recomputed from the player each frame. Eight buttons, numbered 0 to 7, each send a
 * button message carrying that number and the menu's stored coordinates to the server, then run
 * the same handler on the client. The world, coordinates and player are copied from the menu once
 * in the constructor and shared by every render pass and click callback. Widget positions depend
 * on leftPos and topPos, which exist only after super.init() has run.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.Uishuxingjingjie2ButtonMessage;
import net.veldenia.procedures.LiupaibianhuadaoProcedure;
import net.veldenia.procedures.LiupaibingdaoProcedure;
import net.veldenia.procedures.LiupaibingxuedaoProcedure;
import net.veldenia.procedures.LiupaidandaoProcedure;
import net.veldenia.procedures.LiupaidaodaoProcedure;
import net.veldenia.procedures.LiupaidudaoProcedure;
import net.veldenia.procedures.LiupaifeixingdaoProcedure;
import net.veldenia.procedures.LiupaigudaoProcedure;
import net.veldenia.procedures.LiupaihuandaoProcedure;
import net.veldenia.procedures.LiupaihundaoProcedure;
import net.veldenia.procedures.LiupaijiandaoProcedure;
import net.veldenia.procedures.Liupaijindao2Procedure;
import net.veldenia.procedures.LiupaijindaoProcedure;
import net.veldenia.procedures.LiupaimengdaoProcedure;
import net.veldenia.procedures.LiupaimudaoProcedure;
import net.veldenia.procedures.LiupaixudaoProcedure;
import net.veldenia.procedures.LiupaixuedaoProcedure;
import net.veldenia.procedures.LiupaiyindaoProcedure;
import net.veldenia.procedures.LiupaiyuedaoProcedure;
import net.veldenia.world.inventory.Uishuxingjingjie2Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class Uishuxingjingjie2Screen extends AbstractContainerScreen<Uishuxingjingjie2Menu> implements VeldeniaModScreens.ScreenAccessor {
	/**
	 * Copied from the menu at construction; the click callbacks forward x, y and z unchanged in
	 * every message.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set true and back to false within one updateMenuState call, so between calls it is false.
	 */
	private boolean menuStateUpdateActive = false;

	private Button button_empty;
	private Button button_empty1;
	private ImageButton imagebutton_kongbai_ui;
	private ImageButton imagebutton_kongbai_ui1;
	private ImageButton imagebutton_kongbai_ui2;
	private ImageButton imagebutton_kongbai_ui3;
	private ImageButton imagebutton_kongbai_ui4;
	private ImageButton imagebutton_kongbai_ui5;

	/**
	 * The 176 by 166 box is what the base class centres on screen to get leftPos and topPos; the
	 * artwork and widgets below extend well outside it through negative and large offsets.
	 */
	public Uishuxingjingjie2Screen(Uishuxingjingjie2Menu container, Inventory inventory, Component text) {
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
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The tooltip is drawn after super.render so it sits above the background, labels and
		// widgets.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resetting the shader colour keeps the textures from being tinted by earlier draws;
		// blending is enabled for their alpha and switched off afterwards so it does not leak into
		// later rendering.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Offset 88 is (352 - 176) / 2, so this 352-wide texture stays centred on the box: with a
		// 480-wide screen leftPos is 152, and the texture spans 64 to 416, leaving 64 on each
		// side.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/xin_dao_hen_liu_pai_an_jian_.png"), this.leftPos - 88, this.topPos - 37, 0, 0, 352, 176, 352, 176);
		// Drawn second, so it covers the first texture where they overlap; (256 - 176) / 2 would
		// be 40, so this 256-wide texture sits 4 pixels left of centre.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/gu_shi_ui.png"), this.leftPos - 44, this.topPos - 30, 0, 0, 256, 256, 256, 256);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key code; closing through the player lets the server close the
		// menu too, and returning true stops the base class from handling the key again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to leftPos and topPos; colours are ARGB ints, negative
		// because the alpha byte is full, and false turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uishuxingjingjie_2.label_sha_zhao_pei_zhi"), 165, -30, -154, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uishuxingjingjie_2.label_kong_qiao"), 109, -30, -154, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uishuxingjingjie_2.label_xiu_xing"), 49, -30, -154, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uishuxingjingjie_2.label_shu_xing"), -7, -30, -154, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uishuxingjingjie_2.label_jing_jie1"), 224, 14, -154, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uishuxingjingjie_2.label_dao_hen"), 225, 62, -154, false);
		// Each procedure is called on every frame, so its text tracks the player's current data;
		// the entries form two columns at x -24 and x 56, each with nine rows stepping 8 pixels
		// down from y 3 to 67, though the calls are not written in column order.
		guiGraphics.drawString(this.font, LiupaijindaoProcedure.execute(entity), -24, 3, -459008, false);
		guiGraphics.drawString(this.font, LiupaimudaoProcedure.execute(entity), 56, 3, -12018688, false);
		guiGraphics.drawString(this.font, LiupaiyindaoProcedure.execute(entity), -24, 11, -65316, false);
		guiGraphics.drawString(this.font, LiupaigudaoProcedure.execute(entity), -24, 19, -5395027, false);
		guiGraphics.drawString(this.font, LiupaixudaoProcedure.execute(entity), -24, 27, -7536385, false);
		guiGraphics.drawString(this.font, Liupaijindao2Procedure.execute(entity), -24, 35, -13893543, false);
		guiGraphics.drawString(this.font, LiupaihundaoProcedure.execute(entity), -24, 43, -8887654, false);
		guiGraphics.drawString(this.font, LiupaijiandaoProcedure.execute(entity), -24, 51, -16711792, false);
		guiGraphics.drawString(this.font, LiupaidaodaoProcedure.execute(entity), -24, 59, -14527, false);
		guiGraphics.drawString(this.font, LiupaidandaoProcedure.execute(entity), -24, 67, -9306112, false);
		guiGraphics.drawString(this.font, LiupaixuedaoProcedure.execute(entity), 56, 11, -11599872, false);
		guiGraphics.drawString(this.font, LiupaidudaoProcedure.execute(entity), 56, 19, -15444736, false);
		guiGraphics.drawString(this.font, LiupaihuandaoProcedure.execute(entity), 56, 27, -65283, false);
		guiGraphics.drawString(this.font, LiupaiyuedaoProcedure.execute(entity), 56, 35, -16741199, false);
		guiGraphics.drawString(this.font, LiupaimengdaoProcedure.execute(entity), 56, 43, -3211009, false);
		guiGraphics.drawString(this.font, LiupaibingdaoProcedure.execute(entity), 56, 51, -7105645, false);
		guiGraphics.drawString(this.font, LiupaibianhuadaoProcedure.execute(entity), 56, 59, -6068120, false);
		guiGraphics.drawString(this.font, LiupaibingxuedaoProcedure.execute(entity), 56, 67, -9315073, false);
		// A single entry outside both columns, drawn in -1, which is opaque white.
		guiGraphics.drawString(this.font, LiupaifeixingdaoProcedure.execute(entity), 136, 3, -1, false);
	}

	@Override
	public void init() {
		// Must run first: it sets leftPos and topPos, which every widget position below is built
		// from.
		super.init();
		// The callback copies x and y into locals while z is read straight from the field; the
		// index 0 is the only value that tells this button apart from the other seven.
		button_empty = new PlainTextButton(this.leftPos + -64, this.topPos + 97, 25, 20, Component.translatable("gui.veldenia.uishuxingjingjie_2.button_empty"), e -> {
			int x = this.x;
			int y = this.y;
			// The empty payload array means no extra packets are bundled with the message; the
			// local handleButtonAction call after it runs the same action on the client without
			// waiting for the server.
			PacketDistributor.sendToServer(new Uishuxingjingjie2ButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
			Uishuxingjingjie2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, font);
		this.addRenderableWidget(button_empty);
		// Same send-then-handle-locally pattern as the first text button, with index 1, placed 283
		// pixels to its right.
		button_empty1 = new PlainTextButton(this.leftPos + 219, this.topPos + 96, 25, 20, Component.translatable("gui.veldenia.uishuxingjingjie_2.button_empty1"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Uishuxingjingjie2ButtonMessage(1, x, y, z), new CustomPacketPayload[0]);
			Uishuxingjingjie2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}, font);
		this.addRenderableWidget(button_empty1);
		// Index 2; this 32 by 8 image button sits 7 pixels left of and 1 pixel below its heading
		// drawn at 165, -30, so clicking the heading text hits the button.
		imagebutton_kongbai_ui = new ImageButton(this.leftPos + 158, this.topPos + -29, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Uishuxingjingjie2ButtonMessage(2, x, y, z), new CustomPacketPayload[0]);
			Uishuxingjingjie2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			// Replaces the default sprite drawing: passing width and height as the texture size
			// maps the whole texture onto the 32 by 8 button, and since both sprites are the same
			// texture, hovering does not change its look.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui);
		// Index 3, lined up with the heading at x 109 in the same way as the button before it.
		imagebutton_kongbai_ui1 = new ImageButton(this.leftPos + 102, this.topPos + -29, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Uishuxingjingjie2ButtonMessage(3, x, y, z), new CustomPacketPayload[0]);
			Uishuxingjingjie2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui1);
		// Index 4, lined up with the heading at x 49.
		imagebutton_kongbai_ui2 = new ImageButton(this.leftPos + 42, this.topPos + -29, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Uishuxingjingjie2ButtonMessage(4, x, y, z), new CustomPacketPayload[0]);
			Uishuxingjingjie2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui2);
		// Index 5, lined up with the heading at x -7; its negative offset places it left of the
		// box.
		imagebutton_kongbai_ui3 = new ImageButton(this.leftPos + -14, this.topPos + -29, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Uishuxingjingjie2ButtonMessage(5, x, y, z), new CustomPacketPayload[0]);
			Uishuxingjingjie2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui3);
		// Index 6, placed under the right-hand heading drawn at 224, 14.
		imagebutton_kongbai_ui4 = new ImageButton(this.leftPos + 218, this.topPos + 15, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Uishuxingjingjie2ButtonMessage(6, x, y, z), new CustomPacketPayload[0]);
			Uishuxingjingjie2ButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui4);
		// Index 7, placed under the right-hand heading drawn at 225, 62; like the other image
		// buttons it must be added as a renderable widget to be both drawn and clickable.
		imagebutton_kongbai_ui5 = new ImageButton(this.leftPos + 218, this.topPos + 63, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Uishuxingjingjie2ButtonMessage(7, x, y, z), new CustomPacketPayload[0]);
			Uishuxingjingjie2ButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui5);
	}
}
