/*
 * Draws a small icon slot in the lower-left corner of the in-game screen each time the GUI is
 * rendered, before the regular GUI is drawn. The single static handler reads the local player and
 * switches the render system into alpha-blended 2D drawing without depth. Then, if a top-level
 * procedure allows it, it asks a long series of condition procedures in turn whether to paint each
 * 32 by 32 texture into the same spot. Because the icons share one position, draw order decides
 * what stays visible, since later matches paint over earlier ones. A cooldown image and a text
 * string from another procedure are laid on top last, and the render state is put back at the end.
 */
package net.veldenia.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.procedures.CD1Procedure;
import net.veldenia.procedures.SZ10Procedure;
import net.veldenia.procedures.SZ110Procedure;
import net.veldenia.procedures.SZ111Procedure;
import net.veldenia.procedures.SZ112Procedure;
import net.veldenia.procedures.SZ113Procedure;
import net.veldenia.procedures.SZ114Procedure;
import net.veldenia.procedures.SZ115Procedure;
import net.veldenia.procedures.SZ116Procedure;
import net.veldenia.procedures.SZ117Procedure;
import net.veldenia.procedures.SZ118Procedure;
import net.veldenia.procedures.SZ11Procedure;
import net.veldenia.procedures.SZ12Procedure;
import net.veldenia.procedures.SZ13Procedure;
import net.veldenia.procedures.SZ14Procedure;
import net.veldenia.procedures.SZ15Procedure;
import net.veldenia.procedures.SZ16Procedure;
import net.veldenia.procedures.SZ17Procedure;
import net.veldenia.procedures.SZ18Procedure;
import net.veldenia.procedures.SZ19Procedure;
import net.veldenia.procedures.SanzhaoCDProcedure;
import net.veldenia.procedures.Sz119Procedure;
import net.veldenia.procedures.Sz120Procedure;
import net.veldenia.procedures.Sz121Procedure;
import net.veldenia.procedures.Sz122Procedure;
import net.veldenia.procedures.Sz123Procedure;
import net.veldenia.procedures.Sz124Procedure;
import net.veldenia.procedures.Sz125Procedure;
import net.veldenia.procedures.Sz126Procedure;
import net.veldenia.procedures.Sz127Procedure;
import net.veldenia.procedures.Sz128Procedure;
import net.veldenia.procedures.Sz129Procedure;
import net.veldenia.procedures.Sz130Procedure;
import net.veldenia.procedures.Sz131Procedure;
import net.veldenia.procedures.Sz132Procedure;
import net.veldenia.procedures.Sz133Procedure;
import net.veldenia.procedures.Sz134Procedure;
import net.veldenia.procedures.Sz135Procedure;
import net.veldenia.procedures.Sz136Procedure;
import net.veldenia.procedures.Sz137Procedure;
import net.veldenia.procedures.Sz138Procedure;
import net.veldenia.procedures.Sz139Procedure;
import net.veldenia.procedures.Sz140Procedure;
import net.veldenia.procedures.Sz141Procedure;
import net.veldenia.procedures.Sz142Procedure;
import net.veldenia.procedures.Sz143Procedure;
import net.veldenia.procedures.Sz144Procedure;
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
 * The subscriber is registered only for the client distribution, which keeps this handler off
 * dedicated servers, where the client classes it uses do not exist.
 */
@EventBusSubscriber(value = { Dist.CLIENT })
public class ShazhaouiOverlay {
	// Runs on the Pre phase of GUI rendering, so everything drawn here lies underneath whatever
	// the regular GUI draws afterwards in the same frame.
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// Scaled GUI dimensions, not window pixels; the height anchors every blit and string below
		// to the bottom edge of the screen.
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();
		// These defaults remain in place whenever there is no local player.
		Level world = null;
		double x = 0;
		double y = 0;
		double z = 0;
		// This can be null, and it is passed unchanged to every procedure below, so each of them
		// is called with null in that case.
		Player entity = Minecraft.getInstance().player;
		if (entity != null) {
			world = entity.level();
			x = entity.getX();
			y = entity.getY();
			z = entity.getZ();
		}
		// Depth testing and depth writes are turned off so the flat overlay is neither hidden by
		// nor recorded in the depth buffer, which would otherwise interfere with later GUI layers.
		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);
		RenderSystem.enableBlend();
		// The position-plus-texture shader matches the textured quads that the blit calls submit.
		RenderSystem.setShader(GameRenderer::getPositionTexShader);
		// Colour uses standard alpha blending, so transparent texture pixels let earlier icons
		// show through, while the destination alpha is replaced by the source alpha unchanged.
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
				GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		// A white, fully opaque shader colour leaves the textures untinted.
		RenderSystem.setShaderColor(1, 1, 1, 1);

		// Master gate: when it returns false, nothing is drawn, but the state restore at the end
		// still runs because it lies outside this block.
		if (UIZhuangtaitiaoXianShiYouXiNeiDieJiaCengProcedure.execute(entity)) {
			// Each blit takes the texture, screen x and y, source u and v, drawn width and height,
			// and the full texture size. With a GUI height of 240, y is 203, so the 32 pixel
			// square spans rows 203 to 234 and leaves the same 5 pixel margin below as on the
			// left.
			if (SZ10Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bian_kuang_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ18Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bing_ji_yu_gu_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ14Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bing_ren_feng_bao_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ15Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bing_shuang_ling_yu_.png"), 5, h - 37, 0, 0, 32, 32, 32,
						32);
			}
			if (SZ114Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/dang_jian_ba_fang_.png"), 5, h - 37, 0, 0, 32, 32, 32,
						32);
			}
			if (SZ12Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/dao_guang_jian_ying_.png"), 5, h - 37, 0, 0, 32, 32, 32,
						32);
			}
			if (SZ110Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/gang_jin_tie_gu_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ11Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/huo_yan_jin_jing_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ17Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/lei_yong_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ111Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/liang_hong__ji_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ19Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/she_xin_duo_hun_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ113Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/shi_jie_zhan_yue_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ16Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/shui_lang_long_xi_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ112Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/tong_tou_tie_bi_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ115Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/xuan_liu_hu_shen_jing_.png"), 5, h - 37, 0, 0, 32, 32, 32,
						32);
			}
			if (SZ13Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/ye_huo_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ116Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/yu_hu_hu_shen_ta_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ117Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/zang_fu_run_xie_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}

			// Drawn whenever the gate passes, regardless of any condition. It sits at x 23, so it
			// covers columns 23 to 54 and overlaps the right 14 columns of the icon slot (5 to
			// 36). Icons above lie underneath it in that overlap, and icons below paint over it.
			event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bian_kuang_1.png"), 23, h - 37, 0, 0, 32, 32, 32, 32);

			// Every remaining icon uses the same slot, so if several conditions hold together, the
			// one checked last ends up on top wherever its pixels are opaque.
			if (SZ118Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/rong_yao_wu_qiang_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz119Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/si_bi_di_wang_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz120Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/si_bi_feng_wang_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz121Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/liu_bi_tian_shi_wang_.png"), 5, h - 37, 0, 0, 32, 32, 32,
						32);
			}
			if (Sz122Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/cha_na_fang_hua_zhou_.png"), 5, h - 37, 0, 0, 32, 32, 32,
						32);
			}
			if (Sz123Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/xiu_luo_bian_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz124Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jian_yu_lie_ying_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz125Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/qing_lan_po_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz126Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/xi_juan_ba_huang_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz127Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/dan_zhi_jian_guang_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz128Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/mo_li_jian_shen_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz129Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/yi_jie_zhen_xin_bo_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz130Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/si_fang_yuan_qi_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz131Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bai_beng_sui_jie_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz132Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/gui_shi_bao_ming_yin_.png"), 5, h - 37, 0, 0, 32, 32, 32,
						32);
			}
			if (Sz133Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/fen_shou_ji_xiu_jue_.png"), 5, h - 37, 0, 0, 32, 32, 32,
						32);
			}
			if (Sz134Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/zhou_jin_tu_jie_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz135Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/zong_jian_bai_li_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz136Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/tai_su_nie_pan_xiang_.png"), 5, h - 37, 0, 0, 32, 32, 32,
						32);
			}
			if (Sz137Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bai_qi_chuan_yun_he_.png"), 5, h - 37, 0, 0, 32, 32, 32,
						32);
			}
			if (Sz138Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/qi_tun_liu_he_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz139Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/ming_si_sha_jie_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz140Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bai_lian_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz141Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/liu_de_qing_shan_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz142Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/can_lian_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz143Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/_jian_jie_zhan_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz144Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jian_duan_shan_he_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}

			// Drawn after all the icons, so while this condition holds, its image covers whatever
			// icon matched above, apart from any transparent pixels it has.
			if (SanzhaoCDProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/sha_zhao_leng_que_.png"), 5, h - 37, 0, 0, 32, 32, 32, 32);
			}

			// The text comes after the cooldown image in draw order, so the string appears over
			// that image instead of beneath it.
			if (SanzhaoCDProcedure.execute(entity)) {
				// Text starts at x 15 and h minus 24, which puts it inside the icon square: with a
				// height of 240 it sits at row 216, 13 rows below the slot's top. Colour -1 is
				// 0xFFFFFFFF, opaque white, and false turns off the drop shadow.
				event.getGuiGraphics().drawString(Minecraft.getInstance().font, CD1Procedure.execute(entity), 15, h - 24, -1, false);
			}
		}
		// Undoes the earlier setup in this order: depth writes, blend function, depth test,
		// blending and shader colour. GUI rendering after this handler then sees the usual state,
		// whether or not the gate let anything be drawn.
		RenderSystem.depthMask(true);
		RenderSystem.defaultBlendFunc();
		RenderSystem.enableDepthTest();
		RenderSystem.disableBlend();
		RenderSystem.setShaderColor(1, 1, 1, 1);
	}
}
