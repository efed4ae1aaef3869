/*
 * Shows a panel listing 27 lines of procedure-built text in three columns of nine, with three
 * buttons stacked to the right of the panel. renderLabels recomputes every line from the player
 * each frame, so the text follows changes while the screen stays open. Each button sends its id, 0
 * to 2 from top to bottom, with the menu's block position to the server and runs the same handler
 * on the client. The base render draws renderBg, then the buttons and labels, and this class adds
 * the tooltip last. Escape closes the container.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.FengYuLouGuiButtonMessage;
import net.veldenia.procedures.FYL2RenWu1Procedure;
import net.veldenia.procedures.FYL2RenWu2Procedure;
import net.veldenia.procedures.FYL2RenWu3Procedure;
import net.veldenia.procedures.FYL2RenWu4Procedure;
import net.veldenia.procedures.FYL2RenWu5Procedure;
import net.veldenia.procedures.FYL2RenWu6Procedure;
import net.veldenia.procedures.FYL2RenWu7Procedure;
import net.veldenia.procedures.FYL2RenWu8Procedure;
import net.veldenia.procedures.FYL2RenWu9Procedure;
import net.veldenia.procedures.FYL3RenWu1Procedure;
import net.veldenia.procedures.FYL3RenWu2Procedure;
import net.veldenia.procedures.FYL3RenWu3Procedure;
import net.veldenia.procedures.FYL3RenWu4Procedure;
import net.veldenia.procedures.FYL3RenWu5Procedure;
import net.veldenia.procedures.FYL3RenWu6Procedure;
import net.veldenia.procedures.FYL3RenWu7Procedure;
import net.veldenia.procedures.FYL3RenWu8Procedure;
import net.veldenia.procedures.FYL3RenWu9Procedure;
import net.veldenia.procedures.FYLRenWu1Procedure;
import net.veldenia.procedures.FYLRenWu2Procedure;
import net.veldenia.procedures.FYLRenWu3Procedure;
import net.veldenia.procedures.FYLRenWu4Procedure;
import net.veldenia.procedures.FYLRenWu5Procedure;
import net.veldenia.procedures.FYLRenWu6Procedure;
import net.veldenia.procedures.FYLRenWu7Procedure;
import net.veldenia.procedures.FYLRenWu8Procedure;
import net.veldenia.procedures.FYLRenWu9Procedure;
import net.veldenia.world.inventory.FengYuLouGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class FengYuLouGuiScreen extends AbstractContainerScreen<FengYuLouGuiMenu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu and sent unchanged with every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_0;
	private Button button_1;
	private Button button_2;

	public FengYuLouGuiScreen(FengYuLouGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set before init, which centres the panel from these sizes: on a 400 pixel wide screen
		// leftPos is (400 - 176) / 2 = 112.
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
		// Drawn after super.render so the hovered tooltip covers the panel, text and buttons.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to full white and turns on blending so the texture's alpha shows
		// through; blending is turned off again after the blit so later drawing is not blended.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/feng_yu_lou_gui.png"), this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container on both sides.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to the panel's top-left corner; the title at y -10 sits 10
		// pixels above the panel.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.feng_yu_lou_gui.label_title"), 8, -10, -6724096, false);
		// First column at x -150, left of the panel. Rows step by 10 pixels from y 4, so row n is
		// at 4 + 10 * (n - 1) and the ninth lands at 84; each procedure runs once per frame with
		// the player.
		guiGraphics.drawString(this.font, FYLRenWu1Procedure.execute(entity), -150, 4, -1, false);
		guiGraphics.drawString(this.font, FYLRenWu2Procedure.execute(entity), -150, 14, -1, false);
		guiGraphics.drawString(this.font, FYLRenWu3Procedure.execute(entity), -150, 24, -1, false);
		guiGraphics.drawString(this.font, FYLRenWu4Procedure.execute(entity), -150, 34, -1, false);
		guiGraphics.drawString(this.font, FYLRenWu5Procedure.execute(entity), -150, 44, -1, false);
		guiGraphics.drawString(this.font, FYLRenWu6Procedure.execute(entity), -150, 54, -1, false);
		guiGraphics.drawString(this.font, FYLRenWu7Procedure.execute(entity), -150, 64, -1, false);
		guiGraphics.drawString(this.font, FYLRenWu8Procedure.execute(entity), -150, 74, -1, false);
		guiGraphics.drawString(this.font, FYLRenWu9Procedure.execute(entity), -150, 84, -1, false);
		// Second column at x -60, 90 pixels right of the first; a line wider than 90 pixels runs
		// into the next column, since nothing here clips it.
		guiGraphics.drawString(this.font, FYL2RenWu1Procedure.execute(entity), -60, 4, -1, false);
		guiGraphics.drawString(this.font, FYL2RenWu2Procedure.execute(entity), -60, 14, -1, false);
		guiGraphics.drawString(this.font, FYL2RenWu3Procedure.execute(entity), -60, 24, -1, false);
		guiGraphics.drawString(this.font, FYL2RenWu4Procedure.execute(entity), -60, 34, -1, false);
		guiGraphics.drawString(this.font, FYL2RenWu5Procedure.execute(entity), -60, 44, -1, false);
		guiGraphics.drawString(this.font, FYL2RenWu6Procedure.execute(entity), -60, 54, -1, false);
		guiGraphics.drawString(this.font, FYL2RenWu7Procedure.execute(entity), -60, 64, -1, false);
		guiGraphics.drawString(this.font, FYL2RenWu8Procedure.execute(entity), -60, 74, -1, false);
		guiGraphics.drawString(this.font, FYL2RenWu9Procedure.execute(entity), -60, 84, -1, false);
		// Third column at x 30, inside the panel, so these lines are drawn over the background
		// texture.
		guiGraphics.drawString(this.font, FYL3RenWu1Procedure.execute(entity), 30, 4, -1, false);
		guiGraphics.drawString(this.font, FYL3RenWu2Procedure.execute(entity), 30, 14, -1, false);
		guiGraphics.drawString(this.font, FYL3RenWu3Procedure.execute(entity), 30, 24, -1, false);
		guiGraphics.drawString(this.font, FYL3RenWu4Procedure.execute(entity), 30, 34, -1, false);
		guiGraphics.drawString(this.font, FYL3RenWu5Procedure.execute(entity), 30, 44, -1, false);
		guiGraphics.drawString(this.font, FYL3RenWu6Procedure.execute(entity), 30, 54, -1, false);
		guiGraphics.drawString(this.font, FYL3RenWu7Procedure.execute(entity), 30, 64, -1, false);
		guiGraphics.drawString(this.font, FYL3RenWu8Procedure.execute(entity), 30, 74, -1, false);
		guiGraphics.drawString(this.font, FYL3RenWu9Procedure.execute(entity), 30, 84, -1, false);
	}

	@Override
	public void init() {
		// super.init sets leftPos and topPos, so the buttons have to be built after it; init runs
		// again on resize and the buttons are rebuilt from the new corner.
		super.init();
		button_0 = Button.builder(Component.translatable("gui.veldenia.feng_yu_lou_gui.button_feng_yu_lou_ren_wu1"), e -> {
			// Sends id 0 and the position to the server and then calls handleButtonAction directly
			// with the same values, so the action also runs on the client.
			PacketDistributor.sendToServer(new FengYuLouGuiButtonMessage(0, x, y, z));
			FengYuLouGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + -4, 86, 20).build();
		this.addRenderableWidget(button_0);
		button_1 = Button.builder(Component.translatable("gui.veldenia.feng_yu_lou_gui.button_feng_yu_lou_ren_wu2"), e -> {
			PacketDistributor.sendToServer(new FengYuLouGuiButtonMessage(1, x, y, z));
			FengYuLouGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 18, 86, 20).build();
		this.addRenderableWidget(button_1);
		button_2 = Button.builder(Component.translatable("gui.veldenia.feng_yu_lou_gui.button_feng_yu_lou_ren_wu3"), e -> {
			PacketDistributor.sendToServer(new FengYuLouGuiButtonMessage(2, x, y, z));
			FengYuLouGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 180, this.topPos + 40, 86, 20).build();
		this.addRenderableWidget(button_2);
	}
}
