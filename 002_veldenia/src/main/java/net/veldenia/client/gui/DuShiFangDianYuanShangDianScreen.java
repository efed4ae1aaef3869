/*
 * Client-side container screen for a shop-style menu. It draws two background textures and six
 * labels, many of them outside the 176-by-239 container box. Hovering over one of 24 cells in a
 * 6-by-4 grid shows that cell's own translated tooltip. Two image buttons each report a fixed
 * index plus the menu's block coordinates, both to the server and to the local handler. The
 * constructor copies state from the menu. `init` must run its superclass version first, because
 * the button positions depend on `leftPos` and `topPos`.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.DuShiFangDianYuanShangDianButtonMessage;
import net.veldenia.world.inventory.DuShiFangDianYuanShangDianMenu;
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

public class DuShiFangDianYuanShangDianScreen extends AbstractContainerScreen<DuShiFangDianYuanShangDianMenu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block coordinates taken from the menu when the screen is built; both button handlers pass
	 * them on unchanged.
	 */
	private final int x, y, z;
	/**
	 * The player from the menu; it is the first argument of the local `handleButtonAction` call in
	 * each button.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	private ImageButton imagebutton_kongbai_ui;
	private ImageButton imagebutton_kongbai_ui1;

	public DuShiFangDianYuanShangDianScreen(DuShiFangDianYuanShangDianMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The superclass centres the box using these sizes: `leftPos = (width - imageWidth) / 2`.
		// On a 480-wide window that gives 152, and every offset below is added to that value.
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
		// The superclass draws the background, labels, slots and widgets first, so any tooltip
		// drawn afterwards appears on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Records whether any grid cell claimed the mouse, so the default slot tooltip is drawn
		// only as a fallback.
		boolean customTooltipShown = false;
		// The grid has columns starting at x offsets 0, 27, 54, 81, 108 and 135, each 24 wide, and
		// rows starting at y offsets 44, 68, 92 and 116, each 24 high. Strict comparisons make the
		// edges exclusive, so x offsets 24 to 27 fall in a gap. For example, mouseX = leftPos + 30
		// and mouseY = topPos + 50 hit only this row's second cell.
		if (mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_250kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_250yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_120kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_100kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_150kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_180kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Second row. Rows share their edge value, so mouseY = topPos + 68 matches neither the
		// first nor the second row.
		if (mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_680kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_50kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_350kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_320kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_180kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_350kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Third row; each check is independent, and because cells never overlap, at most one
		// tooltip is drawn per frame.
		if (mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_250kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_310kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_300kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_180kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_270kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_2000kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Fourth and last row, ending at y offset 140.
		if (mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_20kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_30kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_40kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_50kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_50kuai_yuan_shi2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.tooltip_jie_ge_50kuai_yuan_shi3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Only when the mouse is over no grid cell does the screen show the normal tooltip for a
		// hovered slot item.
		if (customTooltipShown == false) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any leftover tint and enables standard alpha blending, so transparent pixels in
		// the textures blend with what lies beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draws the whole 320-by-180 image at its native size (drawn size equals texture size). It
		// starts 82 pixels left of the box, so it spans roughly leftPos - 82 to leftPos + 238.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/shang_dian_.png"), this.leftPos - 82, this.topPos - 1, 0, 0, 320, 180, 320, 180);
		// Drawn after the first image, so this 256-by-256 texture lies over it, from leftPos - 52
		// to leftPos + 204.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/lian_gu_2.png"), this.leftPos - 52, this.topPos + 18, 0, 0, 256, 256, 256, 256);

		// Turns blending back off so later drawing is not blended unless it enables blending
		// itself.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW key code for Escape. Closing through the player also ends the container,
		// and returning true stops the key from reaching the superclass. All other keys follow the
		// default handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to leftPos/topPos, so -37 lies left of the box and 179
		// lies just past its 176-pixel width. The last argument turns off the text shadow. The
		// superclass version is not called, so the default title and inventory labels do not
		// appear.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.label_empty"), -37, 66, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.label_chi_kai"), -35, 114, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.label_empty1"), 179, 83, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.label_zhuan"), 179, 95, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.label_shang"), 179, 107, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.du_shi_fang_dian_yuan_shang_dian.label_dian"), 179, 119, -6724096, false);
	}

	@Override
	public void init() {
		// Must come first: the superclass init computes leftPos and topPos, which both button
		// positions use.
		super.init();
		// A 32-by-8 button spanning x offsets -43 to -11 and y offsets 67 to 75, so it covers the
		// area around the label drawn at (-37, 66).
		imagebutton_kongbai_ui = new ImageButton(this.leftPos - 43, this.topPos + 67, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			int z = this.z;
			{
				// Sends the action to the server and also runs the same handler directly on the
				// client, with the same index 0 and coordinates. This lets a client-side effect
				// happen without waiting for the server.
				PacketDistributor.sendToServer(new DuShiFangDianYuanShangDianButtonMessage(0, x, y, z));
				DuShiFangDianYuanShangDianButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			// Draws the whole texture scaled into the button's width and height, since the drawn
			// size equals the texture size. Both sprite states use the same image, so hover and
			// focus do not change the look.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		// Registering the widget makes the screen draw it and route clicks to it.
		this.addRenderableWidget(imagebutton_kongbai_ui);
		// Same as the first button except it sits at y offset 116, beside the label at (-35, 114),
		// and sends index 1.
		imagebutton_kongbai_ui1 = new ImageButton(this.leftPos - 43, this.topPos + 116, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			int z = this.z;
			{
				PacketDistributor.sendToServer(new DuShiFangDianYuanShangDianButtonMessage(1, x, y, z));
				// The index 1 is what distinguishes this button's action from the first one in the
				// message and the local handler.
				DuShiFangDianYuanShangDianButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// The same whole-texture drawing as the first button, so the two look alike apart
				// from their position.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		// Adds the second button after the first; the order matters only for focus and drawing
		// order, because the two do not overlap.
		this.addRenderableWidget(imagebutton_kongbai_ui1);
	}

}
