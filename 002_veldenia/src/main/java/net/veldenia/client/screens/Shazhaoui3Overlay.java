/*
 * Draws a 32×32 skill icon near the bottom-left corner of the HUD on every GUI frame, choosing
 * textures by asking a series of boolean procedures about the local player. The single handler
 * reads the player, sets render state for alpha-blended textured quads with no depth, and then, if
 * a master visibility procedure passes, tests each procedure in turn and blits its texture at one
 * shared position. Any number of textures may be painted in one frame, each over the last. A
 * cooldown check then adds a covering texture and a text label from another procedure. The handler
 * ends by restoring depth and blend defaults so later rendering starts from normal state.
 */
package net.veldenia.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.procedures.CD4Procedure;
import net.veldenia.procedures.SZ40Procedure;
import net.veldenia.procedures.SZ410Procedure;
import net.veldenia.procedures.SZ411Procedure;
import net.veldenia.procedures.SZ412Procedure;
import net.veldenia.procedures.SZ413Procedure;
import net.veldenia.procedures.SZ414Procedure;
import net.veldenia.procedures.SZ415Procedure;
import net.veldenia.procedures.SZ416Procedure;
import net.veldenia.procedures.SZ417Procedure;
import net.veldenia.procedures.SZ41Procedure;
import net.veldenia.procedures.SZ42Procedure;
import net.veldenia.procedures.SZ43Procedure;
import net.veldenia.procedures.SZ44Procedure;
import net.veldenia.procedures.SZ45Procedure;
import net.veldenia.procedures.SZ46Procedure;
import net.veldenia.procedures.SZ47Procedure;
import net.veldenia.procedures.SZ48Procedure;
import net.veldenia.procedures.SZ49Procedure;
import net.veldenia.procedures.Sa422Procedure;
import net.veldenia.procedures.SanzhaoCD3Procedure;
import net.veldenia.procedures.Sz418Procedure;
import net.veldenia.procedures.Sz419Procedure;
import net.veldenia.procedures.Sz420Procedure;
import net.veldenia.procedures.Sz421Procedure;
import net.veldenia.procedures.Sz423Procedure;
import net.veldenia.procedures.Sz424Procedure;
import net.veldenia.procedures.Sz425Procedure;
import net.veldenia.procedures.Sz426Procedure;
import net.veldenia.procedures.Sz427Procedure;
import net.veldenia.procedures.Sz428Procedure;
import net.veldenia.procedures.Sz429Procedure;
import net.veldenia.procedures.Sz430Procedure;
import net.veldenia.procedures.Sz431Procedure;
import net.veldenia.procedures.Sz432Procedure;
import net.veldenia.procedures.Sz433Procedure;
import net.veldenia.procedures.Sz434Procedure;
import net.veldenia.procedures.Sz435Procedure;
import net.veldenia.procedures.Sz436Procedure;
import net.veldenia.procedures.Sz437Procedure;
import net.veldenia.procedures.Sz438Procedure;
import net.veldenia.procedures.Sz439Procedure;
import net.veldenia.procedures.Sz440Procedure;
import net.veldenia.procedures.Sz441Procedure;
import net.veldenia.procedures.Sz442Procedure;
import net.veldenia.procedures.Sz443Procedure;
import net.veldenia.procedures.Sz444Procedure;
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
 * Subscribes the class's static handler to the game event bus on the physical client only, so it
 * runs without manual registration and is never loaded on a dedicated server.
 */
@EventBusSubscriber({Dist.CLIENT})
public class Shazhaoui3Overlay {
   // Normal priority runs this alongside other Pre-GUI listeners in registration order. A higher
   // or lower priority would only change which listeners draw before or after it.
   @SubscribeEvent(
      priority = EventPriority.NORMAL
   )
   public static void eventHandler(RenderGuiEvent.Pre event) {
      int w = event.getGuiGraphics().guiWidth();
      // Only the height anchors the icon, to the bottom edge. With h = 240 the icon's top row is
      // 203, it covers rows 203 to 234, and 5 rows stay free below it.
      int h = event.getGuiGraphics().guiHeight();
      // World and coordinates keep these null and zero defaults when no player exists, such as on
      // the title screen or while a world loads.
      Level world = null;
      double x = 0.0D;
      double y = 0.0D;
      double z = 0.0D;
      // The player can be null. The null check covers only the lookups below, so a null entity is
      // still handed to every procedure further down.
      Player entity = Minecraft.getInstance().player;
      if (entity != null) {
         world = entity.level();
         x = entity.getX();
         y = entity.getY();
         z = entity.getZ();
      }

      // Depth testing and depth writes are both turned off so the flat icons are never hidden by,
      // and never write into, whatever depth the scene left behind.
      RenderSystem.disableDepthTest();
      RenderSystem.depthMask(false);
      RenderSystem.enableBlend();
      // The position-plus-texture shader fits the untinted textured quads that blit produces.
      RenderSystem.setShader(GameRenderer::getPositionTexShader);
      // Colour is blended by source alpha over the existing pixels, so transparent icon pixels
      // show the HUD underneath. The alpha channel takes the source alpha as it is (ONE, ZERO).
      RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
      // A white, fully opaque tint shows textures in their own colours and overrides any tint left
      // by earlier rendering.
      RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
      // Master gate: when it fails, nothing is drawn this frame, but the state restore at the end
      // of the method still runs.
      if (UIZhuangtaitiaoXianShiYouXiNeiDieJiaCengProcedure.execute(entity)) {
         // Each check is an independent if, not an else-if, so several can pass in one frame. All
         // of them then draw at the same spot, and later ones cover earlier ones wherever they are
         // opaque.
         if (SZ40Procedure.execute(entity)) {
            // Arguments: screen x 113, y h−37, texture origin u=0 v=0, a 32×32 region from a 32×32
            // texture. The whole image is drawn once at 1:1 scale. The location string is parsed
            // into a new ResourceLocation on every frame.
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bian_kuang_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         // The checks are not ordered by their numeric suffixes. Their order matters only for
         // which texture ends on top when more than one passes.
         if (SZ48Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bing_ji_yu_gu_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ44Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bing_ren_feng_bao_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ45Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bing_shuang_ling_yu_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ414Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/dang_jian_ba_fang_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ42Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/dao_guang_jian_ying_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ410Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/gang_jin_tie_gu_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ41Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/huo_yan_jin_jing_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ47Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/lei_yong_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ411Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/liang_hong__ji_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ49Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/she_xin_duo_hun_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ413Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/shi_jie_zhan_yue_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ46Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/shui_lang_long_xi_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ412Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/tong_tou_tie_bi_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ415Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/xuan_liu_hu_shen_jing_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ43Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/ye_huo_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ416Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/yu_hu_hu_shen_ta_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (SZ417Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/zang_fu_run_xie_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         // The checks from here use a differently cased class prefix but follow the same pattern:
         // same position, same size, each drawn over what came before.
         if (Sz418Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/rong_yao_wu_qiang_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz419Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/si_bi_di_wang_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz420Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/si_bi_feng_wang_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz421Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/liu_bi_tian_shi_wang_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         // This check's class prefix differs from its neighbours, but the call and the blit follow
         // the same shape as every other entry.
         if (Sa422Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/cha_na_fang_hua_zhou_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz423Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/xiu_luo_bian_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz424Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jian_yu_lie_ying_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz425Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/qing_lan_po_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz426Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/xi_juan_ba_huang_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz427Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/dan_zhi_jian_guang_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz428Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/mo_li_jian_shen_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz429Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/yi_jie_zhen_xin_bo_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz430Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/si_fang_yuan_qi_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz431Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bai_beng_sui_jie_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz432Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/gui_shi_bao_ming_yin_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz433Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/fen_shou_ji_xiu_jue_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz434Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/zhou_jin_tu_jie_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz435Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/zong_jian_bai_li_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz436Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/tai_su_nie_pan_xiang_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz437Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bai_qi_chuan_yun_he_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz438Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/qi_tun_liu_he_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz439Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/ming_si_sha_jie_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz440Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/bai_lian_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz441Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/liu_de_qing_shan_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz442Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/can_lian_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         if (Sz443Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/_jian_jie_zhan_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         // Last of the per-skill checks. Any skill texture that passed is already on screen before
         // the cooldown layer below.
         if (Sz444Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jian_duan_shan_he_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         // Drawn after every skill texture, so when this check passes the cooldown image sits over
         // whichever skill icon was painted.
         if (SanzhaoCD3Procedure.execute(entity)) {
            event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/sha_zhao_leng_que_.png"), 113, h - 37, 0.0F, 0.0F, 32, 32, 32, 32);
         }

         // The same check is called again rather than reused from above, so the procedure runs
         // twice per frame. The text goes down after the cooldown texture, which keeps it on top.
         if (SanzhaoCD3Procedure.execute(entity)) {
            // The text's top-left is at x=123, y=h−24, which is 10 px right of and 13 px below the
            // icon's corner, so it sits inside the 32×32 box. With h = 240 that is row 216. Colour
            // −1 is opaque white (0xFFFFFFFF), and false turns off the drop shadow.
            event.getGuiGraphics().drawString(Minecraft.getInstance().font, CD4Procedure.execute(entity), 123, h - 24, -1, false);
         }

      }

      // Undoes the setup above in the opposite sense: depth writes back on, default blend
      // function, depth test on, blending off. HUD elements drawn after this event would otherwise
      // inherit disabled depth and custom blending.
      RenderSystem.depthMask(true);
      RenderSystem.defaultBlendFunc();
      RenderSystem.enableDepthTest();
      RenderSystem.disableBlend();
      // The tint is reset to opaque white once more, so a tint changed during drawing does not
      // carry into later rendering.
      RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
   }
}
