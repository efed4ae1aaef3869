/*
 * Draws a status HUD over the game screen each frame, before the vanilla GUI layers. It works only
 * from the local player and a set of boolean and text procedures that each take that player. A
 * single gate procedure decides whether anything is drawn. When it passes, full-screen textures
 * are stacked in a fixed order: a base frame, three ten-step bar series, a stage panel with twenty
 * stage images, a ten-step resistance series, and finally text labels. GL blend and depth state is
 * changed before drawing and put back afterwards, whether or not the gate passed.
 */
package net.veldenia.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.veldenia.procedures.ErzhuanchujieProcedure;
import net.veldenia.procedures.ErzhuandianfengProcedure;
import net.veldenia.procedures.ErzhuangaojieProcedure;
import net.veldenia.procedures.ErzhuanzhongjieProcedure;
import net.veldenia.procedures.HunPoKangXingProcedure;
import net.veldenia.procedures.HunpoProcedure;
import net.veldenia.procedures.JieDuanXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.veldenia.procedures.JingliProcedure;
import net.veldenia.procedures.SanzhuanchujieProcedure;
import net.veldenia.procedures.SanzhuandianfengProcedure;
import net.veldenia.procedures.SanzhuangaojieProcedure;
import net.veldenia.procedures.SanzhuanzhongjieProcedure;
import net.veldenia.procedures.SizhuanchujieProcedure;
import net.veldenia.procedures.SizhuandianfengProcedure;
import net.veldenia.procedures.SizhuangaojieProcedure;
import net.veldenia.procedures.SizhuanzhongjieProcedure;
import net.veldenia.procedures.UIZhuangtaitiaoXianShiYouXiNeiDieJiaCengProcedure;
import net.veldenia.procedures.Uihunpo10Procedure;
import net.veldenia.procedures.Uihunpo2Procedure;
import net.veldenia.procedures.Uihunpo3Procedure;
import net.veldenia.procedures.Uihunpo4Procedure;
import net.veldenia.procedures.Uihunpo5Procedure;
import net.veldenia.procedures.Uihunpo6Procedure;
import net.veldenia.procedures.Uihunpo7Procedure;
import net.veldenia.procedures.Uihunpo8Procedure;
import net.veldenia.procedures.Uihunpo9Procedure;
import net.veldenia.procedures.UihunpoProcedure;
import net.veldenia.procedures.Uihunpokangxing10Procedure;
import net.veldenia.procedures.Uihunpokangxing2Procedure;
import net.veldenia.procedures.Uihunpokangxing3Procedure;
import net.veldenia.procedures.Uihunpokangxing4Procedure;
import net.veldenia.procedures.Uihunpokangxing5Procedure;
import net.veldenia.procedures.Uihunpokangxing6Procedure;
import net.veldenia.procedures.Uihunpokangxing7Procedure;
import net.veldenia.procedures.Uihunpokangxing8Procedure;
import net.veldenia.procedures.Uihunpokangxing9Procedure;
import net.veldenia.procedures.UihunpokangxingProcedure;
import net.veldenia.procedures.Uijingli10Procedure;
import net.veldenia.procedures.Uijingli2Procedure;
import net.veldenia.procedures.Uijingli3Procedure;
import net.veldenia.procedures.Uijingli4Procedure;
import net.veldenia.procedures.Uijingli5Procedure;
import net.veldenia.procedures.Uijingli6Procedure;
import net.veldenia.procedures.Uijingli7Procedure;
import net.veldenia.procedures.Uijingli8Procedure;
import net.veldenia.procedures.Uijingli9Procedure;
import net.veldenia.procedures.UijingliProcedure;
import net.veldenia.procedures.Uizhenyuan10Procedure;
import net.veldenia.procedures.Uizhenyuan2Procedure;
import net.veldenia.procedures.Uizhenyuan3Procedure;
import net.veldenia.procedures.Uizhenyuan4Procedure;
import net.veldenia.procedures.Uizhenyuan5Procedure;
import net.veldenia.procedures.Uizhenyuan6Procedure;
import net.veldenia.procedures.Uizhenyuan7Procedure;
import net.veldenia.procedures.Uizhenyuan8Procedure;
import net.veldenia.procedures.Uizhenyuan9Procedure;
import net.veldenia.procedures.UizhenyuanProcedure;
import net.veldenia.procedures.WuzhuanchujieProcedure;
import net.veldenia.procedures.WuzhuandianfengProcedure;
import net.veldenia.procedures.WuzhuangaojieProcedure;
import net.veldenia.procedures.WuzhuanzhongjieProcedure;
import net.veldenia.procedures.YaLi1Procedure;
import net.veldenia.procedures.YaLiProcedure;
import net.veldenia.procedures.YizhuanchujieProcedure;
import net.veldenia.procedures.YizhuandianfengProcedure;
import net.veldenia.procedures.YizhuangaojieProcedure;
import net.veldenia.procedures.YizhuanzhongjieProcedure;
import net.veldenia.procedures.ZhenYuanProcedure;
import net.veldenia.procedures.ZhuanShuXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Registered on the client-side event bus only, so the handler is never loaded or called on a
 * dedicated server; it keeps no fields, and every frame starts from the current player again.
 */
@EventBusSubscriber(Dist.CLIENT)
public class UIZhuangtaitiaoOverlay {
	/**
	 * Runs once per GUI render at normal priority. Because it listens to the Pre phase, everything
	 * drawn here lies under the vanilla hotbar, health and other GUI layers drawn after it. Each
	 * blit is drawn over the ones before it, so the order of the blocks below is the stacking
	 * order.
	 */
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// The scaled GUI size is read here, but every blit below uses fixed pixel sizes of 400 by
		// 225, so the overlay does not stretch with this size.
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();
		Level world = null;
		double x = 0;
		double y = 0;
		double z = 0;
		// The local player is null before a world is joined. In that case world stays null and x,
		// y and z stay 0, and the null entity is passed as is to every procedure below.
		Player entity = Minecraft.getInstance().player;
		if (entity != null) {
			world = entity.level();
			x = entity.getX();
			y = entity.getY();
			z = entity.getZ();
		}
		// With depth testing off, the 2D quads cannot be hidden by depth values left over from
		// world rendering, so draw order alone decides what shows.
		RenderSystem.disableDepthTest();
		// Depth writes are turned off as well, so these quads leave the depth buffer as they found
		// it for the GUI layers that draw after this event.
		RenderSystem.depthMask(false);
		// Blending must be on for the transparent parts of the full-screen textures to show the
		// game behind them; without it each 400 by 225 image would hide everything under it.
		RenderSystem.enableBlend();
		// The position-and-texture shader matches the vertex format that blit uses for textured
		// quads.
		RenderSystem.setShader(GameRenderer::getPositionTexShader);
		// Colour is blended by source alpha (result = src * a + dst * (1 - a)); the alpha channel
		// uses ONE and ZERO, so the written alpha is the source alpha and the old alpha is
		// dropped.
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		// Resets the tint to opaque white so the textures show in their own colours, even if an
		// earlier renderer left a different shader colour.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Gate for the whole HUD. When it returns false nothing is drawn, but the state reset at
		// the end of the method still runs.
		if (UIZhuangtaitiaoXianShiYouXiNeiDieJiaCengProcedure.execute(entity)) {
			// Base frame drawn first so every bar and label lands on top of it. The blit arguments
			// are screen x and y, texture u and v, drawn width and height, then the full texture
			// size; with u and v at 0 and the size equal to the texture size, the whole image is
			// copied at 1:1 from the top-left corner.
			event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/xie_liang_ui.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			// First of ten tests for the first bar series. Each test that returns true draws one
			// full-screen texture, and the texture number runs the other way: the first test draws
			// image 9 and the tenth draws the image with no number. If more than one test is true,
			// the later image is drawn over the earlier ones.
			if (UihunpoProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunpotiao9.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpo2Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunpotiao8.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpo3Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunpotiao7.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpo4Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunpotiao6.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpo5Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunpotiao5.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpo6Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunpotiao4.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpo7Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunpotiao3.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpo8Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunpotiao2.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpo9Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunpotiao1.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpo10Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunpotiao.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			// Second bar series with the same pattern: ten procedures, each mapped to one texture,
			// numbered from 9 down to the image without a number, and a later match drawn over an
			// earlier one. It is drawn after the first series, so where the two images overlap
			// this series shows.
			if (UizhenyuanProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/lantian9.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uizhenyuan2Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/lantian8.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uizhenyuan3Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/lantian7.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uizhenyuan4Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/lantian6.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uizhenyuan5Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/lantian5.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uizhenyuan6Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/lantian4.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uizhenyuan7Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/lantian3.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uizhenyuan8Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/lantian2.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uizhenyuan9Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/lantian1.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uizhenyuan10Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/lantian.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			// Third bar series with the same pattern: ten procedures mapped to textures numbered 9
			// down to the image without a number.
			if (UijingliProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jinglitiao9.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uijingli2Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jinglitiao8.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uijingli3Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jinglitiao7.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uijingli4Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jinglitiao6.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uijingli5Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jinglitiao5.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uijingli6Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jinglitiao4.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uijingli7Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jinglitiao3.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uijingli8Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jinglitiao2.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uijingli9Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jinglitiao1.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uijingli10Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jinglitiao.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			// Only this blit is not full-screen. The 173 by 59 texture is drawn whole at x = -20,
			// y = 19, so its left 20 pixels fall off the screen and x 0 to 152 is shown. Because
			// it comes after the three bar series, it covers them where they overlap and sits
			// under the stage images that follow.
			event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/jing_jie_bei_jing_.png"), -20, 19, 0, 0, 173, 59, 173, 59);
			// Twenty stage tests follow, four for each of five tiers. Each draws its own
			// full-screen texture on top of the panel above. Nothing here stops two of them from
			// drawing in one frame; if that happens, the one tested later is on top.
			if (YizhuanchujieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/1yizhuanchujie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (YizhuanzhongjieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/2yizhuanzhongjie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (YizhuangaojieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/3yizhuangaojie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (YizhuandianfengProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/4yizhuandianfeng.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			// Second tier of four stage tests, drawn in the same way as the first.
			if (ErzhuanchujieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/1erzhuanchujie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (ErzhuanzhongjieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/2erzhuangaojie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (ErzhuangaojieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/3erzhuangaojie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (ErzhuandianfengProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/4erzhuandianfeng.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			// Third tier of four stage tests. The texture paths are hard-coded per test, so
			// renaming a texture file means changing the matching line here.
			if (SanzhuanchujieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/1sanzhuanchujie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (SanzhuanzhongjieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/2sanzhuangaojie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (SanzhuangaojieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/3sanzhuangaojie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (SanzhuandianfengProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/4sanzhuandianfeng.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			// Fourth tier of four stage tests.
			if (SizhuanchujieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/1sizhuanchujie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (SizhuanzhongjieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/2sizhuanzhongjie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (SizhuangaojieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/3sizhuangaojie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (SizhuandianfengProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/4sizhuandianfeng.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			// Fifth and last tier of stage tests; after it comes the resistance series.
			if (WuzhuanchujieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/1wuzhuanchujie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (WuzhuanzhongjieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/2wuzhuanzhongjie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (WuzhuangaojieProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/3wuzhuangaojie.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (WuzhuandianfengProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/4wuzhuandianfeng.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			// Resistance series of ten tests. Here the numbering runs up: the tenth procedure is
			// tested first and draws the image with no number, and the plain procedure is tested
			// last and draws image 9. A later match is drawn over an earlier one, as in the bar
			// series.
			if (Uihunpokangxing10Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunkang.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpokangxing9Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunkang1.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpokangxing8Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunkang2.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpokangxing7Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunkang3.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpokangxing6Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunkang4.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpokangxing5Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunkang5.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpokangxing4Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunkang6.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpokangxing3Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunkang7.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (Uihunpokangxing2Procedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunkang8.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			if (UihunpokangxingProcedure.execute(entity)) {
				event.getGuiGraphics().blit(ResourceLocation.parse("veldenia:textures/screens/hunkang9.png"), 0, 0, 0, 0, 400, 225, 400, 225);
			}
			// Text is drawn last so it stays readable above every texture. The colour arguments
			// are packed ARGB ints; they are negative because the alpha byte is set to its top
			// value, making the text opaque. The final false turns off the drop shadow.
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.veldenia.ui_zhuangtaitiao.label_fan_ren"), 2, 35, -3368704, false);
			// The two procedure strings on this row start at x = 26 and x = 46. A string longer
			// than about 20 pixels runs into the next one, because nothing here measures its
			// width. A colour of -1 is opaque white.
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, ZhuanShuXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity), 26, 35, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, JieDuanXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity), 46, 35, -1, false);
			// This line and the two text lines after the pressure block sit at y = 5, 12 and 19, 7
			// pixels apart, near x 104 to 110. That spacing leaves little room if the font height
			// or GUI scale changes.
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, ZhenYuanProcedure.execute(entity), 110, 5, -16750900, false);
			// The pressure text is drawn only while its own condition procedure returns true, and
			// its string comes from a second procedure. -65536 is opaque red.
			if (YaLiProcedure.execute(entity)) {
				event.getGuiGraphics().drawString(Minecraft.getInstance().font, YaLi1Procedure.execute(entity), 34, 25, -65536, false);
			}
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, JingliProcedure.execute(entity), 107, 12, -13408768, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, HunpoProcedure.execute(entity), 104, 19, -10092442, false);
			// The last label sits at x = 2, y = 50, under the row at y = 35 and inside the area
			// covered by the panel drawn at y = 19.
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, HunPoKangXingProcedure.execute(entity), 2, 50, -10092378, false);
		}
		// Restores depth writes, the default blend function, depth testing and blending to how
		// vanilla GUI layers expect them. This runs even when the gate failed; without it, later
		// layers in the same frame would draw with depth off and this blend mode.
		RenderSystem.depthMask(true);
		RenderSystem.defaultBlendFunc();
		RenderSystem.enableDepthTest();
		RenderSystem.disableBlend();
		// The shader tint is reset to opaque white a second time so that no renderer after this
		// one gets a changed colour.
		RenderSystem.setShaderColor(1, 1, 1, 1);
	}
}
