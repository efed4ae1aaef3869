/*
 * Shows a container screen on the client with a 320 by 180 panel, a preview of the player's chosen
 * entity and one of a world-chosen entity, and rows of text gated by three boolean procedures.
 * Everything is placed relative to leftPos and topPos, which super.init derives from the 176 by
 * 166 size set in the constructor. Two blank buttons each send their id and the stored position to
 * the server and also run the handler on the client.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.Renwuduihuajiemian15ButtonMessage;
import net.veldenia.procedures.Rw15dy1Procedure;
import net.veldenia.procedures.Rw15dy2Procedure;
import net.veldenia.procedures.Rw15dy3Procedure;
import net.veldenia.procedures.Rwneunpcxianshi15Procedure;
import net.veldenia.procedures.ShuxingmianbanjuesexianshiProcedure;
import net.veldenia.world.inventory.Renwuduihuajiemian15Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class Renwuduihuajiemian15Screen extends AbstractContainerScreen<Renwuduihuajiemian15Menu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private ImageButton imagebutton_kongbai_ui;
	private ImageButton imagebutton_kongbai_ui1;

	public Renwuduihuajiemian15Screen(Renwuduihuajiemian15Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// This size is what leftPos and topPos are centred from. On an 800 by 450 window they
		// become (800 - 176) / 2 = 312 and (450 - 166) / 2 = 142.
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
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Each preview is looked up afresh every frame and is drawn only when the result is a
		// LivingEntity, so null draws nothing. The tooltip pass follows so it lies on top.
		if (ShuxingmianbanjuesexianshiProcedure.execute(entity) instanceof LivingEntity _entage)
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 62, this.topPos + 166, 62, 0, 0, _entage);
		if (Rwneunpcxianshi15Procedure.execute(world) instanceof LivingEntity _entage)
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 230, this.topPos + 166, 60, 0, 0, _entage);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Blending is enabled around the blit so the texture's alpha shows through, and disabled
		// again to leave later drawing unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture is copied at full 320 by 180 size from leftPos - 75, topPos + 64. With
		// leftPos 312 and topPos 142 it covers x 237 to 557 and y 206 to 386.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/tong_yong_dui_hua_ui.png"), this.leftPos - 75, this.topPos + 64, 0, 0, 320, 180, 320, 180);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b1, int b2) {
		// Escape closes the container
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b1, b2);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The container screen shifts the origin to leftPos and topPos before this call, so (-23,
		// 154) lands on the second button at (-26, 156).
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_15.label_mei_shi_liao"), -23, 154, -154, false);
		// The captions under each condition land around (168, 156) on the first button at (167,
		// 157). If two conditions are true, two captions overlap.
		if (Rw15dy1Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_15.label_gou_mai_shang_pin"), 168, 156, -154, false);
		if (Rw15dy2Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_15.label_zhao_lai_liao"), 173, 156, -154, false);
		if (Rw15dy3Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_15.label_lian_hao_liao"), 168, 156, -205, false);
		// Lines start at x -19, one row every 10 pixels from y 100; the second group adds a fourth
		// at 129. Groups reuse the same rows, so only one true condition gives readable text.
		if (Rw15dy1Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_15.label_duihua1"), -19, 100, -6724096, false);
		if (Rw15dy1Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_15.label_duihua11"), -19, 110, -6724096, false);
		if (Rw15dy1Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_15.label_duihua111"), -19, 120, -6724096, false);
		if (Rw15dy2Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_15.label_duihua2"), -19, 100, -6724096, false);
		if (Rw15dy2Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_15.label_duihua22"), -19, 110, -6724096, false);
		if (Rw15dy2Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_15.label_duihua222"), -19, 120, -6724096, false);
		if (Rw15dy2Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_15.label_duihua2222"), -19, 129, -6724096, false);
		if (Rw15dy3Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_15.label_duihua3"), -19, 100, -6724096, false);
		if (Rw15dy3Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_15.label_duihua33"), -19, 110, -6724096, false);
	}

	@Override
	public void init() {
		super.init();
		// Positions depend on leftPos and topPos, so the button is created after super.init. It is
		// recreated whenever init runs again on resize. Only x and y are copied to locals. The
		// message for id 0 goes to the server first, then the handler runs locally with the
		// player.
		imagebutton_kongbai_ui = new ImageButton(this.leftPos + 167, this.topPos + 157, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"),
				ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new Renwuduihuajiemian15ButtonMessage(0, x, y, z));
					Renwuduihuajiemian15ButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				// The image is stretched over the full 32 by 8 bounds, and the identical sprites
				// mean hovering changes nothing visible.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui);
		// Identical to the first button except it sends id 1 and sits at leftPos - 26, topPos +
		// 156.
		imagebutton_kongbai_ui1 = new ImageButton(this.leftPos - 26, this.topPos + 156, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"),
				ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new Renwuduihuajiemian15ButtonMessage(1, x, y, z));
					Renwuduihuajiemian15ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui1);
	}

}
