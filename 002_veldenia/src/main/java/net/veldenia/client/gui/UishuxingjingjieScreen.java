/*
 * Client-side container screen that draws two layered background textures, six fixed translated
 * headings and 27 text lines, each produced from the player by a procedure on every label pass.
 * Eight buttons (two plain-text, six image) each carry a distinct id from 0 to 7. A press sends a
 * UishuxingjingjieButtonMessage with that id and the menu's x, y, z to the server, then runs the
 * same handler locally with the player. World, position and player are taken from the menu once,
 * in the constructor. All widgets are placed relative to leftPos/topPos, so they are only built in
 * init, after the base class has computed that origin.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.UishuxingjingjieButtonMessage;
import net.veldenia.procedures.LiupaiandaoProcedure;
import net.veldenia.procedures.LiupaifengdaoProcedure;
import net.veldenia.procedures.LiupaiguangdaoProcedure;
import net.veldenia.procedures.LiupaihuadaoProcedure;
import net.veldenia.procedures.LiupaileidaoProcedure;
import net.veldenia.procedures.LiupailiandaoProcedure;
import net.veldenia.procedures.LiupailidaoProcedure;
import net.veldenia.procedures.LiupailvdaoProcedure;
import net.veldenia.procedures.LiupainudaoProcedure;
import net.veldenia.procedures.LiupaiqidaoProcedure;
import net.veldenia.procedures.LiupaiqingmeidaoProcedure;
import net.veldenia.procedures.LiupairendaoProcedure;
import net.veldenia.procedures.LiupaishidaoProcedure;
import net.veldenia.procedures.LiupaishuidaoProcedure;
import net.veldenia.procedures.LiupaitiandaoProcedure;
import net.veldenia.procedures.LiupaitoudaoProcedure;
import net.veldenia.procedures.LiupaitudaoProcedure;
import net.veldenia.procedures.LiupaixindaoProcedure;
import net.veldenia.procedures.LiupaixingdaoProcedure;
import net.veldenia.procedures.LiupaiyandaoProcedure;
import net.veldenia.procedures.LiupaiyingdaoProcedure;
import net.veldenia.procedures.LiupaiyudaoProcedure;
import net.veldenia.procedures.Liupaiyundao2Procedure;
import net.veldenia.procedures.LiupaiyundaoProcedure;
import net.veldenia.procedures.LiupaizhendaoProcedure;
import net.veldenia.procedures.LiupaizhidaoProcedure;
import net.veldenia.procedures.LiupaizhoudaoProcedure;
import net.veldenia.world.inventory.UishuxingjingjieMenu;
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

public class UishuxingjingjieScreen extends AbstractContainerScreen<UishuxingjingjieMenu> implements VeldeniaModScreens.ScreenAccessor {

	private final Level world;

	/**
	 * Position copied from the menu; every button message carries it unchanged.
	 */
	private final int x, y, z;

	/**
	 * Player from the menu. It is passed to every label procedure and to the local button handler.
	 */
	private final Player entity;

	/**
	 * Only true while updateMenuState's body runs.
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
	 * The 176x166 size is what AbstractContainerScreen centres on. For example, a 480-wide screen
	 * gives leftPos (480-176)/2 = 152. The textures and widgets deliberately reach outside this
	 * box, at negative offsets and beyond x 176.
	 */
	public UishuxingjingjieScreen(UishuxingjingjieMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	/**
	 * Receives menu-state updates but applies none. elementType, name and elementState are ignored
	 * apart from toggling the flag.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		this.menuStateUpdateActive = true;
		
		this.menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Called after super.render, so a tooltip is drawn over the background, widgets and
		// labels.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white so the textures keep their own colours. Blending lets
		// transparent texture pixels show what lies beneath.
		RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 352x176 panel is drawn first and the 256x256 one over it. Each blit uses a region
		// equal to the full texture size, so both images are drawn whole and unscaled.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/xin_dao_hen_liu_pai_an_jian_.png"), this.leftPos + -88, this.topPos + -37, 0, 0, 352, 176, 352, 176);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/gu_shi_ui.png"), this.leftPos + -44, this.topPos + -30, 0, 0, 256, 256, 256, 256);
		// Turns blending back off so later rendering does not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape. Closing through the player rather than only the screen
		// also ends the open menu; every other key goes to the default handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to leftPos/topPos, so y -30 puts the headings above the
		// nominal panel. Negative colours are ARGB ints with the alpha byte set; for example -1 is
		// 0xFFFFFFFF (opaque white) and -16777216 is 0xFF000000 (opaque black). false turns the
		// text shadow off.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uishuxingjingjie.label_sha_zhao_pei_zhi"), 165, -30, -154, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uishuxingjingjie.label_kong_qiao"), 109, -30, -154, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uishuxingjingjie.label_xiu_xing"), 49, -30, -154, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uishuxingjingjie.label_shu_xing"), -7, -30, -154, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uishuxingjingjie.label_jing_jie1"), 224, 14, -154, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.uishuxingjingjie.label_dao_hen"), 225, 62, -154, false);
		// The 27 procedure lines form three columns at x -24, 60 and 136, with nine rows each from
		// y 3 to 67 in steps of 8. A line's row comes from its y value, not its place in the
		// source, since the last two columns are interleaved. Every procedure runs on each frame,
		// so its text tracks the player's current state.
		guiGraphics.drawString(this.font, LiupaiyudaoProcedure.execute(entity), -24, 3, -16756501, false);
		guiGraphics.drawString(this.font, LiupaizhoudaoProcedure.execute(entity), -24, 11, -7536385, false);
		guiGraphics.drawString(this.font, LiupairendaoProcedure.execute(entity), -24, 19, -9216, false);
		guiGraphics.drawString(this.font, LiupaitiandaoProcedure.execute(entity), -24, 27, -1, false);
		guiGraphics.drawString(this.font, LiupaiqidaoProcedure.execute(entity), -24, 35, -2557441, false);
		guiGraphics.drawString(this.font, LiupaiqingmeidaoProcedure.execute(entity), -24, 43, -13057, false);
		guiGraphics.drawString(this.font, LiupainudaoProcedure.execute(entity), -24, 51, -5081835, false);
		guiGraphics.drawString(this.font, LiupaizhidaoProcedure.execute(entity), -24, 59, -16725505, false);
		guiGraphics.drawString(this.font, LiupaixingdaoProcedure.execute(entity), -24, 67, -12529153, false);
		// From here, the x 60 and x 136 columns alternate in the source. For example, this line
		// and the next both sit on row y 3.
		guiGraphics.drawString(this.font, LiupaizhendaoProcedure.execute(entity), 60, 3, -16744193, false);
		guiGraphics.drawString(this.font, LiupailiandaoProcedure.execute(entity), 136, 3, -3145728, false);
		guiGraphics.drawString(this.font, LiupaishuidaoProcedure.execute(entity), 60, 11, -16742145, false);
		guiGraphics.drawString(this.font, LiupaiyandaoProcedure.execute(entity), 60, 19, -2992384, false);
		guiGraphics.drawString(this.font, LiupaitudaoProcedure.execute(entity), 60, 27, -8042496, false);
		guiGraphics.drawString(this.font, LiupaifengdaoProcedure.execute(entity), 60, 35, -4390951, false);
		guiGraphics.drawString(this.font, LiupaiguangdaoProcedure.execute(entity), 60, 43, -3983, false);
		guiGraphics.drawString(this.font, LiupaiandaoProcedure.execute(entity), 60, 51, -16777216, false);
		guiGraphics.drawString(this.font, LiupaiyingdaoProcedure.execute(entity), 60, 59, -13224394, false);
		guiGraphics.drawString(this.font, LiupailvdaoProcedure.execute(entity), 60, 67, -6422273, false);
		guiGraphics.drawString(this.font, LiupailidaoProcedure.execute(entity), 136, 11, -5409237, false);
		guiGraphics.drawString(this.font, LiupaishidaoProcedure.execute(entity), 136, 19, -17408, false);
		guiGraphics.drawString(this.font, LiupaihuadaoProcedure.execute(entity), 136, 27, -8816263, false);
		guiGraphics.drawString(this.font, LiupaitoudaoProcedure.execute(entity), 136, 35, -7105645, false);
		guiGraphics.drawString(this.font, LiupaiyundaoProcedure.execute(entity), 136, 43, -16711825, false);
		// Drawn in white (-1), unlike its neighbours in this column.
		guiGraphics.drawString(this.font, Liupaiyundao2Procedure.execute(entity), 136, 51, -1, false);
		guiGraphics.drawString(this.font, LiupaileidaoProcedure.execute(entity), 136, 59, -16719105, false);
		guiGraphics.drawString(this.font, LiupaixindaoProcedure.execute(entity), 136, 67, -2368549, false);
	}

	@Override
	public void init() {
		// Must run first: it computes leftPos and topPos from imageWidth/imageHeight. For example,
		// a height of 270 gives topPos (270-166)/2 = 52, which every widget position below depends
		// on.
		super.init();
		// The action copies x and y into locals and reads z from the field. It first sends id 0 to
		// the server, then calls the same handler on the client with the local player.
		button_empty = new PlainTextButton(this.leftPos + -63, this.topPos + 96, 25, 20, Component.translatable("gui.veldenia.uishuxingjingjie.button_empty"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new UishuxingjingjieButtonMessage(0, x, y, z));
			UishuxingjingjieButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty);
		// Same pattern with id 1. It sits on the far right, below the x 218 image buttons.
		button_empty1 = new PlainTextButton(this.leftPos + 215, this.topPos + 97, 25, 20, Component.translatable("gui.veldenia.uishuxingjingjie.button_empty1"), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new UishuxingjingjieButtonMessage(1, x, y, z));
			UishuxingjingjieButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}, this.font);
		this.addRenderableWidget(button_empty1);
		// 32x8 image button at the heading row, 7 pixels left of the label at x 165, y -30. Both
		// sprite slots use the same texture, so the button looks the same in every state.
		imagebutton_kongbai_ui = new ImageButton(this.leftPos + 158, this.topPos + -29, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new UishuxingjingjieButtonMessage(2, x, y, z));
			UishuxingjingjieButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			// Draws the chosen texture directly as a whole image stretched to width x height
			// (32x8), instead of the default sprite-atlas drawing.
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui);
		// Id 3, aligned with the heading at x 109 in the same way as id 2.
		imagebutton_kongbai_ui1 = new ImageButton(this.leftPos + 102, this.topPos + -29, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new UishuxingjingjieButtonMessage(3, x, y, z));
			UishuxingjingjieButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui1);
		// Id 4, aligned with the heading at x 49.
		imagebutton_kongbai_ui2 = new ImageButton(this.leftPos + 42, this.topPos + -29, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new UishuxingjingjieButtonMessage(4, x, y, z));
			UishuxingjingjieButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui2);
		// Id 5, aligned with the heading at x -7.
		imagebutton_kongbai_ui3 = new ImageButton(this.leftPos + -14, this.topPos + -29, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new UishuxingjingjieButtonMessage(5, x, y, z));
			UishuxingjingjieButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui3);
		// Id 6 is placed by the heading at x 224, y 14, in the right-hand column.
		imagebutton_kongbai_ui4 = new ImageButton(this.leftPos + 218, this.topPos + 15, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new UishuxingjingjieButtonMessage(6, x, y, z));
			UishuxingjingjieButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui4);
		// Id 7 is placed by the heading at x 225, y 62.
		imagebutton_kongbai_ui5 = new ImageButton(this.leftPos + 218, this.topPos + 63, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new UishuxingjingjieButtonMessage(7, x, y, z));
			UishuxingjingjieButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// Every widget is added through addRenderableWidget, which makes it both drawn and
		// clickable. A widget created without this call would neither appear nor receive clicks.
		this.addRenderableWidget(imagebutton_kongbai_ui5);
	}
}
