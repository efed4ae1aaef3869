/*
 * Client screen for a dialogue menu. The constructor copies the world, block position and player
 * from the Rwdy1Menu, and renderBg draws a 320 by 180 dialogue panel. renderLabels asks
 * Rwdy2Procedure and Rwdy3Procedure about the player to choose the dialogue text, and render draws
 * the LivingEntity that ShuxingmianbanjuesexianshiProcedure returns beside the panel. Two blank
 * image buttons sit over the bottom labels. Each click sends a Rwdy1ButtonMessage to the server
 * carrying the button id and the stored x, y, z, and runs the same handler on the client straight
 * away.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.Rwdy1ButtonMessage;
import net.veldenia.procedures.Rwdy2Procedure;
import net.veldenia.procedures.Rwdy3Procedure;
import net.veldenia.procedures.ShuxingmianbanjuesexianshiProcedure;
import net.veldenia.world.inventory.Rwdy1Menu;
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

public class Rwdy1Screen extends AbstractContainerScreen<Rwdy1Menu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private ImageButton imagebutton_0;
	private ImageButton imagebutton_1;

	public Rwdy1Screen(Rwdy1Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes must be set before init, because the base init centres the frame from them;
		// on a 427-wide window, leftPos = (427 - 176) / 2 = 125.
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
		// Only a LivingEntity result is drawn; null or any other object skips the portrait, since
		// instanceof is false for null. It is drawn after super.render so it lies over the panel,
		// and before renderTooltip so tooltips stay on top.
		if (ShuxingmianbanjuesexianshiProcedure.execute(entity) instanceof LivingEntity _entage)
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 62, this.topPos + 166, 62, 0, 0, _entage);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resetting the shader colour keeps a tint left by earlier drawing off the texture.
		// Blending lets the texture's alpha show, and it is switched off again after the blit so
		// later drawing is unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The panel is not aligned with the 176 by 166 frame: it spans x from leftPos - 75 to
		// leftPos + 245 and y from topPos + 64 to topPos + 244.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/tong_yong_dui_hua_ui.png"), this.leftPos - 75, this.topPos + 64, 0, 0, 320, 180, 320, 180);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container on both sides.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every key other than Escape falls through to the standard container handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos, so -23, 154 places this text over
		// the left button at -26, 156.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.rwdy_1.label_mei_shi_liao"), -23, 154, -154, false);
		// Each stage check picks the lines of the dialogue that are shown: Rwdy2/Rwdy3, quest 1's (the Rwdy series).
		if (Rwdy2Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.rwdy_1.label_duihua1"), -19, 100, -6724096, false);
		if (Rwdy3Procedure.execute(entity))
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.rwdy_1.label_duihua2"), -19, 100, -6724096, false);
	}

	@Override
	public void init() {
		super.init();
		// Button id 0 is 32 by 8 at leftPos + 167, topPos + 157, inside the lower right of the
		// dialogue panel. Both sprite slots point to the same texture, so hover and focus do not
		// change how it looks.
		imagebutton_0 = new ImageButton(this.leftPos + 167, this.topPos + 157, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"),
				ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
					PacketDistributor.sendToServer(new Rwdy1ButtonMessage(0, x, y, z));
					// The handler runs on both sides with identical arguments, and the id 0 is the
					// only thing that tells it which button was pressed.
					Rwdy1ButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				// Passing the button's own width and height as the texture size maps the whole
				// image onto the 32 by 8 button.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_0);
		// Button id 1 sits at leftPos - 26, topPos + 156, under the label drawn at -23, 154.
		imagebutton_1 = new ImageButton(this.leftPos + -26, this.topPos + 156, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"),
				ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
					PacketDistributor.sendToServer(new Rwdy1ButtonMessage(1, x, y, z));
					Rwdy1ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_1);
	}
}
