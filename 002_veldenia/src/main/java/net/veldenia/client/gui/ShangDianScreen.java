/*
 * A client-side container screen for ShangDianMenu that draws two background textures, a set of
 * fixed text labels, a 6 by 4 grid of hover tooltips and three image buttons. The world, block
 * position and player are copied from the menu when the screen is built and reused by every later
 * call. Each frame, render lets the parent draw the panel and widgets, then tests each grid cell
 * against the mouse, with each test gated by SDJG2Procedure.execute(entity). The normal slot
 * tooltip is used only when no cell matched. Each button sends its index and the stored position
 * to the server and also runs the same action locally.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.ShangDianButtonMessage;
import net.veldenia.procedures.SDJG2Procedure;
import net.veldenia.world.inventory.ShangDianMenu;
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

/**
 * The screen keeps no state of its own beyond the values copied from the menu and the three button
 * references; everything drawn is recomputed each frame from leftPos, topPos and the mouse.
 */
public class ShangDianScreen extends AbstractContainerScreen<ShangDianMenu> implements VeldeniaModScreens.ScreenAccessor {
	/**
	 * World, position and player are taken from the menu in the constructor and passed unchanged
	 * to the tooltip check and to every button message.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set and cleared inside updateMenuState with no work between, so outside that call it is
	 * always false.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * The three buttons are created in init, which the screen framework calls again on resize, so
	 * these fields are replaced each time rather than built once.
	 */
	private ImageButton imagebutton_kongbai_ui;
	private ImageButton imagebutton_kongbai_ui1;
	private ImageButton imagebutton_kongbai_ui2;

	public ShangDianScreen(ShangDianMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen centres the panel from these sizes, roughly leftPos = (width -
		// 176) / 2, and every offset below is measured from that corner.
		this.imageWidth = 176;
		this.imageHeight = 239;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// The method body is empty between the flag writes, so an update from the menu changes
		// nothing on this screen.
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The parent call draws the background, widgets and slots first, so any tooltip drawn
		// below lands on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Records whether a grid tooltip was drawn, so the default slot tooltip is skipped and the
		// two never overlap.
		boolean customTooltipShown = false;
		// The grid has columns starting at 0, 27, 54, 81, 108 and 135, each 24 pixels wide, and
		// rows starting at 44, 68, 92 and 116, each 24 high. All bounds are strict, so the edge
		// pixels belong to no cell and at most one cell can match. For example, a mouse at
		// leftPos+30, topPos+70 falls in column 27..51 and row 68..92 and shows the tooltip
		// checked at 80. The procedure is evaluated before the mouse test, so it runs once per
		// cell on every frame.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_250kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_250yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_120kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_100kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_150kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_180kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Second row of cells, from topPos+68 to topPos+92; a mouse exactly at topPos+68 matches
		// neither this row nor the first.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_680kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_50kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_350kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_320kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_180kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_350kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Third row of cells, from topPos+92 to topPos+116, using the same six column ranges.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_250kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_310kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_300kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_180kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_270kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_2000kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Fourth and last row of cells, from topPos+116 to topPos+140.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_20kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_30kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_40kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_50kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_50kuai_yuan_shi2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shang_dian.tooltip_jie_ge_50kuai_yuan_shi3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Falls back to the usual hovered-slot tooltip only when none of the 24 cells produced
		// one.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white and blending is enabled so the PNGs draw with
		// their own alpha; disabling blend afterwards keeps later draws unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 320 by 180 texture is drawn 1:1 starting 82 pixels left of the panel, so it spans
		// leftPos-82 to leftPos+238 and extends well past the 176-pixel imageWidth on both sides.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/shang_dian_7.png"), this.leftPos - 82, this.topPos - 1, 0, 0, 320, 180, 320, 180);
		// The second texture is 256 by 256 and is drawn over the first, starting at leftPos-52,
		// topPos+18.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/lian_gu_2.png"), this.leftPos - 52, this.topPos + 18, 0, 0, 256, 256, 256, 256);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape. The container is closed through the player, and
		// returning true stops the parent from handling the key as well.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Label coordinates are relative to the panel corner. Negative x places text left of the panel
	 * and 179 places it just past the right edge of the 176-pixel width. All labels use the same
	 * colour value with no shadow.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The labels at y 66, 114 and 90 sit beside the buttons at topPos+67, +116 and +91, one
		// pixel above each.
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.shang_dian.label_empty"), -37, 66, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.shang_dian.label_chi_kai"), -35, 114, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.shang_dian.label_empty1"), 179, 83, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.shang_dian.label_zhuan"), 179, 95, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.shang_dian.label_shang"), 179, 107, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.shang_dian.label_dian"), 179, 119, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.shang_dian.label_xian_shi_jie_ge"), -42, 90, -6724096, false);
	}

	@Override
	public void init() {
		// The parent init computes leftPos and topPos, so the buttons must be created after this
		// call or they would be placed from stale values.
		super.init();
		// Button index 0 is 32 by 8 pixels at leftPos-43, topPos+67; both sprite states use the
		// same texture, so hovering does not change its look.
		this.imagebutton_kongbai_ui = new ImageButton(this.leftPos - 43, this.topPos + 67, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			// The locals shadow the fields with the same values; z is read directly from the
			// field.
			int x = ShangDianScreen.this.x;
			int y = ShangDianScreen.this.y;
			// The message goes to the server and the same index and position are handled on the
			// client at once, so both sides run the action for one click.
			PacketDistributor.sendToServer(new ShangDianButtonMessage(0, x, y, z));
			ShangDianButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			// Overridden to stretch the whole texture to the 32 by 8 widget size instead of
			// drawing it at its native size.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui);
		// Button index 1 is the lowest of the three, at topPos+116, so the indices do not follow
		// the vertical order: 0 is at 67, 2 is at 91 and 1 is at 116.
		this.imagebutton_kongbai_ui1 = new ImageButton(this.leftPos - 43, this.topPos + 116, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = ShangDianScreen.this.x;
			int y = ShangDianScreen.this.y;
			PacketDistributor.sendToServer(new ShangDianButtonMessage(1, x, y, z));
			ShangDianButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui1);
		// Button index 2 sits between the other two at topPos+91, next to the label drawn at y 90.
		this.imagebutton_kongbai_ui2 = new ImageButton(this.leftPos - 43, this.topPos + 91, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = ShangDianScreen.this.x;
			int y = ShangDianScreen.this.y;
			PacketDistributor.sendToServer(new ShangDianButtonMessage(2, x, y, z));
			ShangDianButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		// Only widgets registered here are drawn and receive clicks; a button that is built but
		// not added would never appear.
		this.addRenderableWidget(imagebutton_kongbai_ui2);
	}
}
