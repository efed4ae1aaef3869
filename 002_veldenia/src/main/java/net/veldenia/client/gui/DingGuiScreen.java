/*
 * Client screen for a container menu that draws layered background art and two stacked bar gauges
 * tied to a block position. The world, position and player are copied from the menu once, and on
 * every frame renderBg asks twenty boolean procedures about that position and draws the bar image
 * for each one that answers true, at one of two fixed spots. The screen keeps no gauge state of
 * its own, so what shows follows the procedures' answers frame by frame. Escape closes the
 * container through the player, and one translated label replaces the default titles.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.procedures.DingJinDu10Procedure;
import net.veldenia.procedures.DingJinDu1Procedure;
import net.veldenia.procedures.DingJinDu2Procedure;
import net.veldenia.procedures.DingJinDu3Procedure;
import net.veldenia.procedures.DingJinDu4Procedure;
import net.veldenia.procedures.DingJinDu5Procedure;
import net.veldenia.procedures.DingJinDu6Procedure;
import net.veldenia.procedures.DingJinDu7Procedure;
import net.veldenia.procedures.DingJinDu8Procedure;
import net.veldenia.procedures.DingJinDu9Procedure;
import net.veldenia.procedures.DingZhenYuan10Procedure;
import net.veldenia.procedures.DingZhenYuan1Procedure;
import net.veldenia.procedures.DingZhenYuan2Procedure;
import net.veldenia.procedures.DingZhenYuan3Procedure;
import net.veldenia.procedures.DingZhenYuan4Procedure;
import net.veldenia.procedures.DingZhenYuan5Procedure;
import net.veldenia.procedures.DingZhenYuan6Procedure;
import net.veldenia.procedures.DingZhenYuan7Procedure;
import net.veldenia.procedures.DingZhenYuan8Procedure;
import net.veldenia.procedures.DingZhenYuan9Procedure;
import net.veldenia.world.inventory.DingGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DingGuiScreen extends AbstractContainerScreen<DingGuiMenu> implements VeldeniaModScreens.ScreenAccessor {
	/**
	 * Copied once from the menu; the position is passed unchanged to all twenty gauge procedures
	 * on every frame, so they report on the block the menu was opened for.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	public DingGuiScreen(DingGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the box that the container screen centres in init: on a 480x270 scaled window
		// leftPos is (480-176)/2 = 152 and topPos is (270-166)/2 = 52, and the background art is
		// drawn partly outside this box.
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
		// super.render draws the background, slots and labels first; the tooltip comes after so it
		// sits on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any tint left by earlier drawing so the textures show their own colours at full
		// alpha.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending lets transparent pixels in these images show the layers beneath; it is switched
		// off again at the end of the method.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit draws the whole texture at 1:1, with u and v at 0 and the size equal to the
		// texture size; this 256x256 base sits 44 left of and 35 above the box, so with leftPos
		// 152 it starts at x 108.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/gu_shi_ui.png"), this.leftPos - 44, this.topPos - 35, 0, 0, 256, 256, 256, 256);
		// The 352x176 frame is drawn second, so it covers the base wherever the two overlap.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/gu_cai_lian_zhi_ui.png"), this.leftPos - 89, this.topPos - 38, 0, 0, 352, 176, 352, 176);
		// Ten checks all draw a 55x84 bar at the same spot, procedure n showing
		// jin_du_tiao_(11-n); every check that is true draws, so if 3 and 7 both pass,
		// jin_du_tiao_4 from the later check ends on top.
		if (DingJinDu1Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_10.png"), this.leftPos + 49, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (DingJinDu2Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_9.png"), this.leftPos + 49, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (DingJinDu3Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_8.png"), this.leftPos + 49, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (DingJinDu4Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_7.png"), this.leftPos + 49, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (DingJinDu5Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_6.png"), this.leftPos + 49, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (DingJinDu6Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_5.png"), this.leftPos + 49, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (DingJinDu7Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_4.png"), this.leftPos + 49, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (DingJinDu8Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_3.png"), this.leftPos + 49, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (DingJinDu9Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_2.png"), this.leftPos + 49, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		if (DingJinDu10Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/jin_du_tiao_1.png"), this.leftPos + 49, this.topPos - 6, 0, 0, 55, 84, 55, 84);
		// The second gauge is 16x53 at leftPos+143: procedures 1 to 9 map to
		// zhen_yuan_li_tiao_(10-n), so procedure 4 shows tiao_6, and overlapping images stack in
		// the same later-on-top order.
		if (DingZhenYuan1Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/zhen_yuan_li_tiao_9.png"), this.leftPos + 143, this.topPos + 1, 0, 0, 16, 53, 16, 53);
		if (DingZhenYuan2Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/zhen_yuan_li_tiao_8.png"), this.leftPos + 143, this.topPos + 1, 0, 0, 16, 53, 16, 53);
		if (DingZhenYuan3Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/zhen_yuan_li_tiao_7.png"), this.leftPos + 143, this.topPos + 1, 0, 0, 16, 53, 16, 53);
		if (DingZhenYuan4Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/zhen_yuan_li_tiao_6.png"), this.leftPos + 143, this.topPos + 1, 0, 0, 16, 53, 16, 53);
		if (DingZhenYuan5Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/zhen_yuan_li_tiao_5.png"), this.leftPos + 143, this.topPos + 1, 0, 0, 16, 53, 16, 53);
		if (DingZhenYuan6Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/zhen_yuan_li_tiao_4.png"), this.leftPos + 143, this.topPos + 1, 0, 0, 16, 53, 16, 53);
		if (DingZhenYuan7Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/zhen_yuan_li_tiao_3.png"), this.leftPos + 143, this.topPos + 1, 0, 0, 16, 53, 16, 53);
		if (DingZhenYuan8Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/zhen_yuan_li_tiao_2.png"), this.leftPos + 143, this.topPos + 1, 0, 0, 16, 53, 16, 53);
		if (DingZhenYuan9Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/zhen_yuan_li_tiao_1.png"), this.leftPos + 143, this.topPos + 1, 0, 0, 16, 53, 16, 53);
		if (DingZhenYuan10Procedure.execute(world, x, y, z))
			guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/zhen_yuan_li_tiao_.png"), this.leftPos + 143, this.topPos + 1, 0, 0, 16, 53, 16, 53);
		// Turns blending back off so drawing that follows the background is not affected by this
		// state.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key code; closing through the player also tells the server the
		// container is closed, and returning true stops any other handling of the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Overriding this without calling super means the screen title and inventory title are not
		// drawn; coordinates are relative to the box, so y -5 sits just above its top edge, and
		// false turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.ding_gui.label_tong_lian_ding"), 80, -5, -6724096, false);
	}

	@Override
	public void init() {
		// The super call computes leftPos and topPos from the image size set in the constructor,
		// and every blit position in renderBg depends on them.
		super.init();
	}
}
