/*
 * Shows a shop container screen whose nominal 176×239 frame is overlaid by wider background art
 * and labels drawn outside it. Each frame, `render` checks the mouse against a 6-column by 4-row
 * grid of cells and shows one translated tooltip per cell, but only while `SDJG2Procedure` returns
 * true for the player. Three image buttons each send a `Shangdian8ButtonMessage` carrying their
 * index (0, 1 or 2) and the menu's block position to the server, then run the same handler
 * locally. The position and player come from the menu at construction and are read later by the
 * button lambdas.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.Shangdian8ButtonMessage;
import net.veldenia.procedures.SDJG2Procedure;
import net.veldenia.world.inventory.Shangdian8Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Implementing `ScreenAccessor` exposes `updateMenuState` as a hook that other code can call on
 * the open screen.
 */
public class Shangdian8Screen extends AbstractContainerScreen<Shangdian8Menu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position taken from the menu; every button message carries it unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while `updateMenuState` is running; false at all other times.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Kept as fields, but `init` replaces all three each time it runs, so these always point at
	 * the current widgets.
	 */
	private ImageButton imagebutton_kongbai_ui;
	private ImageButton imagebutton_kongbai_ui1;
	private ImageButton imagebutton_kongbai_ui2;

	/**
	 * The image size must be set here, before `init`, because the base class centres the frame
	 * from it. For example, a 400-wide window gives `leftPos` = (400 - 176) / 2 = 112.
	 */
	public Shangdian8Screen(Shangdian8Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 176;
		this.imageHeight = 239;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Calling `super.render` first draws the background, slots, widgets and labels, so the
		// tooltips below are painted on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Set when any grid cell shows its tooltip; it then suppresses the default slot tooltip at
		// the end of the method.
		boolean customTooltipShown = false;
		// Cells are 24 px square, with columns starting at x offsets 0, 27, 54, 81, 108 and 135
		// and rows starting at y offsets 44, 68, 92 and 116. All bounds are strict. So mouseX =
		// leftPos + 24 fails this cell (not < 24) and also the next one (not > 27). Likewise
		// mouseY = topPos + 68 lies in no row, so no two cells can match at once. Because `&&`
		// evaluates the procedure first, it runs for all 24 cells on every frame.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_250kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_250yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_120kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_100kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_150kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_180kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Second row, y from 68 to 92, with the same six column ranges as the first.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_680kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_50kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_350kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_320kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_180kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_350kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Third row, y from 92 to 116.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_250kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_310kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_300kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_180kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_270kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_2000kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Fourth row, y from 116 to 140; its right edge is leftPos + 159, inside the 176-wide
		// frame.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_20kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_30kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_40kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_50kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_50kuai_yuan_shi2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_8.tooltip_jie_ge_50kuai_yuan_shi3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Falls back to the vanilla hovered-slot tooltip only when no grid cell claimed the mouse,
		// so two tooltips never stack.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on standard alpha blending, so transparent
		// pixels in the PNGs show what is beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draws a 320×180 texture at 1:1 scale starting 82 px left of and 1 px above the frame.
		// Its right edge is therefore at leftPos + 238, well past the 176 px frame width.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/shang_dian_7.png"), this.leftPos + -82, this.topPos + -1, 0, 0, 320, 180, 320, 180);
		// A 256×256 overlay is drawn after the first texture so it lands on top; it starts 52 px
		// left of the frame and 18 px down.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/lian_gu_2.png"), this.leftPos + -52, this.topPos + 18, 0, 0, 256, 256, 256, 256);
		// Turns blending back off so later rendering does not inherit the state enabled above.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key code. `closeContainer` closes the screen and tells the server
		// the menu is closed, and returning true stops the key from reaching the base handler.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to (`leftPos`, `topPos`), so negative x places text left
		// of the frame over the wider art. -6724096 is the signed form of ARGB 0xFF996600, an
		// opaque colour, and false disables the text shadow. The labels at y 66, 90 and 114 sit
		// beside the buttons at topPos + 67, 91 and 116.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_8.label_empty"), -37, 66, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_8.label_chi_kai"), -35, 114, -6724096, false);
		// These four labels start at x 179, just past the 176 px frame, and are stacked 12 px
		// apart.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_8.label_empty1"), 179, 83, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_8.label_zhuan"), 179, 95, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_8.label_shang"), 179, 107, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_8.label_dian"), 179, 119, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_8.label_xian_shi_jie_ge"), -42, 90, -6724096, false);
	}

	@Override
	public void init() {
		// `super.init` computes `leftPos` and `topPos` from the window size, so it must run before
		// the buttons below are positioned from them. `init` runs again on resize, which rebuilds
		// the buttons.
		super.init();
		// The button is 32×8 at leftPos - 43, topPos + 67. Both sprite slots use the same texture,
		// so hovering or focus does not change its look. The click handler sends index 0 to the
		// server first and then calls the same handler with the client-side player, so the action
		// runs on both sides.
		imagebutton_kongbai_ui = new ImageButton(this.leftPos + -43, this.topPos + 67, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
					// These locals shadow the fields with the same values; `z` is read straight
					// from the field.
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new Shangdian8ButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
					Shangdian8ButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Passing width and height as both the region size and the texture size maps the
				// whole image onto the 32×8 button, chosen by the active and hovered-or-focused
				// state.
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		// Registering the widget makes it drawn and clickable; without this call the button would
		// exist but never appear.
		this.addRenderableWidget(imagebutton_kongbai_ui);
		// Index 1 is the bottom button at topPos + 116, so indices do not follow vertical order: 0
		// is at 67, 2 at 91 and 1 at 116.
		imagebutton_kongbai_ui1 = new ImageButton(this.leftPos + -43, this.topPos + 116, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new Shangdian8ButtonMessage(1, x, y, z), new CustomPacketPayload[0]);
					Shangdian8ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui1);
		// Index 2 is the middle button at topPos + 91, beside the label drawn at y 90. Its click
		// path is otherwise identical to the other two.
		imagebutton_kongbai_ui2 = new ImageButton(this.leftPos + -43, this.topPos + 91, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new Shangdian8ButtonMessage(2, x, y, z), new CustomPacketPayload[0]);
					Shangdian8ButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0f, 0f, this.width, this.height, this.width, this.height);
			}
		};
		// Registered last, but draw order does not matter here because the three buttons do not
		// overlap.
		this.addRenderableWidget(imagebutton_kongbai_ui2);
	}
}
