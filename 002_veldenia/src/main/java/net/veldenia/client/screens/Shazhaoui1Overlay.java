/*
 * Draws a stack of 32 by 32 textures on the client HUD, near the bottom-left corner, before the
 * vanilla GUI layers, each texture gated by a procedure that is passed the local player. One
 * procedure gates the whole drawing block. Inside it, the conditional draws all paint at the same
 * spot, so source order decides which texture ends up on top. One frame texture is drawn without a
 * check, offset to the right, and a last check can add a texture plus text returned by another
 * procedure. Depth and blend state is changed before drawing and restored afterwards, so setup and
 * teardown must stay paired.
 */
package net.veldenia.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.procedures.CD2Procedure;
import net.veldenia.procedures.SZ20Procedure;
import net.veldenia.procedures.SZ210Procedure;
import net.veldenia.procedures.SZ211Procedure;
import net.veldenia.procedures.SZ212Procedure;
import net.veldenia.procedures.SZ213Procedure;
import net.veldenia.procedures.SZ214Procedure;
import net.veldenia.procedures.SZ215Procedure;
import net.veldenia.procedures.SZ216Procedure;
import net.veldenia.procedures.SZ217Procedure;
import net.veldenia.procedures.SZ218Procedure;
import net.veldenia.procedures.SZ21Procedure;
import net.veldenia.procedures.SZ22Procedure;
import net.veldenia.procedures.SZ23Procedure;
import net.veldenia.procedures.SZ24Procedure;
import net.veldenia.procedures.SZ25Procedure;
import net.veldenia.procedures.SZ26Procedure;
import net.veldenia.procedures.SZ27Procedure;
import net.veldenia.procedures.SZ28Procedure;
import net.veldenia.procedures.SZ29Procedure;
import net.veldenia.procedures.SanzhaoCD1Procedure;
import net.veldenia.procedures.Sz219Procedure;
import net.veldenia.procedures.Sz220Procedure;
import net.veldenia.procedures.Sz221Procedure;
import net.veldenia.procedures.Sz222Procedure;
import net.veldenia.procedures.Sz223Procedure;
import net.veldenia.procedures.Sz224Procedure;
import net.veldenia.procedures.Sz225Procedure;
import net.veldenia.procedures.Sz226Procedure;
import net.veldenia.procedures.Sz227Procedure;
import net.veldenia.procedures.Sz228Procedure;
import net.veldenia.procedures.Sz229Procedure;
import net.veldenia.procedures.Sz230Procedure;
import net.veldenia.procedures.Sz231Procedure;
import net.veldenia.procedures.Sz232Procedure;
import net.veldenia.procedures.Sz233Procedure;
import net.veldenia.procedures.Sz234Procedure;
import net.veldenia.procedures.Sz235Procedure;
import net.veldenia.procedures.Sz236Procedure;
import net.veldenia.procedures.Sz237Procedure;
import net.veldenia.procedures.Sz238Procedure;
import net.veldenia.procedures.Sz239Procedure;
import net.veldenia.procedures.Sz240Procedure;
import net.veldenia.procedures.Sz241Procedure;
import net.veldenia.procedures.Sz242Procedure;
import net.veldenia.procedures.Sz243Procedure;
import net.veldenia.procedures.Sz244Procedure;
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
 * The annotation registers the static handler on the event bus for the client distribution only,
 * so it is never loaded or called on a dedicated server.
 */
@EventBusSubscriber(Dist.CLIENT)
public class Shazhaoui1Overlay {
	/**
	 * Runs once per rendered frame in the Pre phase of GUI rendering, so anything drawn later in
	 * the frame paints over these icons.
	 */
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// Width and height are in GUI-scaled units, the same space as the blit coordinates below,
		// so h - 37 follows the bottom edge at any window size or GUI scale.
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();
		Level world = null;
		double x = 0;
		double y = 0;
		double z = 0;
		// The player is null when no world is loaded, such as on the title screen. The value is
		// passed unchanged to every procedure below, and this method adds no null guard around the
		// draws.
		Player entity = Minecraft.getInstance().player;
		if (entity != null) {
			world = entity.level();
			x = entity.getX();
			y = entity.getY();
			z = entity.getZ();
		}
		// With depth testing off and depth writes masked, the flat icons draw regardless of the
		// depth buffer's contents and leave it untouched for later passes.
		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);
		RenderSystem.enableBlend();
		RenderSystem.setShader(GameRenderer::getPositionTexShader);
		// Colour uses standard alpha blending: source times alpha plus destination times one minus
		// alpha. The alpha channel takes the source alpha outright (ONE, ZERO). Transparent
		// texture pixels therefore let whatever lies beneath show through.
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		// A white, fully opaque shader colour draws each texture with its own colours unchanged
		// instead of carrying over an earlier tint.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Master gate. When it is false, none of the textures or the text below are drawn, but the
		// state restore after the block still runs.
		if (UIZhuangtaitiaoXianShiYouXiNeiDieJiaCengProcedure.execute(entity)) {
			// Every conditional blit in this block uses the same arguments: screen x 41, y h - 37,
			// texture origin (0, 0), and a 32 by 32 region of a 32 by 32 texture, so the whole
			// image is drawn at one-to-one size. With h = 240 the icon covers y 203 to 234,
			// leaving 5 units below it.
			if (SZ20Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bian_kuang_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			// Each check is independent, not else-if. When several return true, all their textures
			// are drawn at the same spot in source order, and the last one drawn covers the others
			// wherever it is opaque. Reordering these blocks changes which icon shows.
			if (SZ28Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bing_ji_yu_gu_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ24Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bing_ren_feng_bao_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ25Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bing_shuang_ling_yu_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ214Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/dang_jian_ba_fang_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ22Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/dao_guang_jian_ying_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ210Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/gang_jin_tie_gu_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ21Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/huo_yan_jin_jing_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ27Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/lei_yong_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ211Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/liang_hong__ji_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ29Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/she_xin_duo_hun_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ213Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/shi_jie_zhan_yue_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ26Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/shui_lang_long_xi_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ212Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/tong_tou_tie_bi_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ215Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/xuan_liu_hu_shen_jing_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ23Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/ye_huo_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ216Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/yu_hu_hu_shen_ta_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (SZ217Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/zang_fu_run_xie_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			// Drawn without any check, 18 units right of the other icons (x 59 versus 41). Both
			// are 32 wide, so they overlap over x 59 to 72. Because this call sits partway through
			// the list, icons drawn before it are partly covered by it, while those drawn after it
			// cover it.
			event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bian_kuang_1.png"), 59, h - 37, 0, 0, 32, 32, 32, 32);
			// From here on, any texture drawn lands over the unconditional frame above wherever
			// the two overlap.
			if (SZ218Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/rong_yao_wu_qiang_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz219Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/si_bi_di_wang_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz220Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/si_bi_feng_wang_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			// Sz222 is checked before Sz221. As everywhere in this block, the order in the source,
			// not the numbering, sets which texture lies on top.
			if (Sz222Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/cha_na_fang_hua_zhou_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz221Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/liu_bi_tian_shi_wang_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz223Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/xiu_luo_bian_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz224Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jian_yu_lie_ying_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz225Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/qing_lan_po_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz226Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/xi_juan_ba_huang_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz227Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/dan_zhi_jian_guang_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz228Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/mo_li_jian_shen_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz229Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/yi_jie_zhen_xin_bo_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz230Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/si_fang_yuan_qi_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz231Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bai_beng_sui_jie_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz232Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/gui_shi_bao_ming_yin_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz233Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/fen_shou_ji_xiu_jue_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz234Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/zhou_jin_tu_jie_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz235Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/zong_jian_bai_li_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz236Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/tai_su_nie_pan_xiang_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz237Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bai_qi_chuan_yun_he_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz238Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/qi_tun_liu_he_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz239Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/ming_si_sha_jie_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz240Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bai_lian_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz241Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/liu_de_qing_shan_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz242Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/can_lian_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			if (Sz243Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/_jian_jie_zhan_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			// Last of the per-skill icons; after it, only the final check below can cover what has
			// been drawn at this spot.
			if (Sz244Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jian_duan_shan_he_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			// This check follows every icon, so when it is true its texture is drawn over whatever
			// icon and frame are already at that spot.
			if (SanzhaoCD1Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/sha_zhao_leng_que_.png"), 41, h - 37, 0, 0, 32, 32, 32, 32);
			}
			// The same procedure is called again rather than reusing the earlier result, so it
			// runs twice per frame. The text is drawn after the texture, so it sits on top of it.
			if (SanzhaoCD1Procedure.execute(entity)) {
				// The text starts at x 51, y h - 24, which is 10 units right of and 13 units below
				// the icon's top-left corner (y 216 when h = 240). Colour -1 is 0xFFFFFFFF, opaque
				// white, and false turns off the drop shadow.
				event.getGuiGraphics().drawString(Minecraft.getInstance().font, CD2Procedure.execute(entity), 51, h - 24, -1, false);
			}
		}
		// Restores what the setup changed: depth writes and depth test back on, the default blend
		// function, and blending off. GUI layers drawn after this event then render with the usual
		// state.
		RenderSystem.depthMask(true);
		RenderSystem.defaultBlendFunc();
		RenderSystem.enableDepthTest();
		RenderSystem.disableBlend();
		// Leaves the shader colour white and opaque for whatever renders next in the frame.
		RenderSystem.setShaderColor(1, 1, 1, 1);
	}
}
