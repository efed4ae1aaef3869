package net.veldenia.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/*
 * Registers the hun, zhi and jian creative mode tabs and fills each one with its items.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
	/**
	 * Tabs declared here exist only once this register is attached to the mod event bus. Ids take
	 * the "veldenia" namespace, so "hun_dao" becomes veldenia:hun_dao, and each title key
	 * follows the item_group.veldenia.<name> pattern.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");
	/**
	 * This tab sits right after LV_DAO in the tab bar, and ZHI_DAO and JIAN_DAO chain after it in
	 * turn. Changing or removing any of these ids shifts every tab behind it. The builder supplier
	 * runs only when the registry fires, so the item holders it reads are resolved then, not when
	 * the class loads.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> HUN_DAO = REGISTRY.register("hun_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.hun_dao")).icon(() -> new ItemStack(VeldeniaModItems.DAHUNGU.get())).displayItems((parameters, tabData) -> {
				// Tab order follows accept order, and each WEI_LIAN_HUA or WEILIANHUA entry comes
				// just before its paired item, so insert new items as adjacent pairs. The display
				// builder throws if one tab receives the same item twice, so a new entry must not
				// repeat one already in this list. This lambda runs again whenever tab contents
				// are rebuilt, for example when enabled features or operator permissions change,
				// so it must stay free of side effects. The parameters argument is unused.
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIAO_HUN_GU.get());
				tabData.accept(VeldeniaModItems.XIAO_HUN_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAGUIHUOGU.get());
				tabData.accept(VeldeniaModItems.GUIHUO.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAHUNFEIGU.get());
				tabData.accept(VeldeniaModItems.HUNFEIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUADAHUNGU.get());
				// DAHUNGU is also this tab's icon. The icon supplier is called only when the tab
				// is drawn, so the item must be registered by then.
				tabData.accept(VeldeniaModItems.DAHUNGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAGUIJIAOGU.get());
				tabData.accept(VeldeniaModItems.GUIJIAOGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_GUI_YAN_GU.get());
				tabData.accept(VeldeniaModItems.GUI_YAN_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUABINGPOGU.get());
				tabData.accept(VeldeniaModItems.BINGPOGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAGUIQIGU.get());
				tabData.accept(VeldeniaModItems.GUIQIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUATIPOGU.get());
				tabData.accept(VeldeniaModItems.TIPOGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAGUIYANGU_1.get());
				tabData.accept(VeldeniaModItems.GGUIYANGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAGUILIANGU.get());
				tabData.accept(VeldeniaModItems.GUILIANGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAHUNDUNGU.get());
				tabData.accept(VeldeniaModItems.HUNDUNGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUALANGHUNGU.get());
				tabData.accept(VeldeniaModItems.LANGHUNGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXIONGHUNGU.get());
				tabData.accept(VeldeniaModItems.XIONGHUNGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUALINGHUNGU.get());
				tabData.accept(VeldeniaModItems.LINGHUNGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAQUANPOGU.get());
				tabData.accept(VeldeniaModItems.QUANPUGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HE_HUN_GU.get());
				tabData.accept(VeldeniaModItems.HE_HUN_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAHUPOGU.get());
				tabData.accept(VeldeniaModItems.HUPOGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HUN_BAO_GU.get());
				tabData.accept(VeldeniaModItems.HUN_BAO_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUABAIGUIYEXINGGU.get());
				tabData.accept(VeldeniaModItems.BAIGUIYEXINGGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_DING_HUN_GU.get());
				tabData.accept(VeldeniaModItems.DING_HUN_GU.get());
			})

					.withSearchBar().withTabsBefore(LV_DAO.getId()).build());
	/**
	 * This tab is placed right after HUN_DAO. Its icon item JIZHIGU is also listed in the tab
	 * further down.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ZHI_DAO = REGISTRY.register("zhi_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.zhi_dao")).icon(() -> new ItemStack(VeldeniaModItems.JIZHIGU.get())).displayItems((parameters, tabData) -> {
				// As in HUN_DAO, the accept order is the on-screen order, each pair stays
				// adjacent, and no item may appear twice in this tab.
				tabData.accept(VeldeniaModItems.WEILIANHUASHEXINGU.get());
				tabData.accept(VeldeniaModItems.SHEXINGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAZHANYIGU.get());
				tabData.accept(VeldeniaModItems.ZHANYIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASUIYIGU.get());
				tabData.accept(VeldeniaModItems.SUIYIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXIAOZHIGU.get());
				tabData.accept(VeldeniaModItems.XIAOZHIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXIAOHUIGUJIAN.get());
				tabData.accept(VeldeniaModItems.XIAOHUIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YOU_XUE_GU.get());
				tabData.accept(VeldeniaModItems.YOU_XUE_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAERZHUANSHEXINGU.get());
				tabData.accept(VeldeniaModItems.ERZHUANSHEXINGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAERZHUANENIANGU.get());
				tabData.accept(VeldeniaModItems.ERZHUANENIANGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAERZHUANSUIYIGU.get());
				tabData.accept(VeldeniaModItems.ERZHANSUIJIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ZHI_XUE_GU.get());
				tabData.accept(VeldeniaModItems.ZHI_XUE_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUADAZHIGU.get());
				tabData.accept(VeldeniaModItems.DAZHIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUADAHUIGU.get());
				tabData.accept(VeldeniaModItems.DADAHUIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAZHILIAOGU.get());
				tabData.accept(VeldeniaModItems.ZHILIAOGU.get());
				tabData.accept(VeldeniaModItems.ERZHUANWEILIANHUAZHANYIGU.get());
				tabData.accept(VeldeniaModItems.ERZHUANZHANYIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASANZHUANSHEXINGU.get());
				tabData.accept(VeldeniaModItems.SANZHUANSHEXINGGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ZENG_NAO_GU.get());
				tabData.accept(VeldeniaModItems.ZENG_NAO_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASANZHUANZHANYIGU.get());
				tabData.accept(VeldeniaModItems.SANZHUANZHANYIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_E_NIAN_GU.get());
				tabData.accept(VeldeniaModItems.E_NIAN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LE_XUE_GU.get());
				tabData.accept(VeldeniaModItems.LE_XUE_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAJIZHIGU.get());
				tabData.accept(VeldeniaModItems.JIZHIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ZHI_LU_GU.get());
				tabData.accept(VeldeniaModItems.ZHI_LU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_NAO_HAI_GU.get());
				tabData.accept(VeldeniaModItems.NAO_HAI_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASIZHUANSHEXINGU.get());
				tabData.accept(VeldeniaModItems.SHEXINGUSIZHUAN.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASIZHUANENIANGU.get());
				tabData.accept(VeldeniaModItems.SIZHUANENIANGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ZHI_LU_GU_4.get());
				tabData.accept(VeldeniaModItems.ZHI_LU_GU_4.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_NAO_HAI_GU_4.get());
				tabData.accept(VeldeniaModItems.NAO_HAI_GU_4.get());
				tabData.accept(VeldeniaModItems.WEILIANHUABAONAOGU.get());
				tabData.accept(VeldeniaModItems.BAONAOGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASIZHAUNZHANYIGU.get());
				tabData.accept(VeldeniaModItems.SIZHUANZHANYIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HAO_LU_GU.get());
				tabData.accept(VeldeniaModItems.HAO_LU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHE_XING_GU_5.get());
				tabData.accept(VeldeniaModItems.SHE_XING_GU_5.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_WO_YI_GU.get());
				tabData.accept(VeldeniaModItems.WO_YI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_KONG_NIAN_GU.get());
				tabData.accept(VeldeniaModItems.KONG_NIAN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ZHI_LU_GU_5.get());
				tabData.accept(VeldeniaModItems.ZHI_LU_GU_5.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BO_XUE_GU.get());
				tabData.accept(VeldeniaModItems.BO_XUE_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QING_XIN_GU.get());
				tabData.accept(VeldeniaModItems.QING_XIN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_E_NIAN_GU_5.get());
				tabData.accept(VeldeniaModItems.E_NIAN_GU_5.get());
			}).withSearchBar().withTabsBefore(HUN_DAO.getId()).build());
	/**
	 * This tab is placed right after ZHI_DAO, so it ends the chain that starts at LV_DAO. Its icon
	 * item JIAN_YING_GU is also listed in the tab.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> JIAN_DAO = REGISTRY.register("jian_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.jian_dao")).icon(() -> new ItemStack(VeldeniaModItems.JIAN_YING_GU.get())).displayItems((parameters, tabData) -> {
				// As in the other tabs, keep each pair adjacent and add no item twice. An item may
				// go in several tabs, but only once in each.
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIAN_QI_GU_1.get());
				tabData.accept(VeldeniaModItems.JIAN_QI_GU_1.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIANYING_GU_1.get());
				tabData.accept(VeldeniaModItems.JIANYING_GU_1.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIAN_QI_GU_2.get());
				tabData.accept(VeldeniaModItems.JIAN_QI_GU_2.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIAN_YING_GU_2.get());
				tabData.accept(VeldeniaModItems.JIAN_YING_GU_2.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAJIANMUGU.get());
				tabData.accept(VeldeniaModItems.JIANMUGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIAN_QI_GU_3.get());
				tabData.accept(VeldeniaModItems.JIAN_QI_GU_3.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIAN_LIAO_GU.get());
				tabData.accept(VeldeniaModItems.JIAN_LIAO_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIANZHEN_GU.get());
				tabData.accept(VeldeniaModItems.JIANZHEN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUAFEN_JIAN_GU.get());
				tabData.accept(VeldeniaModItems.FEN_JIAN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIAN_YING_GU.get());
				tabData.accept(VeldeniaModItems.JIAN_YING_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAJIANQIGU.get());
				tabData.accept(VeldeniaModItems.JIANQIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUADUOCHONGJIANYING.get());
				tabData.accept(VeldeniaModItems.DUOCHONGJIANYING.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUAFEN_JIAN_GU_2.get());
				tabData.accept(VeldeniaModItems.FEN_JIAN_GU_2.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUAJIANDUN_GU.get());
				tabData.accept(VeldeniaModItems.JIANDUN_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAYUJIANGU.get());
				tabData.accept(VeldeniaModItems.YUJIANGGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIANHUA_JIANQIFENXING_GU.get());
				tabData.accept(VeldeniaModItems.JIANQIFENXING_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAJIANQIGU_5.get());
				tabData.accept(VeldeniaModItems.JIANQIGU_5.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIAN_QIAO_GU.get());
				tabData.accept(VeldeniaModItems.JIAN_QIAO_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIANZHEN_GU_4.get());
				tabData.accept(VeldeniaModItems.JIANZHEN_GU_4.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUAANJIANGU.get());
				tabData.accept(VeldeniaModItems.ANJIANGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUAANJIANGU_5.get());
				tabData.accept(VeldeniaModItems.ANJIANGU_5.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUAJIANMEIGU.get());
				tabData.accept(VeldeniaModItems.JIANMEIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUAJIANMEIGU_5.get());
				tabData.accept(VeldeniaModItems.JIANMEIGU_5.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_DUO_ZHONG_JIAN_YING_GU.get());
				tabData.accept(VeldeniaModItems.DUO_ZHONG_JIAN_YING_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_DUAN_JIAN_GU.get());
				tabData.accept(VeldeniaModItems.DUAN_JIAN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIANHUI_GU.get());
				tabData.accept(VeldeniaModItems.JIANHUI_GU.get());
			}).withSearchBar().withTabsBefore(ZHI_DAO.getId()).build());
}
