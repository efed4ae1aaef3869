/*
 * Draws a client-side container screen for Shangdian5Menu with two background textures, seven text
 * labels, three image buttons and a six-by-four grid of hover zones that show translated tooltips.
 * The constructor copies the world, position and player from the menu. Each button click sends its
 * index and that position to the server as a Shangdian5ButtonMessage, then runs
 * Shangdian5ButtonMessage.handleButtonAction locally with the same arguments. Grid tooltips appear
 * only while SDJG2Procedure.execute(entity) returns true, and a shown grid tooltip replaces the
 * default slot tooltip for that frame.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.Shangdian5ButtonMessage;
import net.veldenia.procedures.SDJG2Procedure;
import net.veldenia.world.inventory.Shangdian5Menu;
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

public class Shangdian5Screen extends AbstractContainerScreen<Shangdian5Menu> implements VeldeniaModScreens.ScreenAccessor {
	/**
	 * Copied once from the menu in the constructor. Button handlers read these values and pass
	 * them on unchanged, so every message carries the position the menu was opened with.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set to true only for the duration of updateMenuState and false at every other time.
	 */
	private boolean menuStateUpdateActive = false;

	/**
	 * Created in init and registered as renderable widgets. Each field names one of the three 32
	 * by 8 buttons left of the panel.
	 */
	private ImageButton imagebutton_kongbai_ui;
	private ImageButton imagebutton_kongbai_ui1;
	private ImageButton imagebutton_kongbai_ui2;

	public Shangdian5Screen(Shangdian5Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These must be set here, before init runs, because AbstractContainerScreen.init centres
		// the panel from imageWidth and imageHeight to compute leftPos and topPos. All later
		// offsets in this class are measured from those values.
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
		// Calling super first draws the background, the slots, the labels and the widgets, so the
		// tooltips below are drawn on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// The hover zones form a grid with columns at x offsets 0, 27, 54, 81, 108 and 135 and
		// rows at y offsets 44, 68, 92 and 116. Each cell spans 24 units. Because every comparison
		// is strict, adjacent rows never overlap and at most one zone matches per frame. For
		// example, a mouse at leftPos+30 and topPos+70 falls only in the second column of the
		// second row. SDJG2Procedure.execute sits first in each condition, so it is evaluated for
		// all 24 checks every frame.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_250kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_250yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_120kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_100kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_150kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_180kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This is the second row, y offsets 68 to 92. A mouse exactly on a shared edge such as
		// topPos+68 matches no zone.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_680kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_50kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_350kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_320kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_180kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_350kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This is the third row, y offsets 92 to 116.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_250kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_310kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_300kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_180kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_270kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_2000kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This is the fourth and last row, y offsets 116 to 140.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_20kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_30kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_40kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_50kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_50kuai_yuan_shi2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_5.tooltip_jie_ge_50kuai_yuan_shi3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The default item tooltip is drawn only when no grid zone matched. This keeps two
		// tooltips from stacking on the same frame.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The shader colour is reset to opaque white so the textures draw with their own colours.
		// Blending is enabled so their transparency applies.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Both textures extend past the 176-unit panel, starting 82 and 52 units left of leftPos.
		// This one is drawn first, so the next blit covers it where they overlap.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/shang_dian_7.png"), this.leftPos + -82, this.topPos + -1, 0, 0, 320, 180, 320, 180);
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/lian_gu_2.png"), this.leftPos + -52, this.topPos + 18, 0, 0, 256, 256, 256, 256);

		// Blending is turned back off after the two blits so that later rendering is not drawn
		// with it enabled.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 closes the container directly and returns true, so the key is not passed on
		// to the parent handler. All other keys go to the parent handler.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel origin. Negative x places these labels left
		// of the panel beside the buttons, and x 179 places the four stacked labels just past the
		// 176-unit width. Every label uses the same packed colour and no shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_5.label_empty"), -37, 66, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_5.label_chi_kai"), -35, 114, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_5.label_empty1"), 179, 83, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_5.label_zhuan"), 179, 95, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_5.label_shang"), 179, 107, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_5.label_dian"), 179, 119, -6724096, false);
		// At y 90 this label sits beside the button at topPos+91. The label at y 66 sits beside
		// the button at topPos+67, and the label at y 114 sits beside the button at topPos+116.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_5.label_xian_shi_jie_ge"), -42, 90, -6724096, false);
	}

	@Override
	public void init() {
		// super.init sets leftPos and topPos. The buttons must be built after this call because
		// their positions are offsets from those values.
		super.init();
		// This button is the top one at y offset 67 and sends index 0. Both sprite slots use the
		// same texture, so its look does not change on hover or focus.
		imagebutton_kongbai_ui = new ImageButton(this.leftPos + -43, this.topPos + 67, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			// These locals shadow the position fields with the same values. The z used below is
			// read directly from the field.
			int x = this.x;
			int y = this.y;
			// The server receives the index and position in a message. The next line runs the same
			// action immediately on the client, so it happens on both sides.
			PacketDistributor.sendToServer(new Shangdian5ButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
			Shangdian5ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			// Because the texture size arguments equal the widget's width and height, the whole
			// image is mapped onto the 32 by 8 button area rather than a sub-region.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui);
		// This button sends index 1 but is placed lowest, at y offset 116. The indices therefore
		// do not follow the vertical order of the buttons.
		imagebutton_kongbai_ui1 = new ImageButton(this.leftPos + -43, this.topPos + 116, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Shangdian5ButtonMessage(1, x, y, z), new CustomPacketPayload[0]);
			Shangdian5ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui1);
		// This button sends index 2 and sits between the other two, at y offset 91. A handler that
		// dispatches on the index must match this order, not the on-screen order.
		imagebutton_kongbai_ui2 = new ImageButton(this.leftPos + -43, this.topPos + 91, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Shangdian5ButtonMessage(2, x, y, z), new CustomPacketPayload[0]);
			Shangdian5ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui2);
	}
}
