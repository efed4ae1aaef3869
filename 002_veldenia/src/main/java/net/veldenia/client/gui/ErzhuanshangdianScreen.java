/*
 * Client-side container screen that draws two background textures and a column of labels, and
 * places three small image buttons and a 6×4 grid of hover areas around the container. Each button
 * click sends an ErzhuanshangdianButtonMessage carrying the button id and the container's x, y, z
 * to the server, then runs ErzhuanshangdianButtonMessage.handleButtonAction with the same values
 * on the client. During render, a cell's tooltip appears only when the cursor is inside it and
 * SDJG2Procedure.execute(entity) returns true. If no cell tooltip is drawn, the normal slot
 * tooltip is drawn instead.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.ErzhuanshangdianButtonMessage;
import net.veldenia.procedures.SDJG2Procedure;
import net.veldenia.world.inventory.ErzhuanshangdianMenu;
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

public class ErzhuanshangdianScreen extends AbstractContainerScreen<ErzhuanshangdianMenu> implements VeldeniaModScreens.ScreenAccessor {
	/**
	 * Copied from the menu in the constructor; x and y feed the button messages and entity is
	 * passed to SDJG2Procedure and handleButtonAction.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	private ImageButton imagebutton_kongbai_ui;
	private ImageButton imagebutton_kongbai_ui1;
	private ImageButton imagebutton_kongbai_ui2;

	/**
	 * imageWidth and imageHeight must be set here, before init, because
	 * AbstractContainerScreen.init centres leftPos and topPos using them.
	 */
	public ErzhuanshangdianScreen(ErzhuanshangdianMenu container, Inventory inventory, Component text) {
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
		// super.render draws the background, the widgets and the slots first, so the tooltips
		// below are painted on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;

		// Cells are 24 pixels square: column left edges are 0, 27, 54, 81, 108 and 135, and row
		// tops are 44, 68, 92 and 116. The comparisons are strict, so the edge pixels belong to no
		// cell; for example, mouseY = topPos+68 matches neither the first nor the second row. The
		// procedure is the first operand of every check, so it runs 24 times per frame. Example:
		// the cursor at (leftPos+30, topPos+100) falls in column 27–51 and row 92–116, which is
		// the second cell of the third row.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_250kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_250yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_120kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_100kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_150kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_180kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Second row, y from 68 to 92; the six columns use the same edges as the first row.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_680kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_50kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_350kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_320kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_180kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_350kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Third row, y from 92 to 116.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_250kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_310kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_300kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_180kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_270kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_2000kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Fourth and last row, y from 116 to 140.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_20kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_30kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_40kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_50kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_50kuai_yuan_shi2"), mouseX, mouseY);
			customTooltipShown = true;
		}

		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.erzhuanshangdian.tooltip_jie_ge_50kuai_yuan_shi3"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// The cells never overlap, so at most one custom tooltip is drawn. This flag stops the
		// vanilla item tooltip from drawing over it.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Reset the shader colour to opaque white so the textures are not tinted by a colour left
		// from earlier drawing. Blending is enabled so that transparent pixels in the PNGs show
		// through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		// 背景贴图
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/shang_dian_7.png"), this.leftPos - 82, this.topPos - 1, 0, 0, 320, 180, 320, 180);
		// Drawn second, so this 256×256 texture covers the first one wherever they overlap.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/lian_gu_2.png"), this.leftPos - 52, this.topPos + 18, 0, 0, 256, 256, 256, 256);

		// Blending is turned off again so that it does not carry over into the rendering that
		// follows.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW key code for Escape. Returning true marks the key as handled after the
		// container is closed.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key is passed on unchanged, so the default screen key handling still
		// applies.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to leftPos/topPos. The negative x values put these texts
		// left of the image area, and the labels at x 179 sit just past its right edge. The false
		// argument draws the text without a shadow.
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.erzhuanshangdian.label_empty"), -37, 66, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.erzhuanshangdian.label_chi_kai"), -37, 114, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.erzhuanshangdian.label_san"), 179, 83, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.erzhuanshangdian.label_zhuan"), 179, 95, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.erzhuanshangdian.label_shang"), 179, 107, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.erzhuanshangdian.label_dian"), 179, 119, -6724096, false);
		guiGraphics.drawString(font, Component.translatable("gui.veldenia.erzhuanshangdian.label_xian_shi_jie_ge"), -42, 90, -6724096, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos, so it has to run before the buttons are placed
		// relative to them.
		super.init();

		// The button's 32×8 area at (-43, 67) lies on the label drawn at (-37, 66). It sends id 0.
		imagebutton_kongbai_ui = new ImageButton(this.leftPos + -43, this.topPos + 67, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			// These locals shadow nothing used afterwards; they only copy the menu coordinates
			// into the message, and z is read straight from the field.
			int x = this.x, y = this.y;
			// The message goes to the server, and the same action is then run on the client with
			// the client's own player entity. Both sides therefore handle the click.
			PacketDistributor.sendToServer(new ErzhuanshangdianButtonMessage(0, x, y, z));
			ErzhuanshangdianButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Both sprites are the same texture, so the button looks the same whether it is
				// active, hovered or focused. The whole texture is stretched to the button's width
				// and height.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// Registering the widget makes it both drawn and clickable. It is rebuilt on each init,
		// for example after a window resize.
		addRenderableWidget(imagebutton_kongbai_ui);

		// Placed at y 115 over the label drawn at y 114, and sends id 1. Its ids do not follow its
		// vertical order: the middle button (y 91) sends id 2.
		imagebutton_kongbai_ui1 = new ImageButton(this.leftPos + -43, this.topPos + 115, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x, y = this.y;
			PacketDistributor.sendToServer(new ErzhuanshangdianButtonMessage(1, x, y, z));
			ErzhuanshangdianButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		addRenderableWidget(imagebutton_kongbai_ui1);

		// Placed at y 91 over the label drawn at (-42, 90), between the other two buttons. It
		// sends id 2.
		imagebutton_kongbai_ui2 = new ImageButton(this.leftPos + -43, this.topPos + 91, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x, y = this.y;
			PacketDistributor.sendToServer(new ErzhuanshangdianButtonMessage(2, x, y, z));
			ErzhuanshangdianButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Same fixed-texture drawing as the other two buttons, so this one has no hover
				// feedback either.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		addRenderableWidget(imagebutton_kongbai_ui2);
	}
}
