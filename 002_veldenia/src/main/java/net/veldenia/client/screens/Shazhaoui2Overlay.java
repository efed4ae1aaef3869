/*
 * Draws an icon slot on the in-game HUD each frame, before the vanilla GUI layers. The handler
 * sets up blending, asks a gating procedure whether to show anything, then tests a long series of
 * boolean procedures against the local player. Each procedure that returns true blits its own
 * 32x32 texture into one shared square near the bottom-left corner. Because every icon uses the
 * same rectangle, the draw order decides which one ends up on top. A cooldown texture and text are
 * drawn last, and the render state is put back to defaults at the end.
 */
package net.veldenia.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.procedures.CD3Procedure;
import net.veldenia.procedures.SZ30Procedure;
import net.veldenia.procedures.SZ310Procedure;
import net.veldenia.procedures.SZ311Procedure;
import net.veldenia.procedures.SZ312Procedure;
import net.veldenia.procedures.SZ313Procedure;
import net.veldenia.procedures.SZ314Procedure;
import net.veldenia.procedures.SZ315Procedure;
import net.veldenia.procedures.SZ316Procedure;
import net.veldenia.procedures.SZ317Procedure;
import net.veldenia.procedures.SZ318Procedure;
import net.veldenia.procedures.SZ31Procedure;
import net.veldenia.procedures.SZ32Procedure;
import net.veldenia.procedures.SZ33Procedure;
import net.veldenia.procedures.SZ34Procedure;
import net.veldenia.procedures.SZ35Procedure;
import net.veldenia.procedures.SZ36Procedure;
import net.veldenia.procedures.SZ37Procedure;
import net.veldenia.procedures.SZ38Procedure;
import net.veldenia.procedures.SZ39Procedure;
import net.veldenia.procedures.SanzhaoCD2Procedure;
import net.veldenia.procedures.Sz319Procedure;
import net.veldenia.procedures.Sz320Procedure;
import net.veldenia.procedures.Sz321Procedure;
import net.veldenia.procedures.Sz322Procedure;
import net.veldenia.procedures.Sz323Procedure;
import net.veldenia.procedures.Sz324Procedure;
import net.veldenia.procedures.Sz325Procedure;
import net.veldenia.procedures.Sz326Procedure;
import net.veldenia.procedures.Sz327Procedure;
import net.veldenia.procedures.Sz328Procedure;
import net.veldenia.procedures.Sz329Procedure;
import net.veldenia.procedures.Sz330Procedure;
import net.veldenia.procedures.Sz331Procedure;
import net.veldenia.procedures.Sz332Procedure;
import net.veldenia.procedures.Sz333Procedure;
import net.veldenia.procedures.Sz334Procedure;
import net.veldenia.procedures.Sz335Procedure;
import net.veldenia.procedures.Sz336Procedure;
import net.veldenia.procedures.Sz337Procedure;
import net.veldenia.procedures.Sz338Procedure;
import net.veldenia.procedures.Sz339Procedure;
import net.veldenia.procedures.Sz340Procedure;
import net.veldenia.procedures.Sz341Procedure;
import net.veldenia.procedures.Sz342Procedure;
import net.veldenia.procedures.Sz343Procedure;
import net.veldenia.procedures.Sz344Procedure;
import net.veldenia.procedures.UIZhuangtaitiaoXianShiYouXiNeiDieJiaCengProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * The annotation registers the class's static methods on the event bus, on the client side only,
 * so the class is never instantiated and the dedicated server never loads this rendering code.
 */
@EventBusSubscriber(Dist.CLIENT)
public class Shazhaoui2Overlay {
	/**
	 * RenderGuiEvent.Pre fires once per rendered frame, before the GUI is drawn, so everything
	 * here is repainted every frame and holds no state between frames.
	 */
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// These are the scaled GUI dimensions, not window pixels. Icons are anchored to the bottom
		// edge through h, so they stay in place when the window or GUI scale changes.
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();
		// These values keep their defaults of null and zero when no local player exists.
		Level world = null;
		double x = 0;
		double y = 0;
		double z = 0;
		// The player is null when no world is loaded. It is still passed unchanged to every
		// procedure below, so each of them is called with null in that case.
		Player entity = Minecraft.getInstance().player;
		if (entity != null) {
			world = entity.level();
			x = entity.getX();
			y = entity.getY();
			z = entity.getZ();
		}

		// Depth testing is disabled so the flat HUD quads are not rejected by depth values left in
		// the buffer from the world.
		RenderSystem.disableDepthTest();
		// Depth writes are turned off so these quads leave no depth values that could hide GUI
		// elements drawn after them.
		RenderSystem.depthMask(false);
		RenderSystem.enableBlend();
		// The position-plus-texture shader matches the textured quads that blit emits.
		RenderSystem.setShader(GameRenderer::getPositionTexShader);
		// Colour is blended by source alpha, so transparent texels let the HUD show through. The
		// alpha channel uses ONE and ZERO, so the destination alpha is replaced by the source
		// alpha.
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		// An opaque white tint leaves texture colours unchanged. It must be set here because an
		// earlier renderer may have left a different tint.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// When this returns false, no icon, frame or text is drawn, but the state restoration
		// after the block still runs.
		if (UIZhuangtaitiaoXianShiYouXiNeiDieJiaCengProcedure.execute(entity)) {
			// The blit arguments are the texture, x 77, y h minus 37, u 0, v 0, a 32 by 32 draw
			// size, and a 32 by 32 texture size, so the whole texture maps one to one. For
			// example, with guiHeight 240 the square spans y 203 to 235, which leaves a 5 pixel
			// margin at the bottom.
			if (SZ30Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bian_kuang_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			// All icons share the rectangle at x 77, so if several procedures return true they
			// overlap. The check that comes later in this sequence paints over the earlier ones.
			// The sequence is not in numeric order, so reordering these blocks changes which icon
			// is visible.
			if (SZ38Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bing_ji_yu_gu_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ34Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bing_ren_feng_bao_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ35Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bing_shuang_ling_yu_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ314Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/dang_jian_ba_fang_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ32Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/dao_guang_jian_ying_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ310Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/gang_jin_tie_gu_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ31Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/huo_yan_jin_jing_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ37Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/lei_yong_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ311Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/liang_hong__ji_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ39Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/she_xin_duo_hun_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ313Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/shi_jie_zhan_yue_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ36Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/shui_lang_long_xi_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ312Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/tong_tou_tie_bi_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ315Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/xuan_liu_hu_shen_jing_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ33Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/ye_huo_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ316Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/yu_hu_hu_shen_ta_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ317Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/zang_fu_run_xie_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			// drawn unconditionally, offset to the right of the skill icons
			event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bian_kuang_1.png"), 95, h - 37, 0, 0, 32, 32, 32, 32);
			// The frame at x 95 covers x 95 to 127, and the icons at x 77 cover x 77 to 109. The
			// icons tested before the frame, SZ30 to SZ317, therefore sit under its left 14
			// columns (x 95 to 108), while this icon and every later one paints over those columns
			// of the frame.
			if (SZ318Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/rong_yao_wu_qiang_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			// This block and the ones after it follow the same pattern: a true result draws one
			// texture into the shared square at x 77.
			if (Sz319Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/si_bi_di_wang_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz320Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/si_bi_feng_wang_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz321Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/liu_bi_tian_shi_wang_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz322Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/cha_na_fang_hua_zhou_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz323Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/xiu_luo_bian_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz324Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jian_yu_lie_ying_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz325Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/qing_lan_po_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz326Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/xi_juan_ba_huang_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz327Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/dan_zhi_jian_guang_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			// Each icon still drawn later in this chain can cover this one if its own procedure
			// also returns true.
			if (Sz328Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/mo_li_jian_shen_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz329Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/yi_jie_zhen_xin_bo_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz330Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/si_fang_yuan_qi_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz331Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bai_beng_sui_jie_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz332Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/gui_shi_bao_ming_yin_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz333Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/fen_shou_ji_xiu_jue_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz334Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/zhou_jin_tu_jie_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz335Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/zong_jian_bai_li_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz336Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/tai_su_nie_pan_xiang_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz337Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bai_qi_chuan_yun_he_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz338Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/qi_tun_liu_he_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz339Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/ming_si_sha_jie_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz340Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bai_lian_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz341Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/liu_de_qing_shan_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz342Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/can_lian_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			// The texture path keeps its name exactly as written, including the leading
			// underscore, because the resource must match the file name in the resource pack.
			if (Sz343Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/_jian_jie_zhan_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz344Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jian_duan_shan_he_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			// cooldown overlay and its text
			if (SanzhaoCD2Procedure.execute(entity)) {
				// This is drawn after every icon and in the same square, so it lies over whichever
				// icon is showing. Its transparent texels let the icon below show through under
				// the blend set up earlier.
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/sha_zhao_leng_que_.png"), 77, h - 37, 0, 0, 32, 32, 32, 32);
			}
			// The same procedure is evaluated a second time instead of reusing the first result,
			// so the text is drawn only when that second call also returns true. The text starts
			// at x 87 and y h minus 24, which is 10 pixels right of and 13 pixels below the icon's
			// top-left corner, so it lands inside the square. A colour of -1 is opaque white, and
			// false turns off the drop shadow.
			if (SanzhaoCD2Procedure.execute(entity)) {
				event.getGuiGraphics().drawString(Minecraft.getInstance().font, CD3Procedure.execute(entity), 87, h - 24, -1, false);
			}
		}
		// Restoration sits outside the gating block, so it runs on every frame whether or not
		// anything was drawn. Restoring depth writes here keeps later GUI layers depth-correct.
		RenderSystem.depthMask(true);
		// The standard blend function replaces the separate alpha factors set above, so later
		// renderers do not inherit them.
		RenderSystem.defaultBlendFunc();
		RenderSystem.enableDepthTest();
		// Blending is turned off again after the blend function has been reset, which returns both
		// settings to their defaults.
		RenderSystem.disableBlend();
		// The tint is reset to opaque white so that later draws start from the default colour.
		RenderSystem.setShaderColor(1, 1, 1, 1);
	}
}
