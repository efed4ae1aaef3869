/*
 * Client dialogue screen with the same layout and flow as the neighbouring dialogue screens, but
 * with its own procedures and translation keys. Each frame it draws a wide background and two
 * entity models, then shows dialogue lines and one option label chosen by three boolean checks on
 * the player. The world, position and player come from the menu in the constructor. Both buttons
 * use this state to send an id with the position to the server, then run the same handler on the
 * client.
 */
package net.veldenia.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.init.VeldeniaModScreens;
import net.veldenia.network.Renwuduihuajiemian26ButtonMessage;
import net.veldenia.procedures.Renwunpcxianshi26Procedure;
import net.veldenia.procedures.Rw26dy1Procedure;
import net.veldenia.procedures.Rw26dy2Procedure;
import net.veldenia.procedures.Rw26dy3Procedure;
import net.veldenia.procedures.ShuxingmianbanjuesexianshiProcedure;
import net.veldenia.world.inventory.Renwuduihuajiemian26Menu;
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

public class Renwuduihuajiemian26Screen extends AbstractContainerScreen<Renwuduihuajiemian26Menu> implements VeldeniaModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Position taken from the menu and sent unchanged with every button message, so client and
	 * server handlers agree on coordinates.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private ImageButton imagebutton_kongbai_ui;
	private ImageButton imagebutton_kongbai_ui1;
	public Renwuduihuajiemian26Screen(Renwuduihuajiemian26Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Nominal size used by the base class to centre leftPos and topPos. The background, models
		// and buttons extend past it, for example the right model at leftPos+230.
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
		// The base call paints the background, widgets and labels before the models, so the models
		// appear on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Drawing is skipped unless the procedure returns a living entity. Here the left model
		// uses scale 62, slightly larger than the right model's 60.
		if (ShuxingmianbanjuesexianshiProcedure.execute(entity) instanceof LivingEntity _ent) {
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 62, this.topPos + 166, 62, 0f, 0f, _ent);
		}
		// The right model is placed at leftPos+230, on the same baseline, topPos+166, as the left
		// one.
		if (Renwunpcxianshi26Procedure.execute(this.world) instanceof LivingEntity _ent) {
			VeldeniaModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 230, this.topPos + 166, 60, 0f, 0f, _ent);
		}
		// Tooltips are drawn after the models so nothing covers them.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Clearing the tint and enabling blending shows the texture's transparency. Blending is
		// disabled again at the end so widgets and text drawn later are unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture is drawn at its full 320x180 size, covering leftPos-75 to leftPos+245 across
		// and topPos+64 to topPos+244 down.
		guiGraphics.blit(ResourceLocation.parse("veldenia:textures/screens/tong_yong_dui_hua_ui.png"), this.leftPos - 75, this.topPos + 64, 0, 0, 320, 180, 320, 180);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape (GLFW key 256) closes the menu through the player, which also notifies the
		// server. Returning true stops the base class from handling the same key press.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are offsets from leftPos and topPos because the base class has already
		// translated the pose. This fixed label sits over the left button at leftPos-26,
		// topPos+156. The false argument turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_26.label_mei_shi_liao"), -23, 154, -154, false);
		// All three option labels share roughly the slot at y 156 over the right button. If
		// several checks hold at once, their texts are drawn over each other.
		if (Rw26dy1Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_26.label_gou_mai_shang_pin"), 168, 156, -154, false);
		}
		if (Rw26dy2Procedure.execute(entity)) {
			// This label is drawn at x 173 rather than 168, shifted five pixels right within the
			// same slot.
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_26.label_zhao_lai_liao"), 173, 156, -154, false);
		}
		if (Rw26dy3Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_26.label_lian_hao_liao"), 168, 156, -205, false);
		}
		// Each dialogue group reuses the rows at y 100, 110, 120 and 129, so the checks decide
		// which lines fill them. The procedure is called again for every line.
		if (Rw26dy1Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_26.label_duihua1"), -19, 100, -6724096, false);
		}
		if (Rw26dy1Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_26.label_duihua11"), -19, 110, -6724096, false);
		}
		if (Rw26dy1Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_26.label_duihua111"), -19, 120, -6724096, false);
		}
		if (Rw26dy2Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_26.label_duihua2"), -19, 100, -6724096, false);
		}
		if (Rw26dy2Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_26.label_duihua22"), -19, 110, -6724096, false);
		}
		if (Rw26dy2Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_26.label_duihua222"), -19, 120, -6724096, false);
		}
		if (Rw26dy2Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_26.label_duihua2222"), -19, 129, -6724096, false);
		}
		if (Rw26dy3Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_26.label_duihua3"), -19, 100, -6724096, false);
		}
		// The third group has a second line at y 110, below the one drawn just above.
		if (Rw26dy3Procedure.execute(entity)) {
			guiGraphics.drawString(this.font, Component.translatable("gui.veldenia.renwuduihuajiemian_26.label_duihua33"), -19, 110, -6724096, false);
		}
	}

	@Override
	public void init() {
		super.init();
		// The right button is a 32x8 widget at leftPos+167, topPos+157, under the option label.
		// One texture serves both its normal and highlighted states.
		imagebutton_kongbai_ui = new ImageButton(this.leftPos + 167, this.topPos + 157, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			// Id 0 is sent to the server and also handled on the client right away. x and y are
			// local copies of the fields, and z is the field itself.
			PacketDistributor.sendToServer(new Renwuduihuajiemian26ButtonMessage(0, x, y, z));
			Renwuduihuajiemian26ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Draws the full texture scaled to the widget's width and height rather than
				// looking it up in the sprite atlas.
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), getX(), getY(), 0f, 0f, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui);
		// The left button lies under the fixed label at (-23,154) and sends id 1 through the same
		// two calls.
		imagebutton_kongbai_ui1 = new ImageButton(this.leftPos - 26, this.topPos + 156, 32, 8, new WidgetSprites(ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png"), ResourceLocation.parse("veldenia:textures/screens/kongbai_ui.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new Renwuduihuajiemian26ButtonMessage(1, x, y, z));
			Renwuduihuajiemian26ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), getX(), getY(), 0f, 0f, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_kongbai_ui1);
	}
}
