/*
 * Connects the mod's menus to client screens and holds two client helpers that those screens use.
 * clientLoad pairs each menu type from VeldeniaModMenus with the constructor of its screen, so
 * opening a menu of that type builds the matching screen on the client. handleMenuStateUpdate
 * takes menu state entries sent from the server and writes them into the state map of the player's
 * open menu. It then forwards them to the open screen through ScreenAccessor, so the menu keeps
 * the value even when the screen does not implement that interface.
 * renderEntityInInventoryFollowsAngle draws a living entity in a GUI at a pose set by two angle
 * inputs and overwrites the entity's rotation fields only while drawing.
 */
package net.veldenia.init;

import net.veldenia.client.gui.ChengZhenDuiHuaScreen;
import net.veldenia.client.gui.DaDuWaGuiScreen;
import net.veldenia.client.gui.DaDuWaGui2Screen;
import net.veldenia.client.gui.DaDuWaGui3Screen;
import net.veldenia.client.gui.DianYuanDuiHuaScreen;
import net.veldenia.client.gui.Dianyuan4duihuaScreen;
import net.veldenia.client.gui.Dianyuan5duihuaScreen;
import net.veldenia.client.gui.Dianyuan6duihuaScreen;
import net.veldenia.client.gui.Dianyuan7duihuaScreen;
import net.veldenia.client.gui.Dianyuan8duihuaScreen;
import net.veldenia.client.gui.Dianyuan9duihuaScreen;
import net.veldenia.client.gui.DingGuiScreen;
import net.veldenia.client.gui.DuShiFangDianYuanDuiHuaScreen;
import net.veldenia.client.gui.DuShiFangDianYuanShangDianScreen;
import net.veldenia.client.gui.ErzhuandianyuanduihuakuangScreen;
import net.veldenia.client.gui.ErzhuanshangdianScreen;
import net.veldenia.client.gui.ErzhuanyuanlaoguguiScreen;
import net.veldenia.client.gui.FengYuLouGuiScreen;
import net.veldenia.client.gui.FengYuLouGui1Screen;
import net.veldenia.client.gui.GengYunGuiScreen;
import net.veldenia.client.gui.GuFangguiScreen;
import net.veldenia.client.gui.HuguguiScreen;
import net.veldenia.client.gui.JinshanyinshanGuiScreen;
import net.veldenia.client.gui.LianGuguiScreen;
import net.veldenia.client.gui.MaominGui1Screen;
import net.veldenia.client.gui.NiLianGuiScreen;
import net.veldenia.client.gui.NuDaiGui22Screen;
import net.veldenia.client.gui.NuDaoGuiScreen;
import net.veldenia.client.gui.PaiMaiHangScreen;
import net.veldenia.client.gui.PaiMaiHangGuiYuanGuiScreen;
import net.veldenia.client.gui.PaiMaiHangJiPaiScreen;
import net.veldenia.client.gui.RenWuGuiScreen;
import net.veldenia.client.gui.RenwuduihuajiemianScreen;
import net.veldenia.client.gui.Renwuduihuajiemian10Screen;
import net.veldenia.client.gui.Renwuduihuajiemian11AScreen;
import net.veldenia.client.gui.Renwuduihuajiemian11BScreen;
import net.veldenia.client.gui.Renwuduihuajiemian12Screen;
import net.veldenia.client.gui.Renwuduihuajiemian13Screen;
import net.veldenia.client.gui.Renwuduihuajiemian14Screen;
import net.veldenia.client.gui.Renwuduihuajiemian14BScreen;
import net.veldenia.client.gui.Renwuduihuajiemian14CScreen;
import net.veldenia.client.gui.Renwuduihuajiemian14DScreen;
import net.veldenia.client.gui.Renwuduihuajiemian15Screen;
import net.veldenia.client.gui.Renwuduihuajiemian15bScreen;
import net.veldenia.client.gui.Renwuduihuajiemian15cScreen;
import net.veldenia.client.gui.Renwuduihuajiemian15dScreen;
import net.veldenia.client.gui.Renwuduihuajiemian16Screen;
import net.veldenia.client.gui.Renwuduihuajiemian17Screen;
import net.veldenia.client.gui.Renwuduihuajiemian18Screen;
import net.veldenia.client.gui.Renwuduihuajiemian19Screen;
import net.veldenia.client.gui.Renwuduihuajiemian20Screen;
import net.veldenia.client.gui.Renwuduihuajiemian21Screen;
import net.veldenia.client.gui.Renwuduihuajiemian22Screen;
import net.veldenia.client.gui.Renwuduihuajiemian23Screen;
import net.veldenia.client.gui.Renwuduihuajiemian24Screen;
import net.veldenia.client.gui.Renwuduihuajiemian25Screen;
import net.veldenia.client.gui.Renwuduihuajiemian26Screen;
import net.veldenia.client.gui.Renwuduihuajiemian26b1Screen;
import net.veldenia.client.gui.Renwuduihuajiemian26b2Screen;
import net.veldenia.client.gui.Renwuduihuajiemian26c1Screen;
import net.veldenia.client.gui.Renwuduihuajiemian26c2Screen;
import net.veldenia.client.gui.Renwuduihuajiemian26d1Screen;
import net.veldenia.client.gui.Renwuduihuajiemian26d2Screen;
import net.veldenia.client.gui.Renwuduihuajiemian3Screen;
import net.veldenia.client.gui.Renwuduihuajiemian4Screen;
import net.veldenia.client.gui.Renwuduihuajiemian5Screen;
import net.veldenia.client.gui.Renwuduihuajiemian6Screen;
import net.veldenia.client.gui.Renwuduihuajiemian7Screen;
import net.veldenia.client.gui.Renwuduihuajiemian8Screen;
import net.veldenia.client.gui.Renwuduihuajiemian9Screen;
import net.veldenia.client.gui.Rwdy1Screen;
import net.veldenia.client.gui.SanzhuandianyuanduihuaScreen;
import net.veldenia.client.gui.SanzhuanshangdinguiScreen;
import net.veldenia.client.gui.SanzhuanyuanlaoguguiScreen;
import net.veldenia.client.gui.ShangDianScreen;
import net.veldenia.client.gui.Shangdian4Screen;
import net.veldenia.client.gui.Shangdian5Screen;
import net.veldenia.client.gui.Shangdian6Screen;
import net.veldenia.client.gui.Shangdian8Screen;
import net.veldenia.client.gui.Shangdian9Screen;
import net.veldenia.client.gui.ShouGouGuiScreen;
import net.veldenia.client.gui.ShouWeiDuiHuaScreen;
import net.veldenia.client.gui.Shuangdian7Screen;
import net.veldenia.client.gui.TuiSuanGuiScreen;
import net.veldenia.client.gui.UIKAIQIAOMIANBANScreen;
import net.veldenia.client.gui.UIKONGQIAOScreen;
import net.veldenia.client.gui.UISHAZHAOScreen;
import net.veldenia.client.gui.UIshuhishuxingjiemianScreen;
import net.veldenia.client.gui.UIshuxingdaohenScreen;
import net.veldenia.client.gui.UIshuxingdaohen2Screen;
import net.veldenia.client.gui.UiShaZhao2Screen;
import net.veldenia.client.gui.UiShaZhao3Screen;
import net.veldenia.client.gui.UiShaZhao4Screen;
import net.veldenia.client.gui.UilianhuaguchongScreen;
import net.veldenia.client.gui.UishuxingjingjieScreen;
import net.veldenia.client.gui.Uishuxingjingjie2Screen;
import net.veldenia.client.gui.UiwuyuchushendianxuanzeScreen;
import net.veldenia.client.gui.XingBieGuiScreen;
import net.veldenia.client.gui.XunJianSiZongGuanGuiScreen;
import net.veldenia.client.gui.YanWuChangGuiScreen;
import net.veldenia.client.gui.YuanLaoGuGuiScreen;
import net.veldenia.client.gui.ZhiLuGuGuiScreen;
import net.veldenia.network.MenuStateUpdateMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Subscribed on the mod bus and only on the physical client, since screen classes exist only
 * there.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModScreens {
	/**
	 * Each line passes a menu type, resolved with get() on its entry in VeldeniaModMenus, and a
	 * constructor reference in the screen factory shape (menu, player inventory, title). A menu
	 * type with no line here has no screen to open on the client. The get() calls depend on the
	 * menu types already being registered when this event fires.
	 */
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// Field and class names are spelled exactly as declared in VeldeniaModMenus and the gui
		// package, including mixed capitals such as U_ISHUHISHUXINGJIEMIAN. Renaming either side
		// means changing this line too.
		event.register(VeldeniaModMenus.U_ISHUHISHUXINGJIEMIAN.get(), UIshuhishuxingjiemianScreen::new);
		event.register(VeldeniaModMenus.UIKONGQIAO.get(), UIKONGQIAOScreen::new);
		event.register(VeldeniaModMenus.UILIANHUAGUCHONG.get(), UilianhuaguchongScreen::new);
		event.register(VeldeniaModMenus.UISHAZHAO.get(), UISHAZHAOScreen::new);
		event.register(VeldeniaModMenus.U_ISHUXINGDAOHEN.get(), UIshuxingdaohenScreen::new);
		event.register(VeldeniaModMenus.UIWUYUCHUSHENDIANXUANZE.get(), UiwuyuchushendianxuanzeScreen::new);
		event.register(VeldeniaModMenus.U_ISHUXINGDAOHEN_2.get(), UIshuxingdaohen2Screen::new);
		event.register(VeldeniaModMenus.UISHUXINGJINGJIE.get(), UishuxingjingjieScreen::new);
		event.register(VeldeniaModMenus.UISHUXINGJINGJIE_2.get(), Uishuxingjingjie2Screen::new);
		event.register(VeldeniaModMenus.UIKAIQIAOMIANBAN.get(), UIKAIQIAOMIANBANScreen::new);
		event.register(VeldeniaModMenus.LIAN_GUGUI.get(), LianGuguiScreen::new);
		event.register(VeldeniaModMenus.GU_FANGGUI.get(), GuFangguiScreen::new);
		event.register(VeldeniaModMenus.DIAN_YUAN_DUI_HUA.get(), DianYuanDuiHuaScreen::new);
		event.register(VeldeniaModMenus.SHANG_DIAN.get(), ShangDianScreen::new);
		event.register(VeldeniaModMenus.YUAN_LAO_GU_GUI.get(), YuanLaoGuGuiScreen::new);
		event.register(VeldeniaModMenus.TUI_SUAN_GUI.get(), TuiSuanGuiScreen::new);
		event.register(VeldeniaModMenus.ERZHUANYUANLAOGUGUI.get(), ErzhuanyuanlaoguguiScreen::new);
		event.register(VeldeniaModMenus.SANZHUANYUANLAOGUGUI.get(), SanzhuanyuanlaoguguiScreen::new);
		event.register(VeldeniaModMenus.ERZHUANDIANYUANDUIHUAKUANG.get(), ErzhuandianyuanduihuakuangScreen::new);
		event.register(VeldeniaModMenus.ERZHUANSHANGDIAN.get(), ErzhuanshangdianScreen::new);
		event.register(VeldeniaModMenus.SANZHUANDIANYUANDUIHUA.get(), SanzhuandianyuanduihuaScreen::new);
		event.register(VeldeniaModMenus.SANZHUANSHANGDINGUI.get(), SanzhuanshangdinguiScreen::new);
		event.register(VeldeniaModMenus.SHOU_GOU_GUI.get(), ShouGouGuiScreen::new);
		event.register(VeldeniaModMenus.REN_WU_GUI.get(), RenWuGuiScreen::new);
		event.register(VeldeniaModMenus.RWDY_1.get(), Rwdy1Screen::new);
		event.register(VeldeniaModMenus.XING_BIE_GUI.get(), XingBieGuiScreen::new);
		// The RENWUDUIHUAJIEMIAN entries form a numbered and lettered series. Each number or
		// letter is its own menu type with its own screen, so none of them share a factory.
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN.get(), RenwuduihuajiemianScreen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_3.get(), Renwuduihuajiemian3Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_4.get(), Renwuduihuajiemian4Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_5.get(), Renwuduihuajiemian5Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_6.get(), Renwuduihuajiemian6Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_7.get(), Renwuduihuajiemian7Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_8.get(), Renwuduihuajiemian8Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_9.get(), Renwuduihuajiemian9Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_10.get(), Renwuduihuajiemian10Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_11_A.get(), Renwuduihuajiemian11AScreen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_11_B.get(), Renwuduihuajiemian11BScreen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_12.get(), Renwuduihuajiemian12Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_13.get(), Renwuduihuajiemian13Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_14.get(), Renwuduihuajiemian14Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_14_B.get(), Renwuduihuajiemian14BScreen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_14_C.get(), Renwuduihuajiemian14CScreen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_14_D.get(), Renwuduihuajiemian14DScreen::new);
		event.register(VeldeniaModMenus.NU_DAO_GUI.get(), NuDaoGuiScreen::new);
		// NU_DAI_GUI_22 sits next to NU_DAO_GUI but is a separate menu type with its own screen
		// class, and the two are not interchangeable.
		event.register(VeldeniaModMenus.NU_DAI_GUI_22.get(), NuDaiGui22Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_15.get(), Renwuduihuajiemian15Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_15B.get(), Renwuduihuajiemian15bScreen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_15C.get(), Renwuduihuajiemian15cScreen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_15D.get(), Renwuduihuajiemian15dScreen::new);
		event.register(VeldeniaModMenus.GENG_YUN_GUI.get(), GengYunGuiScreen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_16.get(), Renwuduihuajiemian16Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_17.get(), Renwuduihuajiemian17Screen::new);
		event.register(VeldeniaModMenus.UI_SHA_ZHAO_2.get(), UiShaZhao2Screen::new);
		event.register(VeldeniaModMenus.UI_SHA_ZHAO_3.get(), UiShaZhao3Screen::new);
		event.register(VeldeniaModMenus.UI_SHA_ZHAO_4.get(), UiShaZhao4Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_18.get(), Renwuduihuajiemian18Screen::new);
		event.register(VeldeniaModMenus.DIANYUAN_4DUIHUA.get(), Dianyuan4duihuaScreen::new);
		event.register(VeldeniaModMenus.SHANGDIAN_4.get(), Shangdian4Screen::new);
		event.register(VeldeniaModMenus.SHOU_WEI_DUI_HUA.get(), ShouWeiDuiHuaScreen::new);
		event.register(VeldeniaModMenus.CHENG_ZHEN_DUI_HUA.get(), ChengZhenDuiHuaScreen::new);
		event.register(VeldeniaModMenus.DIANYUAN_5DUIHUA.get(), Dianyuan5duihuaScreen::new);
		event.register(VeldeniaModMenus.SHANGDIAN_5.get(), Shangdian5Screen::new);
		event.register(VeldeniaModMenus.DIANYUAN_6DUIHUA.get(), Dianyuan6duihuaScreen::new);
		event.register(VeldeniaModMenus.SHANGDIAN_6.get(), Shangdian6Screen::new);
		event.register(VeldeniaModMenus.PAI_MAI_HANG.get(), PaiMaiHangScreen::new);
		event.register(VeldeniaModMenus.DIANYUAN_7DUIHUA.get(), Dianyuan7duihuaScreen::new);
		// SHUANGDIAN_7 and Shuangdian7Screen do not follow the SHANGDIAN_n spelling of the
		// neighbouring lines. They must stay as declared, or this line no longer compiles.
		event.register(VeldeniaModMenus.SHUANGDIAN_7.get(), Shuangdian7Screen::new);
		event.register(VeldeniaModMenus.DIANYUAN_8DUIHUA.get(), Dianyuan8duihuaScreen::new);
		event.register(VeldeniaModMenus.SHANGDIAN_8.get(), Shangdian8Screen::new);
		event.register(VeldeniaModMenus.DIANYUAN_9DUIHUA.get(), Dianyuan9duihuaScreen::new);
		event.register(VeldeniaModMenus.SHANGDIAN_9.get(), Shangdian9Screen::new);
		event.register(VeldeniaModMenus.PAI_MAI_HANG_JI_PAI.get(), PaiMaiHangJiPaiScreen::new);
		event.register(VeldeniaModMenus.PAI_MAI_HANG_GUI_YUAN_GUI.get(), PaiMaiHangGuiYuanGuiScreen::new);
		event.register(VeldeniaModMenus.FENG_YU_LOU_GUI.get(), FengYuLouGuiScreen::new);
		event.register(VeldeniaModMenus.FENG_YU_LOU_GUI_1.get(), FengYuLouGui1Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_19.get(), Renwuduihuajiemian19Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_20.get(), Renwuduihuajiemian20Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_21.get(), Renwuduihuajiemian21Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_22.get(), Renwuduihuajiemian22Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_23.get(), Renwuduihuajiemian23Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_24.get(), Renwuduihuajiemian24Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_25.get(), Renwuduihuajiemian25Screen::new);
		event.register(VeldeniaModMenus.ZHI_LU_GU_GUI.get(), ZhiLuGuGuiScreen::new);
		event.register(VeldeniaModMenus.YAN_WU_CHANG_GUI.get(), YanWuChangGuiScreen::new);
		// The 26 series pairs each of the letters b, c and d with 1 and 2, giving six more menu
		// types beyond RENWUDUIHUAJIEMIAN_26, each registered once.
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_26.get(), Renwuduihuajiemian26Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_26B_1.get(), Renwuduihuajiemian26b1Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_26B_2.get(), Renwuduihuajiemian26b2Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_26C_1.get(), Renwuduihuajiemian26c1Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_26C_2.get(), Renwuduihuajiemian26c2Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_26D_1.get(), Renwuduihuajiemian26d1Screen::new);
		event.register(VeldeniaModMenus.RENWUDUIHUAJIEMIAN_26D_2.get(), Renwuduihuajiemian26d2Screen::new);
		event.register(VeldeniaModMenus.DU_SHI_FANG_DIAN_YUAN_DUI_HUA.get(), DuShiFangDianYuanDuiHuaScreen::new);
		event.register(VeldeniaModMenus.DU_SHI_FANG_DIAN_YUAN_SHANG_DIAN.get(), DuShiFangDianYuanShangDianScreen::new);
		event.register(VeldeniaModMenus.XUN_JIAN_SI_ZONG_GUAN_GUI.get(), XunJianSiZongGuanGuiScreen::new);
		event.register(VeldeniaModMenus.DA_DU_WA_GUI.get(), DaDuWaGuiScreen::new);
		event.register(VeldeniaModMenus.DA_DU_WA_GUI_2.get(), DaDuWaGui2Screen::new);
		event.register(VeldeniaModMenus.DA_DU_WA_GUI_3.get(), DaDuWaGui3Screen::new);
		event.register(VeldeniaModMenus.HUGUGUI.get(), HuguguiScreen::new);
		event.register(VeldeniaModMenus.JINSHANYINSHAN_GUI.get(), JinshanyinshanGuiScreen::new);
		event.register(VeldeniaModMenus.NI_LIAN_GUI.get(), NiLianGuiScreen::new);
		event.register(VeldeniaModMenus.MAOMIN_GUI_1.get(), MaominGui1Screen::new);
		// This is the last registration; any menu type added to VeldeniaModMenus needs a line like
		// these to get a screen.
		event.register(VeldeniaModMenus.DING_GUI.get(), DingGuiScreen::new);
	}

	/**
	 * Implemented by the screens; told when a menu state entry arrives from the server.
	 */
	public interface ScreenAccessor {
		/**
		 * Called after the value is already stored in the menu's state, so an implementation that
		 * reads the menu state during this call sees the new entry. elementState is an untyped
		 * Object, so the screen has to cast it according to elementType.
		 */
		void updateMenuState(int elementType, String name, Object elementState);
	}

	/**
	 * Client side of MenuStateUpdateMessage: stores the entry in the open menu's state and tells
	 * the open screen.
	 */
	public static void handleMenuStateUpdate(MenuStateUpdateMessage message) {
		// The local player is null when no world is joined, and in that case the update is dropped
		// without error.
		Player player = Minecraft.getInstance().player;
		// The update only lands when the player's open container menu implements MenuAccessor.
		// While the player's own inventory menu or any other kind of menu is open, the message is
		// ignored.
		if (player != null && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			// Entries are keyed by element type and name joined with a colon, e.g. type 0 and name
			// "amount" give "0:amount". Two elements that share a name but differ in type
			// therefore keep separate entries.
			menu.getMenuState().put(message.elementType() + ":" + message.name(), message.elementState());
			// This check is separate from the menu check. If no screen is open, or the current
			// screen does not implement ScreenAccessor, the value is still kept in the menu state
			// for later reads.
			if (Minecraft.getInstance().screen instanceof ScreenAccessor accessor)
				accessor.updateMenuState(message.elementType(), message.name(), message.elementState());
		}
	}

	/**
	 * Draws the entity like the inventory's player model, turned by the two angle components
	 * (-1..1 each, e.g. from the mouse offset) instead of following the mouse itself.
	 */
	public static void renderEntityInInventoryFollowsAngle(GuiGraphics guiGraphics, int x, int y, int scale, float angleXComponent, float angleYComponent, LivingEntity entity) {
		// A half turn about Z, as the game's own mouse-following inventory renderer does, keeps
		// the model upright despite the GUI's downward y axis.
		Quaternionf pose = new Quaternionf().rotateZ((float) Math.PI);
		// The tilt about X is angleYComponent times 20 degrees, converted to radians. For example,
		// 0.5 gives 10 degrees, about 0.1745 radians, and the range -1..1 spans -20 to 20 degrees.
		Quaternionf cameraOrientation = new Quaternionf().rotateX(angleYComponent * 20 * ((float) Math.PI / 180F));
		// pose now includes the tilt, and the tilt alone is also passed on separately as the
		// camera orientation for the render call.
		pose.mul(cameraOrientation);
		// Saves the body yaw, yaw, pitch and both head yaw values, which are overwritten below and
		// put back after drawing, so the live entity does not keep the GUI pose in the world.
		float f2 = entity.yBodyRot;
		float f3 = entity.getYRot();
		float f4 = entity.getXRot();
		float f5 = entity.yHeadRotO;
		float f6 = entity.yHeadRot;
		// With angleXComponent 0.5 the body turns to 190 degrees and the yaw to 200, so the head
		// turns twice as far as the body; 180 alone faces the viewer. With angleYComponent 0.5 the
		// pitch below becomes -10, tilting the head up.
		entity.yBodyRot = 180.0F + angleXComponent * 20.0F;
		entity.setYRot(180.0F + angleXComponent * 40.0F);
		entity.setXRot(-angleYComponent * 20.0F);
		// The current and previous head yaw both take the new yaw, so interpolating between them
		// gives the same angle at any partial tick instead of a swing from the stored head
		// rotation.
		entity.yHeadRot = entity.getYRot();
		entity.yHeadRotO = entity.getYRot();
		// A zero translation vector draws the entity at x, y with no extra offset, at size scale.
		InventoryScreen.renderEntityInInventory(guiGraphics, x, y, scale, new Vector3f(0, 0, 0), pose, cameraOrientation, entity);
		// Restores each saved value to the field it came from. yHeadRotO and yHeadRot are restored
		// separately because both were overwritten.
		entity.yBodyRot = f2;
		entity.setYRot(f3);
		entity.setXRot(f4);
		entity.yHeadRotO = f5;
		entity.yHeadRot = f6;
	}
}
