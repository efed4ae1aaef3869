/*
 * A shop-style container screen for Shangdian6Menu that draws two background textures, a few
 * translated labels and three small image buttons, mostly outside the 176-pixel panel. Each button
 * sends a Shangdian6ButtonMessage with its index and the menu's block position to the server, then
 * runs the same action on the client player. While SDJG2Procedure.execute(entity) is true,
 * hovering one cell of a six-column, four-row grid shows a translated tooltip for that cell in
 * place of the normal slot tooltip. World, position and player are copied from the menu once and
 * never reassigned.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.Shangdian6ButtonMessage;
import net.veldenia.procedures.SDJG2Procedure;
import net.veldenia.world.inventory.Shangdian6Menu;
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
 * Implements the mod's ScreenAccessor so code outside this class can push element state into the
 * screen through updateMenuState.
 */
public class Shangdian6Screen extends AbstractContainerScreen<Shangdian6Menu> implements VeldeniaModScreens.ScreenAccessor {
	/**
	 * Copied from the menu in the constructor; the button handlers send x, y and z as the position
	 * of the menu.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	/**
	 * Buttons are rebuilt on every init call, so these fields always hold the widgets added by the
	 * latest init.
	 */
	private ImageButton imagebutton_kongbai_ui;
	private ImageButton imagebutton_kongbai_ui1;
	private ImageButton imagebutton_kongbai_ui2;

	public Shangdian6Screen(Shangdian6Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set after super so the later init can centre the panel on these sizes when it computes
		// leftPos and topPos.
		this.imageWidth = 176;
		this.imageHeight = 239;
	}

	/**
	 * The flag is raised and lowered with nothing in between, so calls currently leave the screen
	 * unchanged.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The parent draws the background, slots, labels and widgets first, so any tooltip drawn
		// below lands on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Records whether a grid tooltip was drawn this frame, so the slot tooltip at the end is
		// skipped and two tooltips never overlap.
		boolean customTooltipShown = false;
		// Top-left cell of the grid: columns start at 0, 27, 54, 81, 108 and 135 and are 24 pixels
		// wide, rows start at 44, 68, 92 and 116. All bounds are strict, so a mouse exactly on
		// leftPos + 24 or in the gap up to leftPos + 27 matches no cell.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_250kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Example: mouse at leftPos + 30, topPos + 50 passes 30 > 27, 30 < 51, 50 > 44 and 50 <
		// 68, so only this cell's tooltip shows. The procedure is called again for every cell, up
		// to 24 times per frame.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_250yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_120kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_100kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_150kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 44 && mouseY < topPos + 68) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_180kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Second row. Rows share edges, so mouseY equal to topPos + 68 fails both this row's lower
		// test and the first row's upper test and shows nothing.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_680kuai_yuan"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_50kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_350kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_320kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_180kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 68 && mouseY < topPos + 92) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_350kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Third row, from topPos + 92 to topPos + 116 exclusive.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_250kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_310kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_300kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_180kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_270kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 92 && mouseY < topPos + 116) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_2000kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Fourth and last row; its cells end at topPos + 140.
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 0 && mouseX < leftPos + 24 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_20kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 27 && mouseX < leftPos + 51 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_30kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 54 && mouseX < leftPos + 78 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_40kuai_yuan_shi"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 81 && mouseX < leftPos + 105 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_50kuai_yuan_shi1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 108 && mouseX < leftPos + 132 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_50kuai_yuan_shi2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (SDJG2Procedure.execute(entity) && mouseX > leftPos + 135 && mouseX < leftPos + 159 && mouseY > topPos + 116 && mouseY < topPos + 140) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.veldenia.shangdian_6.tooltip_jie_ge_50kuai_yuan_shi3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Falls back to the normal hovered-slot tooltip only when no grid cell matched.
		if (!customTooltipShown)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the shader colour to opaque white so the textures are not tinted by earlier
		// drawing, and enables blending so their transparent pixels show what lies behind.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 320 by 180 texture is drawn at full size, starting 82 pixels left of the panel and
		// reaching 62 pixels past its right edge (320 - 82 - 176).
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/shang_dian_7.png"), this.leftPos - 82, this.topPos - 1, 0, 0, 320, 180, 320, 180);
		// Second 256 by 256 layer, shifted 52 pixels left and 18 down, drawn over the first.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/lian_gu_2.png"), this.leftPos - 52, this.topPos + 18, 0, 0, 256, 256, 256, 256);
		// Blending is switched off again so later rendering is not affected by the state set
		// above.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape; closing through the player also tells the server to
		// close the menu, and returning true stops the parent from handling the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to leftPos and topPos; negative x places text left of the
		// panel. This label sits one pixel above button 0 at (-43, 67) so it reads over that
		// button.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_6.label_empty"), -37, 66, -6724096, false);
		// Sits over button 1 at y 116.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_6.label_chi_kai"), -35, 114, -6724096, false);
		// These four labels form a column just right of the panel at x 179, spaced 12 pixels
		// apart.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_6.label_empty1"), 179, 83, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_6.label_zhuan"), 179, 95, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_6.label_shang"), 179, 107, -6724096, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_6.label_dian"), 179, 119, -6724096, false);
		// Sits over button 2 at y 91.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.shangdian_6.label_xian_shi_jie_ge"), -41, 90, -6724096, false);
	}

	@Override
	public void init() {
		// Must run first, because the parent's init computes leftPos and topPos, which every
		// button position below depends on.
		super.init();
		// Button index 0, 32 by 8 pixels; both sprite entries use the same texture, so active and
		// inactive states look alike.
		imagebutton_kongbai_ui = new ImageButton(this.leftPos + -43, this.topPos + 67, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
					// Local copies shadow the fields; z is read from the field directly, so all
					// three values sent match the menu's position.
					int x = this.x;
					int y = this.y;
					// The packet goes to the server first; the direct call then runs the same
					// index on the client player so the client reacts without waiting for the
					// server.
					PacketDistributor.sendToServer(new Shangdian6ButtonMessage(0, x, y, z));
					Shangdian6ButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int i, int j, float deltaTicks) {
				// Replaces the default sprite drawing: the whole texture is treated as width by
				// height and drawn once at the button's size and position.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui);
		// Index 1 is placed lowest, at y 116, so top to bottom the buttons read 0, 2, 1 and match
		// the labels drawn over them.
		imagebutton_kongbai_ui1 = new ImageButton(this.leftPos + -43, this.topPos + 116, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new Shangdian6ButtonMessage(1, x, y, z));
					Shangdian6ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int i, int j, float deltaTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui1);
		// Index 2, at y 91 and one pixel further left than the other two buttons.
		imagebutton_kongbai_ui2 = new ImageButton(this.leftPos + -44, this.topPos + 91, 32, 8,
				new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new Shangdian6ButtonMessage(2, x, y, z));
					Shangdian6ButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int i, int j, float deltaTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui2);
	}
}
