/*
 * Registers this mod's creative-menu tabs and adds a few of its items to three vanilla tabs. Each
 * tab is a deferred entry on the one creative-tab register. Its builder supplier, its icon lambda
 * and its item list are all lambdas, so no item or block holder is read while this class loads.
 * Holders are read only when the game registers the tab or builds its contents. The tabs form one
 * ordering chain: every tab after the first passes the id of the tab declared directly above it to
 * withTabsBefore, so declaration order is menu order. The handler at the end runs for each tab
 * build and acts only when the tab key is combat, building blocks or spawn eggs.
 */
package net.veldenia.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds the creative tabs of the "veldenia" namespace. The annotation hooks static event handlers
 * of this class onto the mod bus, and only on the client. The tabs themselves come from REGISTRY
 * below.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
	/**
	 * Creative tabs are a synced registry, so the id below lands as "veldenia:ggucai". Server and
	 * client need the same set of tab ids. Entries are created only when the registry event fires,
	 * not when this class loads.
	 */
	/**
	 * The namespace must match the modid above. Each tab's id and its "item_group.veldenia.<id>"
	 * translation key are built from it, and the lang file must use the same key.
	 */
	/**
	 * Every tab registered here falls under the "veldenia" namespace, so FUSHI gets the id
	 * veldenia:fushi. Entries exist only after this register fires during mod loading. Calling
	 * get() on one of its holders before then fails instead of returning a tab.
	 */
	/**
	 * Tabs are registered under the "veldenia" namespace, so "shiwu" becomes veldenia:shiwu.
	 * Nothing here is registered until this register is attached to the mod event bus.
	 */
	/**
	 * Tabs declared here only become real once this register is attached to the mod event bus.
	 * Each tab ID is this namespace plus the name, for example "veldenia:li_dao".
	 */
   /**
    * Every tab in this class shares this register under the "veldenia" namespace. None of them
    * exist until REGISTRY is attached to the mod event bus.
    */
	/**
	 * Every tab below is registered under the "veldenia" namespace. For example, "lian_dao"
	 * becomes veldenia:lian_dao, which is the ID other tabs order against.
	 */
	/**
	 * These tabs appear in the game only once this register has been attached to the mod event
	 * bus. Each name passed to register becomes a "veldenia:" registry id, and that id is the
	 * value the next tab's withTabsBefore depends on.
	 */
	/**
	 * Tabs declared here exist only once this register is attached to the mod event bus. Ids take
	 * the "veldenia" namespace, so "hun_dao" becomes veldenia:hun_dao, and each title key
	 * follows the item_group.veldenia.<name> pattern.
	 */
    /**
     * Each tab below is only a deferred entry under the "veldenia" namespace. It reaches the game
     * only once this register is attached to the mod event bus, and calling get() on one of its
     * holders before that registration has run fails.
     */
	// The holders below bind only once this register is attached to the mod event bus. Until then,
	// their get() cannot resolve a tab.
	/**
	 * The namespace matches the modid in the annotation, so the tab's registry id comes out as
	 * veldenia:gu_fang. Registering the same name twice on this register throws at registration
	 * time.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");
	
	/**
	 * First link of the ordering chain. This tab names no tab to follow, and SHA_ZHAO_GU_JUAN
	 * names this one, so it comes before every other tab declared in this class. Its builder has
	 * no withSearchBar call. A player looking for one of its 848 entries therefore scrolls, or
	 * uses the global search tab. At nine entries per row that is 94 full rows plus two entries,
	 * 95 rows in all. The icon holder, YU_LANG_GU_5_GU_FANG, is also one of the entries below.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GU_FANG = REGISTRY.register("gu_fang", () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.gu_fang"))
			.icon(() -> new ItemStack(VeldeniaModItems.YU_LANG_GU_5_GU_FANG.get()))
			.displayItems((parameters, tabData) -> {
				// Each accept wraps the item in a default stack of count one (the ItemLike
				// overload of accept). If an equal stack is added twice to this tab, the
				// rebuild throws, so each holder may appear at most once in the whole list. An
				// item that the world's feature flags do not enable is skipped without error.
				tabData.accept(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Line order here is grid order. Entries fill nine columns left to right, then
				// continue on the next row, so this is entry 2, in column 2 of row 1. Inserting a
				// line anywhere pushes every later entry one slot on. An entry that was in column
				// 9 of some row then drops to column 1 of the row below, and every group further
				// down moves with it.
				tabData.accept(VeldeniaModItems.BAI_SHI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HEI_SHI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHOU_PI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_PI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.TONG_PI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.TIE_PI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_PI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUA_SHI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YIN_SHI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUO_YI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.FAN_DAI_CAO_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIU_NANG_HUA_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIU_CHONG_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHAN_GUANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.MAN_LI_TIAN_NIU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LONG_WAN_QU_QU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIN_LI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIONG_LI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIONGHAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XIAO_GUANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUIJIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.CUNGUANGYING_GU_FANG.get());
				tabData.accept(VeldeniaModItems.GU_QIANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XING_BAN_DIAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.CHOU_PI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.CHOU_PI_FEI_CHONG_GU_FANG.get());
				tabData.accept(VeldeniaModItems.GU_ZHU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUO_YOU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_GUANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LING_XIAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_LIN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DAN_QIAO_HUO_TAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIAO_HUN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DIANLIUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XIANGGUANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YUNLAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.TIEXUEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SHEXINGUGUFANG.get());
				tabData.accept(VeldeniaModItems.QINGTONGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SUIYIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.LIU_SHUI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ZHANYIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YIZHUANYULANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XIAOZHIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XIAOHUIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YUJUNGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YIZHUANYUXIONGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YIZHUANYULINGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YIZHUANYUQUANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YIZHUANXIONGHSOUYINXUEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YIZHUANJUNHAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YIZHUANYUSHOULINGGU.get());
				tabData.accept(VeldeniaModItems.XIE_DI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIE_WANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIE_FEI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIE_YAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BING_BU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LLIANDAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YIZHUANDADUWAGUFANG.get());
				tabData.accept(VeldeniaModItems.KONGSUOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YIZHUANYUMAOGUGUFANG.get());
				// Entry 64 of the list. Seven full rows hold entries 1 to 63 (7 × 9 = 63), so this
				// one opens row 8 in column 1. The creative screen shows five rows at a time, so a
				// player reaches this row only after scrolling three rows down from the top of the
				// tab.
				tabData.accept(VeldeniaModItems.YU_YU_GU_1_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_YING_GU_1_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_BAO_GU_1_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_ZHUO_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SU_TAI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIAN_QI_GU_1_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HU_GU_1_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XI_GU_1_GU_FANG.get());
				tabData.accept(VeldeniaModItems.FULIAN_GU_1_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHENGLIAN_GU_1_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIANYING_GU_1_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YUE_MANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YUE_NI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BING_REN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XUAN_FENG_LUN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_JIN_ZHI_LI_GU.get());
				tabData.accept(VeldeniaModItems.ZI_LI_GENG_SHENG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LUO_XUAN_GU_QIANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LIANG_XING_HUI_YING_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIN_JIANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.CUN_GUANG_YIN_GU_FANG_ER_ZHUAN.get());
				tabData.accept(VeldeniaModItems.SHUI_ZUAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUIZHAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SHUI_KE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BING_ZHUI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIN_ZHEN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SI_WEI_JIU_CHONG_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BAI_YU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.PAN_SHI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_GU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QI_GAI_E_GU_FANG.get());
				tabData.accept(VeldeniaModItems.GONG_BEI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DU_ZHEN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SUAN_SHUI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QING_RE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU_GU_FANG.get());
				// Entry 100. The 99 entries before it fill exactly 11 rows, so it opens row 12.
				// Each get() in this lambda resolves its holder at the moment the list is built,
				// not when the class loads. A holder that is not bound by then stops the whole
				// build at that call, and none of the entries after it are added.
				tabData.accept(VeldeniaModItems.ER_ZHUAN_TONG_PI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ER_ZHUAN_TIE_PI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HEI_ZONG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LIN_JIA_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YIN_LIN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.GUI_BEI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YUEXUANGUG_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DI_YU_GU_GU_FANG_ZHI_ZUO.get());
				tabData.accept(VeldeniaModItems.MO_DI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HEN_SHI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIE_QI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DIANJIANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DIANWANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XINGDUNGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XINGHUOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANYUANLAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XUEHENGUGUFANG.get());
				tabData.accept(VeldeniaModItems.GUIHUOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DAHUNGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HUNXIAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HUNFEIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANSHEXINGUGUFANG.get());
				tabData.accept(VeldeniaModItems.CHETIEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.AIBIELIGUFANG.get());
				tabData.accept(VeldeniaModItems.XUEYIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.CANFENGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HU_YAO_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.CAOQUNGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SONGZHENGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XUE_HU_LU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANSUIYIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HUGUGUFANGZHIZUO.get());
				tabData.accept(VeldeniaModItems.ERZHUANENIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANZHANYIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANYULANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DAZHIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DAHUIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ZHILIAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SHUI_WAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_TI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANYUXIONGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANYUHUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANYULINGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANYUQUANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUAN_BSS_RGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANJUNHAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANYUSHOULINGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XIE_ZHUI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ZOU_XUE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YIN_XUE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BUFENGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XIMOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DAGUWAGUFANG.get());
				tabData.accept(VeldeniaModItems.DONGCHAGUGUFANG.get());
				tabData.accept(VeldeniaModItems.QIEJIEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.BUXIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUAN_YUMAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YU_YU_GU_2_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_YING_GU_2_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_BAO_GU_2_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JI_SHI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ZHI_FANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIAN_QI_GU_2_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DIAN_LIAO_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HU_GU_2_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XI_GU_2_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ZHAOQI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANFULIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANSHENGLIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANHUPEIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANFANRANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANQIANGLIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANHUILIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ERZHUANJIANQIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JUN_ZHI_LI_GU_GU_FANG.get());
				// Entry 175, in column 4 of row 20 (174 = 19 × 9 + 3). This lambda runs again each
				// time tab contents are rebuilt, which happens when the enabled feature flags, the
				// operator-items option or the registry access differ from the previous build. It
				// keeps no state between runs, so every rebuild gives the same entries in the same
				// order.
				tabData.accept(VeldeniaModItems.SAN_ZHUAN_GONG_BEI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_QIAO_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SAN_ZHUAN_ZI_LI_GENG_SHENG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.TIE_GU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BING_JI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ROU_BAI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.GANG_ZONG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.TIAN_YUAN_BAO_LIAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUANG_LIN_YUE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YUE_DU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SAN_ZHUAN_CUN_GUANG_YIN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.RONG_YAN_BAO_LIE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUANG_JIN_YUE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YUE_HEN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIE_YUE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUAN_YING_YUE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YIN_YUN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BAI_YUN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JU_CHI_JIN_WU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIAN_YING_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SAN_XING_HUI_YING_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LEI_YI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUO_YAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIN_JING_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIE_ZOU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIE_KUANG_ZHEN_FENG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.CHUN_YU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_JI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SAN_ZHUAN_TONG_PI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SAN_ZHUAN_TIE_PI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.FEN_SHEN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BI_GU_YI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_LONG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LONG_JUAN_FENG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.RI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.TU_QIANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUANG_XI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HU_DU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DU_HE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HENG_CHONG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ZHI_ZHUANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BING_BAO_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LAN_NIAO_BING_GUAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LIAO_GUANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.FEI_GU_DUN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LE_GU_DUN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.GU_CI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_BI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_JIA_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.GUANG_HONG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XULIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.WUZUNIAOGUFANGZHIZUO.get());
				tabData.accept(VeldeniaModItems.HUAZHUAGUGUFANG.get());
				tabData.accept(VeldeniaModItems.TIANPENGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.LUANXUANSHUIJIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SHUILAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DAOGUANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.GUANGZHAGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ZHALEIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JUNMACHILIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.QINGNIULAOLIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SHIGUIFULIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DIANYANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.LEIDUNGUGUFANG.get());
				tabData.accept(VeldeniaModItems.LEIXIAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JIUXINGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.LIUXINGTIANZUIGUGUFANG.get());
				// Entry 242, in column 8 of row 27 (241 = 26 × 9 + 7). The one-argument accept
				// gives each stack the visibility that covers both this tab and the global search
				// tab. Since this tab has no search box of its own, the global search tab is the
				// only place where a player can type to find one of these entries.
				tabData.accept(VeldeniaModItems.SANZHUANYUANLAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XUEZHANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.BINGPOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.GUIQIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.TIPOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.GUIYANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.GUILIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.GUIDUNGUGUFANG.get());
				tabData.accept(VeldeniaModItems.GUIHUOHUOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANSHEXINGU.get());
				tabData.accept(VeldeniaModItems.JINGTIEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ENIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XUERENGUGUFANG.get());
				tabData.accept(VeldeniaModItems.LINGGUANYIXIANGU.get());
				tabData.accept(VeldeniaModItems.QIANGQUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.RENSHOUZANGSHENGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.MAOJIANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.QUANLIYIFUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.KUANGDIANLANGLIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.LIEYANXIONGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.QIXIANGJIUCHONGGUFANG.get());
				tabData.accept(VeldeniaModItems.BBAIYUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YANGSHENGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DAFUPIANPIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.LI_ZHAN_XUE_QIAO_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DUSONGZHENGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DI_XIONG_ZHUA_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIAO_WEI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.CHONG_ZHI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHENGJIJIUHULUGUFANG.get());
				tabData.accept(VeldeniaModItems.HUN_JIN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XUEYINGUGUFANG.get());
				tabData.accept(VeldeniaModItems.LING_HU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JINRENHUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HUPIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.TIEKEHUAZHONGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANZHANYIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANYULANGGUFANG.get());
				tabData.accept(VeldeniaModItems.JIZHIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JINFEIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SHUISHENGUGUFANG.get());
				tabData.accept(VeldeniaModItems.MUGANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HUOXINGUGUFANG.get());
				tabData.accept(VeldeniaModItems.TUPIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.LANGHUNGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XIONGHUNGUGUFANG.get());
				tabData.accept(VeldeniaModItems.LINGHUNGUGUFANG.get());
				tabData.accept(VeldeniaModItems.QUANPOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANYUXIONGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANYUHUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANYULINGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUAN_QSS_XGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HONG_SHUI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_LIAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XUE_SHUI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANJUNHAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANYUSHOULINGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANYUQUANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XIE_LUO_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.PEN_XIE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.GENG_YUN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DA_BU_LIU_XING_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YUE_SHENG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.FENGLIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.FENGRENGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JINGQIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.BIENGLUNGUGUFANG.get());
				// Entry 309, in column 3 of row 35 (308 = 34 × 9 + 2). None of the calls in this
				// list register or create anything. Each call reads a holder that is already bound
				// and hands its item to the output, so reordering lines changes nothing but where
				// items sit in the grid.
				tabData.accept(VeldeniaModItems.SANZHUANGBUFANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.WEIFENGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.KUANGFENGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.NIFENGZHANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ZHI_LU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BA_DAO_ZHAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.CHIKONGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DADUWAGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DIEJIEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANDONGCHAGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HUANWEIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JIEDANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ZHANJUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.TIANJIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YIJIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANYUMAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DUNYUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YAN_SHANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SU_TAI_GU_2_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.FU_ZHE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YAN_SHI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_BI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.WU_FU_SHUN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_ZHI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.NING_SHI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_YU_GU_3_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_YING_GU_3_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_BAO_GU_3_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIAN_QI_GU_3_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DONG_GU_3_GU_FANG.get());
				tabData.accept(VeldeniaModItems.NAO_HAI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ZENG_NAO_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HU_GU_3_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XI_GU_3_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YINGQI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QICHONG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HAN_QI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANFULIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANSHENGLIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANHUPEIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANQIANGLIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANHUILIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANLANGZIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SANZHUANLIANSHANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.FENJIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JIANZHENGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JIANLIAOGUGUFANG.get());
				// From this entry on, the list mostly runs in twos. First comes a holder whose
				// name ends in GUFANG or GU_FANG, then a second holder that in most cases carries
				// CAN in its name. This is entry 356, in column 5 of row 40 (355 = 39 × 9 + 4).
				// Two-slot pairs do not line up with nine-slot rows, so a pair whose first half
				// lands in column 9 is split across two rows.
				tabData.accept(VeldeniaModItems.SHI_JUN_ZHI_LI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_JUN_ZHI_LI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUANGJIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SHUANGJIANGUCANFANG.get());
				tabData.accept(VeldeniaModItems.TUNDUWAGUFANG.get());
				tabData.accept(VeldeniaModItems.TUNDUWACANFANG.get());
				tabData.accept(VeldeniaModItems.ZHUIFENGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ZHUIFENGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.HEHUNGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HEHUNGUCANFANG.get());
				tabData.accept(VeldeniaModItems.JINGGANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JINGGANGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.WUCHANGGUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.WUCHANGGUGUCANFANG.get());
				tabData.accept(VeldeniaModItems.GUTONGPIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.GUTONGPIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.JINGTIEPOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JINGTIEPOGUCANFANG.get());
				tabData.accept(VeldeniaModItems.GANJINGUGUFANG.get());
				tabData.accept(VeldeniaModItems.GANJINGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUAN_GONGBEIGU.get());
				tabData.accept(VeldeniaModItems.SIZHUAN_GONGBEIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANQUANLIYIFUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANQUANLIYIFUCANFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANZILIGENGSHENGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANZILIGENGSHENGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.TIANYUANBAOJUNLIANGUFANG.get());
				tabData.accept(VeldeniaModItems.TIANYUANBAOJUNLIANCANFANG.get());
				tabData.accept(VeldeniaModItems.YUEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YUEGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANSHEXINGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANSHEXINCANFANG.get());
				tabData.accept(VeldeniaModItems.SIFANGXINGLIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIFANGXINGLIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.YINGYANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YINGYANGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.YANCHIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YANCHIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.YUEYINGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YUEYINGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANENIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANENIANGUCANFANG.get());
				tabData.accept(VeldeniaModItems.BAONAOGUGUFANG.get());
				// Entry 399, in column 3 of row 45 (398 = 44 × 9 + 2). The second holder of a pair
				// is its own constant, bound to its own registry entry. The duplicate check
				// compares stacks by item, so showing both halves of a pair is never treated as
				// adding the same stack twice.
				tabData.accept(VeldeniaModItems.BAONAOGUCANPO.get());
				tabData.accept(VeldeniaModItems.JINLVYIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JINLVYIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.XIANGYABAIJIAGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XIANGYABAIJIAGUCANFANG.get());
				tabData.accept(VeldeniaModItems.GUYIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.GUYIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.HONGBIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HONGBIANGUCANFANG.get());
				tabData.accept(VeldeniaModItems.LVYAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.LVYAOGUCANFANG.get());
				tabData.accept(VeldeniaModItems.JINXIAGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JINXIAGUCANFANG.get());
				tabData.accept(VeldeniaModItems.JINZHONGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JINZHONGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.DALIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DALIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.KULIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.KULIGUCANPO.get());
				tabData.accept(VeldeniaModItems.HENGCHONGZHIZHUANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HENGCHONGZHIZHUANGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.DIEYINGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DIEYINGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.YICUERJIUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YICUERJIUGUCANFANG.get());
				tabData.accept(VeldeniaModItems.YANTONGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YANTONGGUCANPO.get());
				tabData.accept(VeldeniaModItems.YOULONGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YOULONGGUCANPO.get());
				tabData.accept(VeldeniaModItems.HUOLONGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HUOLONGGUCANPO.get());
				tabData.accept(VeldeniaModItems.TENGYUNGUGUFANG.get());
				tabData.accept(VeldeniaModItems.TENGYUNGUCANPO.get());
				tabData.accept(VeldeniaModItems.QISIRENGUGUFANG.get());
				tabData.accept(VeldeniaModItems.QISIRENGUCANPO.get());
				tabData.accept(VeldeniaModItems.DANDAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DANDAOGUCANFANG.get());
				tabData.accept(VeldeniaModItems.QIANQIGUGUFNAG.get());
				tabData.accept(VeldeniaModItems.QIANQIGUCANPO.get());
				tabData.accept(VeldeniaModItems.JINFENGSONGSHUANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JINFENGSONGSHUANGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.JINLONGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JINLONGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SHUIPUGUGUFNAG.get());
				tabData.accept(VeldeniaModItems.SHUIPUGUWANCHENG.get());
				tabData.accept(VeldeniaModItems.JIEZEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JIEZEGUCANPO.get());
				tabData.accept(VeldeniaModItems.HUORENGUGUFANG.get());
				// Entry 447, in column 6 of row 50 (446 = 49 × 9 + 5). Pairs such as this one and
				// the one before it are tied only by being adjacent lines. No code links the two
				// holders, so moving one line on its own separates them in the grid without any
				// error.
				tabData.accept(VeldeniaModItems.HUORENGUCANPO.get());
				tabData.accept(VeldeniaModItems.DUOCHONGJIANYINGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DUOCHONGJIANYINGGUCANPO.get());
				tabData.accept(VeldeniaModItems.HUANGJINGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HUANGJINGUGUFANGCANPO.get());
				tabData.accept(VeldeniaModItems.FUDICHOUXINGUGGUFANG.get());
				tabData.accept(VeldeniaModItems.FUDICHOUXINGUCANFANG.get());
				tabData.accept(VeldeniaModItems.XUELUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XUELUGUCANFANG.get());
				tabData.accept(VeldeniaModItems.GUROUTUANYUANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.GUROUTUANYUANGUCANPO.get());
				tabData.accept(VeldeniaModItems.TIAOJIANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.TIAOJIANGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.JIUYANJIUCHONGGUFANG.get());
				tabData.accept(VeldeniaModItems.JIUYANJIUCHONGCANFANG.get());
				tabData.accept(VeldeniaModItems.CHIXINJINWENGUGUFANG.get());
				tabData.accept(VeldeniaModItems.CHIXINJINWENGUCANFANG.get());
				tabData.accept(VeldeniaModItems.YUJIANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YUJIANGUCANFANG.get());
				tabData.accept(VeldeniaModItems.XUEHEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XUEHEGUCANFANG.get());
				tabData.accept(VeldeniaModItems.XUEBAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XUEBAOGUCANFANG.get());
				tabData.accept(VeldeniaModItems.CANYUEXUEYIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.CANYUEXUEYIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.XUANWUZHONGQUGUFANG.get());
				tabData.accept(VeldeniaModItems.XUANWUZHONGQUCANFANG.get());
				tabData.accept(VeldeniaModItems.LIEHUOXIONGQUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.LIEHUOXIONGQUGUCANFANG.get());
				tabData.accept(VeldeniaModItems.LING_HU_GU_4_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LING_HU_GU_4_GU_GU_CAN_FANG.get());
				tabData.accept(VeldeniaModItems.XIE_CANG_GONG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIE_CANG_GONG_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHANZHANYIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANZHANYIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SIZHAUNYULANGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANYULANGUCANFANG.get());
				tabData.accept(VeldeniaModItems.HUNPOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HUPOGUGUCANFANG.get());
				tabData.accept(VeldeniaModItems.LUOHUAGUGUFANG.get());
				tabData.accept(VeldeniaModItems.LUOHUAGUCANFANG.get());
				tabData.accept(VeldeniaModItems.HUACHUNNIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HUACHUNNIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.HUHUAGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HUHUAGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANYUXIONGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANYUXIONGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANYUHUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANYUHUGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANYULINGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHAUNYULINGGUCNAFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANQYUQUANGUGUFNAG.get());
				tabData.accept(VeldeniaModItems.SIZHUANYUQUNAGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUAN_WST_JGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUAN_WST_JGUCANFANG.get());
				tabData.accept(VeldeniaModItems.QUAN_YONG_MING_GU_GU_FUAN.get());
				tabData.accept(VeldeniaModItems.QUAN_YONG_MING_GU_CAN_GU_FUAN.get());
				tabData.accept(VeldeniaModItems.FAN_SHUI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.FAN_SHUI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_SHUI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_SHUI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_HU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_HU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_SUO_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_SUO_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ZHONG_SHUI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ZHONG_SHUI_GU_CAN_GU_FANG.get());
				// Entry 514, which opens row 58 (513 = 57 × 9). The ItemLike form of accept used
				// throughout this list always makes a plain stack of the item. A variant that
				// differs only by extra data would need the overload that takes a prepared
				// ItemStack instead.
				tabData.accept(VeldeniaModItems.SIZHUANJUNHAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANJUNHAOGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANYUSHOULINGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANYUSHOULINGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.NU_MU_XIE_YAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.NU_MU_XIE_YAN_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIE_NING_JIAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIE_NING_JIAN_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANFENGLIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANFENGLIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SHANGFENGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SHANGFENGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.HUANYUEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.HUANYUEGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANYUANLAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANYUANLAOGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANNIFANGZHANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANNIFANGZHANGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SHUI_JIA_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_JIA_GU_4_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_LONG_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_LONG_GU_4_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ZHI_LU_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ZHI_LU_GU_4_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DALONGJUANFENGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DALONGJUANFENGUCANFANG.get());
				tabData.accept(VeldeniaModItems.JUCHIFENGRENGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JUCHIFENGRENGUCANFANG.get());
				tabData.accept(VeldeniaModItems.BA_DAO_ZHAN_4_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BA_DAO_ZHAN_4_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.POKONGUGUFANG.get());
				tabData.accept(VeldeniaModItems.POKONGUCANFANG.get());
				tabData.accept(VeldeniaModItems.WUWANGUGUFANG.get());
				tabData.accept(VeldeniaModItems.WUWANGUCANFANG.get());
				tabData.accept(VeldeniaModItems.YUGOUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YUGOUGUCANFANG.get());
				tabData.accept(VeldeniaModItems.YUHEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YUHEGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANYUMAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANYUMAOCANGUFANG.get());
				tabData.accept(VeldeniaModItems.YUANQIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YUANQIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.QIANG_SHEN_JIAN_TI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QIANG_SHEN_JIAN_TI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_YU_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_YU_GU_4_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_YING_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_YING_GU_4_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_BAO_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_BAO_GU_4_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.FU_ZHE_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.FU_ZHE_GU_4_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.GUI_HEN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.GUI_HEN_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_XU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_XU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.NING_SHI_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.NING_SHI_GU_4_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ER_GENG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ER_GENG_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.GUAN_YIN_YUE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.GUAN_YIN_YUE_GU_CAN_GU_FANG.get());
				// Entry 576, in the last column of row 64 (575 = 63 × 9 + 8). Its partner on the
				// next line opens row 65, so this is one of the pairs the grid splits across a row
				// break. Adding or removing a single line above here would shift the break by one
				// slot and join the two halves on one row again.
				tabData.accept(VeldeniaModItems.DONG_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DONG_GU_4_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YIN_LEI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YIN_LEI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YANG_LEI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YANG_LEI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.NAO_HAI_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.NAO_HAI_GU_4_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QIU_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QIU_GU_4_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HU_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUGU_4GUCANFANG.get());
				tabData.accept(VeldeniaModItems.XI_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XI_GU_4GUCANFANG.get());
				tabData.accept(VeldeniaModItems.SHIQI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHIQI_GUCANFANG.get());
				tabData.accept(VeldeniaModItems.YUANQI_3_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YUANQI_3_GUCANFANG.get());
				tabData.accept(VeldeniaModItems.JIANSHANYINSHAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIANSHANYINSHAN_GUCANFANG.get());
				tabData.accept(VeldeniaModItems.DUANQUAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DUANQUANCAN_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANFULIANGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANFULIANGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANSHENGLIANGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANSHENGLIANGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANLIANSHANGGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANLIANSHANGGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANQIANGLIANGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANQIANGLIANGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANHUILIANGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANHUILIANGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANQIANGSHANZAIGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANQIANGSHANZAIGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANMOCEGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SIZHUANMOCEGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.JIANDUN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIANDUN_GUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.JIANYINGSAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIANYINGSAN_GUCAN_FANG.get());
				// The tab icon uses this same holder. The icon lambda builds its own stack,
				// separate from this entry, so deleting this line would leave the icon unchanged.
				// Renaming or removing the holder in VeldeniaModItems affects both places. This is
				// entry 616, in column 4 of row 69 (615 = 68 × 9 + 3).
				tabData.accept(VeldeniaModItems.YU_LANG_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_LANG_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_XIONG_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_XIONG_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_LING_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_LING_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_HU_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_HU_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_QUAN_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_QUAN_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JUN_HAO_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JUN_HAO_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_SHOU_LING_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_SHOU_LING_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LANG_TU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LANG_TU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIONG_TU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIONG_TU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HU_TU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HU_TU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LING_TU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LING_TU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QUAN_TU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QUAN_TU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JI_TU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JI_TU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JI_SHUI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JI_SHUI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YAN_LEI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YAN_LEI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SONG_GU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SONG_GU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUO_GUANG_ZHU_TIAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUO_GUANG_ZHU_TIAN_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XUN_DIAN_LIU_GUANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XUN_DIAN_LIU_GUANG_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUN_BAO_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUN_BAO_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QUAN_LI_YI_FU_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QUAN_LI_YI_FU_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QUN_LI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QUN_LI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LONG_LI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LONG_LI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHE_XIN_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHE_XIN_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.E_NIAN_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.E_NIAN_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LEI_CHUI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LEI_CHUI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.GONG_BEI_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.GONG_BEI_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BAI_GUI_YE_XING_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BAI_GUI_YE_XING_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUANG_JIN_JIA_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUANG_JIN_JIA_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIN_TANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIN_TANG_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.WO_YI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.WO_YI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.KONG_NIAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.KONG_NIAN_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XUE_LU_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XUE_LU_GU_5_CAN_GU_FANG.get());
				// Entry 682, in column 7 of row 76 (681 = 75 × 9 + 6). Without a search box, list
				// order is how a player finds items in this tab. Adjacent pairs stay side by side
				// on screen unless the first half lands in column 9, which is not the case for
				// this pair.
				tabData.accept(VeldeniaModItems.WU_XING_LIAN_ZHU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.WU_XING_LIAN_ZHU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.MANTIANFEIXUEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.MANTIANFEIXUEGUCANFANG.get());
				tabData.accept(VeldeniaModItems.ZUANSHIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.ZUANSHIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.BAI_XIANG_XIAN_SHE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BAI_XIANG_XIAN_SHE_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XUE_HE_MANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XUE_HE_MANG_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DIAN_JIN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DIAN_JIN_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.TIE_SHOU_QIN_NA_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.TIE_SHOU_QIN_NA_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BAI_GU_CHE_LUN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BAI_GU_CHE_LUN_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.NU_MU_JIN_GANG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.NU_MU_JIN_GANG_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ZIYANCHANGUFANG.get());
				tabData.accept(VeldeniaModItems.ZIYANCHANCANFANG.get());
				tabData.accept(VeldeniaModItems.YU_SUI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_SUI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DING_HUN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DING_HUN_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HAN_YUE_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HAN_YUE_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XUE_SHOU_YIN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XUE_SHOU_YIN_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XUE_DI_ZI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XUE_DI_ZI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.TIANYUANBAOWANGLIANGUFANG.get());
				tabData.accept(VeldeniaModItems.TIANYUANBAOWANGLIANCANFANG.get());
				tabData.accept(VeldeniaModItems.JINGYUEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JINGYUEGUCANFANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANYUANLAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANYUANLAOGUCANFANG.get());
				tabData.accept(VeldeniaModItems.XUEMUTIANHUAGUGUFANG.get());
				tabData.accept(VeldeniaModItems.XUEMUTIANHUAGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SHUI_JIA_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_JIA_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_HU_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUI_HU_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JUN_TUAN_YI_HOU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JUN_TUAN_YI_HOU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ZHI_LU_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.ZHI_LU_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HU_LI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HU_LI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.TIE_ZHUA_YING_LI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.TIE_ZHUA_YING_LI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHUIYUEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SHUIYUEGUCANFANG.get());
				tabData.accept(VeldeniaModItems.BA_DAO_ZHAN_5_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.BA_DAO_ZHAN_5_GU_CAN_GU_FANG.get());
				// Entry 736, in column 7 of row 82 (735 = 81 × 9 + 6). Stacks reach the output
				// only through this lambda's accept calls. Items added to this tab from outside
				// would have to come through the contents-build event, which the handler at the
				// end of this class does not do for any of the mod's own tabs.
				tabData.accept(VeldeniaModItems.DINGKONGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DINGKONGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.JIELIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JIELIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.JIEYUNGUGUFANG.get());
				tabData.accept(VeldeniaModItems.JIEYUNGUCANFANG.get());
				tabData.accept(VeldeniaModItems.NUOYIGUGUFANG.get());
				tabData.accept(VeldeniaModItems.NUOYIGUCANFANG.get());
				tabData.accept(VeldeniaModItems.SHUOYUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.SHUOYUGUCANFANG.get());
				tabData.accept(VeldeniaModItems.YUBENGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YUBENGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANYUMAOGUGUFANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANYUMAOGUCANFANG.get());
				tabData.accept(VeldeniaModItems.YUZENGGUGUFANG.get());
				tabData.accept(VeldeniaModItems.YUZENGGUCANFANG.get());
				tabData.accept(VeldeniaModItems.TUNYUEGUGUFANG.get());
				tabData.accept(VeldeniaModItems.TUNYUEGUCANFANG.get());
				tabData.accept(VeldeniaModItems.YU_YU_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_YU_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_YING_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_YING_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_BAO_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YU_BAO_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.FU_ZHE_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.FU_ZHE_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.NIAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.NIAN_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SAN_GENG_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SAN_GENG_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.CHUN_CHI_YI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.CHUN_CHI_YI_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.KE_YU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.KE_YU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.NING_SHI_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.NING_SHI_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_YUN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHI_YUN_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHAN_RU_GU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHAN_RU_GU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIANG_RU_GU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIANG_RU_GU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.REN_RU_GU_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.REN_RU_GU_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DONG_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DONG_GU_5_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QING_XIN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QING_XIN_GU_CAN_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HU_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.HUGU_5GUCANFANG.get());
				tabData.accept(VeldeniaModItems.XI_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.XIGU_5GUCANFANG.get());
				tabData.accept(VeldeniaModItems.TUNQI_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.TUNQI_GU_5CAN_FANG.get());
				tabData.accept(VeldeniaModItems.SIQI_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SIQI_GU_5CAN_FANG.get());
				tabData.accept(VeldeniaModItems.SHENGQI_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.SHENGQI_GU_5CAN_FANG.get());
				tabData.accept(VeldeniaModItems.QIJIA_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QIJIA_GUCAN_FANG.get());
				// Entry 796, in column 4 of row 89 (795 = 88 × 9 + 3). The numeric suffixes in
				// these names are part of each constant name only. The list is not sorted by them,
				// so a holder with suffix 4 can come after one with suffix 5 when the lines are
				// written that way, as happens further down.
				tabData.accept(VeldeniaModItems.YUANQI_GU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.YUANQI_GU_5CAN_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANFULIANGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANFULIANGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANSHENGLIANGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANSHENGLIANGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANLIANSHANGGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANLIANSHANGGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANCUNLIANGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANCUNLIANGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANNILIANGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANNILIANGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANQIANGLIANGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANQIANGLIANGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANHUILIANGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANHUILIANGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANJIANQIGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.WUZHUANJIANQIGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.JIANQIFENXINGGU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIANQIFENXINGGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.JIAN_ZHEN_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIAN_ZHEN_GU_4CAN_FANG.get());
				tabData.accept(VeldeniaModItems.AN_JIAN_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.AN_JIAN_GUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.JIANMEI_GU_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIANMEI_GUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.DUOCHONG_JIANYINGGU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DUOCHONG_JIANYINGGU_5CAN_FANG.get());
				tabData.accept(VeldeniaModItems.JIANANGU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIANANGU_5CAN_FANG.get());
				tabData.accept(VeldeniaModItems.JIANMEIGU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIANMEIGU_5CAN_FANG.get());
				// This entry and the five after it, down to DINGGU_3GUFANG, stand alone with no
				// second holder after them. Pairing resumes with LU_GU_4_GU_FANG. Because these
				// six entries form an even count, the pairs below start on the same odd entries
				// they would have started on if these six lines were removed.
				tabData.accept(VeldeniaModItems.QINGLIANTONGLUGUGUFANG.get());
				tabData.accept(VeldeniaModItems.DINGGU_1GUFANG.get());
				tabData.accept(VeldeniaModItems.DINGGU_2GUFANG.get());
				tabData.accept(VeldeniaModItems.LUGU_2GUFANG.get());
				tabData.accept(VeldeniaModItems.LUGU_3GUFANG.get());
				tabData.accept(VeldeniaModItems.DINGGU_3GUFANG.get());
				tabData.accept(VeldeniaModItems.LU_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LU_GU_4CAN_FANG.get());
				tabData.accept(VeldeniaModItems.DING_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DING_GU_4CAN_FANG.get());
				tabData.accept(VeldeniaModItems.LUGU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.LUGU_5CANFANG.get());
				tabData.accept(VeldeniaModItems.DINGGU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DINGGU_5CAN_FANG.get());
				tabData.accept(VeldeniaModItems.DUANJIAN_GU_4_GU_FANG.get());
				tabData.accept(VeldeniaModItems.DUANJIANGUCAN_FANG.get());
				tabData.accept(VeldeniaModItems.QUWUCUNQINGGU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.QUWUCUNQINGGU_5CAN_FANG.get());
				tabData.accept(VeldeniaModItems.JIANHUIGU_5_GU_FANG.get());
				tabData.accept(VeldeniaModItems.JIANHUIGU_5CAN_FANG.get());
				// Last entry, number 848. 848 = 94 × 9 + 2, so it sits in column 2 of row 95, the
				// final row of the tab, and an entry added after it would take column 3 of that
				// row. SHA_ZHAO_GU_JUAN below names this tab's id in its withTabsBefore.
				tabData.accept(VeldeniaModItems.NULIGUGUFANG.get());
			}).build());

/*
 * Registers the mod's creative mode tabs.
 * The "sha zhao gu juan" tab lists its display items and is placed after the GU_FANG tab.
 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SHA_ZHAO_GU_JUAN =
			REGISTRY.register("sha_zhao_gu_juan", () ->
					CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.sha_zhao_gu_juan"))
							.icon(() -> new ItemStack(VeldeniaModItems.RONGYAOWUQIANGGUJUAN.get()))
							.displayItems((parameters, tabData) -> {
								// Entry 1 of 78. 78 = 8 × 9 + 6, so the tab spans nine rows with
								// six entries on the last, four rows more than the screen shows at
								// once. Every second line holds a holder whose name starts with
								// CANPO, CAN_PO or CAOPO. Only position puts it beside the line
								// before, since the stems of neighbouring names do not always
								// agree.
								tabData.accept(VeldeniaModItems.SHA_ZHAO_GU_JUAN_HUN_YAN_JIN_JING.get());
								tabData.accept(VeldeniaModItems.CAN_PO_HUO_YAO_JIN_JING.get());
								tabData.accept(VeldeniaModItems.SHA_ZHAO_GU_JUAN_DAO_GUANG_JIAN_YING.get());
								tabData.accept(VeldeniaModItems.CANPODAOGUANGJIANYING.get());
								tabData.accept(VeldeniaModItems.SHAZHAOGUJUANYEYAN.get());
								tabData.accept(VeldeniaModItems.CANPOYEHUO.get());
								tabData.accept(VeldeniaModItems.SHA_ZHAO_GU_JUAN_BING_REN_FENG_BAO.get());
								tabData.accept(VeldeniaModItems.CANPOBINGRENFENGBAO.get());
								tabData.accept(VeldeniaModItems.SHE_ZHAO_GU_JUAN_BING_SHUANG_LING_YU.get());
								tabData.accept(VeldeniaModItems.CANPOBINGSHUANGLINGYU.get());
								tabData.accept(VeldeniaModItems.SHUILANGLONGXISHAZHAOGUJUAN.get());
								tabData.accept(VeldeniaModItems.CANPOLEIYONG.get());
								tabData.accept(VeldeniaModItems.LEIYONGGUJUAN.get());
								tabData.accept(VeldeniaModItems.CANPOBINGJIYUFU.get());
								tabData.accept(VeldeniaModItems.BINGJIYUGUGUJUAN.get());
								tabData.accept(VeldeniaModItems.CANPOSHUILANGLONGXI.get());
								tabData.accept(VeldeniaModItems.QINGLANPOGUJIAN.get());
								tabData.accept(VeldeniaModItems.CANPOQINGPOGUJUAN.get());
								tabData.accept(VeldeniaModItems.YIJIEZHENXINBO.get());
								tabData.accept(VeldeniaModItems.CANPOYIJIEZHENXINBOGUJUAN.get());
								tabData.accept(VeldeniaModItems.GUISHIBAOMINGYINGUJUAN.get());
								tabData.accept(VeldeniaModItems.CAN_PO_GUI_SHI_BAO_MING_YIN.get());
								tabData.accept(VeldeniaModItems.BAIQICHUANYUNHESHAZHAOGUJUAN.get());
								tabData.accept(VeldeniaModItems.CAN_POBAIQICHUANYUNHE.get());
								tabData.accept(VeldeniaModItems.BAILIANGUJUAN.get());
								tabData.accept(VeldeniaModItems.CAN_POBAILIAN.get());
								tabData.accept(VeldeniaModItems.SHEXINDUOHUN.get());
								tabData.accept(VeldeniaModItems.CANPOSHEXINDUNHUN.get());
								tabData.accept(VeldeniaModItems.GANGJINTIEGUSHAZHAOGUJUAN.get());
								tabData.accept(VeldeniaModItems.CANPOGANGJINTIEGU.get());
								tabData.accept(VeldeniaModItems.JINGHONGYIJIGUJUAN.get());
								tabData.accept(VeldeniaModItems.CANPOJINGHONGYIJI.get());
								tabData.accept(VeldeniaModItems.TONGTOUTIEBISHAZHAOGUJUAN.get());
								tabData.accept(VeldeniaModItems.CANPOTONGTOUTIEBI.get());
								tabData.accept(VeldeniaModItems.SHIJIEZHANYUEGUJUAN.get());
								tabData.accept(VeldeniaModItems.CANPOSHIJIEZHANYUE.get());
								tabData.accept(VeldeniaModItems.XUAN_LIU_HU_JING_JIE.get());
								tabData.accept(VeldeniaModItems.CAN_PO_XUAN_LIU_HU_JING_JIE.get());
								tabData.accept(VeldeniaModItems.YUHUHUXINTA.get());
								tabData.accept(VeldeniaModItems.CANPOYUHUHUXINTA.get());
								tabData.accept(VeldeniaModItems.ZANG_FU_RUN_XUE.get());
								tabData.accept(VeldeniaModItems.CAOPOZANGFURUNXUE.get());
								tabData.accept(VeldeniaModItems.XIJUANBAHUANGGUJUAN.get());
								tabData.accept(VeldeniaModItems.CANPOXIJUANBAFANG.get());
								tabData.accept(VeldeniaModItems.SIFANGYUANQI.get());
								tabData.accept(VeldeniaModItems.CANPOSIFANGYUANQI.get());
								tabData.accept(VeldeniaModItems.FEN_SHOU_JI_XIU_JUE.get());
								tabData.accept(VeldeniaModItems.CAN_PO_FEN_SHOU_JI_XIU_JUE.get());
								tabData.accept(VeldeniaModItems.QITUNLIUHE.get());
								tabData.accept(VeldeniaModItems.CAN_POQITUNLIUHE.get());
								// This holder is also the tab icon. It is entry 51, in column 6 of
								// row 6 (50 = 5 × 9 + 5), one row below what the screen shows
								// before scrolling. The icon stack is built lazily from the same
								// holder, so the two always show the same item.
								tabData.accept(VeldeniaModItems.RONGYAOWUQIANGGUJUAN.get());
								tabData.accept(VeldeniaModItems.CANPORONGYAOWUQIANG.get());
								tabData.accept(VeldeniaModItems.SI_BI_DI_WANG.get());
								tabData.accept(VeldeniaModItems.CAN_PO_SI_BI_DI_WANG.get());
								tabData.accept(VeldeniaModItems.SI_BI_FENG_WANG.get());
								tabData.accept(VeldeniaModItems.CAN_PO_SI_BI_FENG_WANG.get());
								tabData.accept(VeldeniaModItems.LIU_BI_TIAN_SHI_WANG.get());
								tabData.accept(VeldeniaModItems.CANPOLIUBITIANSHIWANG.get());
								tabData.accept(VeldeniaModItems.CHANAFANGHUAZHOU.get());
								tabData.accept(VeldeniaModItems.CANPOCANANFANGHUAZHOU.get());
								tabData.accept(VeldeniaModItems.XIU_LUO_BIAN.get());
								tabData.accept(VeldeniaModItems.CANPOXIULUOBIAN.get());
								tabData.accept(VeldeniaModItems.BAIBENGSUIJIEGUJUAN.get());
								tabData.accept(VeldeniaModItems.CANPOBAIBENGLIEJIE.get());
								tabData.accept(VeldeniaModItems.ZHOU_JIN_TU_JIE.get());
								tabData.accept(VeldeniaModItems.CAN_PO_ZHOU_JIN_TU_JIE.get());
								tabData.accept(VeldeniaModItems.TAI_SU_NIE_PAN_XIANG.get());
								tabData.accept(VeldeniaModItems.CAN_PO_TAI_SU_NIE_PAN_XIANG.get());
								tabData.accept(VeldeniaModItems.MINGSISHAJIEGUJUAN.get());
								tabData.accept(VeldeniaModItems.CAN_POMINGSISHAJIE.get());
								tabData.accept(VeldeniaModItems.LIUDEQINGSHANGUJUAN.get());
								tabData.accept(VeldeniaModItems.CAN_POLIUDEQIANGSHANGUJUAN.get());
								tabData.accept(VeldeniaModItems.CANLIANGUJUAN.get());
								tabData.accept(VeldeniaModItems.CAN_POCANLIANGUJUAN.get());
								tabData.accept(VeldeniaModItems.YIJIANJIEZHANGUJUAN.get());
								tabData.accept(VeldeniaModItems.CAN_POYIJIANJIEZHAN.get());
								tabData.accept(VeldeniaModItems.JIAN_DUAN_SHAN_HE.get());
								// Entry 78, in column 6 of row 9. XINDE below names this tab's id.
								// Renaming or removing this tab would leave XINDE's ordering
								// constraint pointing at an id that no tab in this class carries
								// any more.
								tabData.accept(VeldeniaModItems.CAN_POJIANDUANSHANHEGUJUAN.get());
							}).withTabsBefore(GU_FANG.getId()).build());

    /**
     * Third link of the chain, placed after SHA_ZHAO_GU_JUAN. That field is declared above, so the
     * class-qualified name reads the same field the plain name would. This is the first tab in the
     * chain with withSearchBar, so a player can filter its 120 entries by typing. Its icon,
     * WWUPIN, is not one of those entries. The vanilla-tab handler at the end of this class adds
     * WWUPIN to the combat tab, and that is where it can be taken from the menu.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> XINDE =
            REGISTRY.register("xinde",
                    () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.xinde"))
                            .icon(() -> new ItemStack(VeldeniaModItems.WWUPIN.get()))
                            .displayItems((parameters, tabData) -> {
                                // The 120 entries form 15 runs of eight lines whose names mostly
                                // share a stem. Eight does not divide nine, so the runs drift
                                // across the grid. Run 2 starts at entry 9, the last slot of row
                                // 1, and run 3 at entry 17, in column 8 of row 2. Each run starts
                                // one column further left until run 10, which starts at entry 73,
                                // back in column 1 of row 9.
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAOPUTONGJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAOPUTONGJI.get());
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAOZHUNDASHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAOZHUNDASHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAODASHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAODASHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAOZHUNZONGSHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEBINGXUEDAOZHUNZONGSHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAOPUTONGJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAOPUTONGJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAOPUZHUANDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAOZHUNDASHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAODASHIJIWEICIWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAODASHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAOZHUNZONGSHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEGUANGDAOZUNZONGSHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAOPUTONGJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAOPUTONGJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAOZHUNDASHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAOZHUNDASHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAODASHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAODASHIJI.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAOZHUNZONGSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEHUNDAOZHUNZONGSHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAOPUTONGJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAOPUTONGJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAOZHUNDASHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAOZHUNDASHIJIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAODASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAODASHICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAOZHUNZONGSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJIANDAOZHUNZONGSHIWEIXIDE.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAOPUTONGWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAOPUTONGYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAOZHUNDASIHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAOZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAODASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAOZHUNZONGSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAOZHUNZONGSHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELEIDAOPUTONGWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEJINDAODASHI.get());
                                tabData.accept(VeldeniaModItems.XINDELEIDAOZHUNDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELEIDAOZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELEIDAODASHI.get());
                                tabData.accept(VeldeniaModItems.XINDELEIDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELEIDAOZHUNZONGSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELEIDAOZHUNZONGSHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANDAOPUTONGWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANDAOPUTONGYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANDAOZHUNDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANDAOZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANDAODASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANZHUNZONGSHIJIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIANZHUNZONGSHIJIYICANWU.get());
                                // Run 8 starts here as entry 57, in column 3 of row 7 (56 = 6 × 9
                                // + 2). Each run keeps the same internal order of eight. A player
                                // scanning the grid sees the same ending at a different column
                                // from run to run, because of the drift described above.
                                tabData.accept(VeldeniaModItems.XINDESHUIDAOPUTONG.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAOPUTONGYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAOZHUNDASHI.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAOZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAONDASHI.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAOZHUNZONGSHI.get());
                                tabData.accept(VeldeniaModItems.XINDESHUIDAOZHUNZONGSHISHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAOPUTONG.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAOPUTONGYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAOZHUNDASHI.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAOZHUNDASHIYICASNWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAODASHI.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAOZHUNZONGSHI.get());
                                tabData.accept(VeldeniaModItems.XINDEYANDAOZHUNZONGSHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAOPUTONG.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAOPUTONGYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAOZHUNDASHI.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAOZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAODASHI.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAOZHUNZONGSHI.get());
                                tabData.accept(VeldeniaModItems.XINDEYUEDAOZHUNZONGSHIJICANWU.get());
                                // Run 11 begins here as entry 81, in column 9 of row 9 (80 = 8 × 9
                                // + 8). These names end in _1 and _2 rather than in the longer
                                // endings of the runs above. Their place in the grid still follows
                                // from line position alone.
                                tabData.accept(VeldeniaModItems.XINDEGUDAOPUTONG_1.get());
                                tabData.accept(VeldeniaModItems.XINDEGUDAOPUTONG_2.get());
                                tabData.accept(VeldeniaModItems.XINDEGUDAOZHUNDAOSHI_1.get());
                                tabData.accept(VeldeniaModItems.XINDEGUDAOZHUNDASHI_2.get());
                                tabData.accept(VeldeniaModItems.XINDEDASHIJI_1.get());
                                tabData.accept(VeldeniaModItems.XINDEDASHIJI_2.get());
                                tabData.accept(VeldeniaModItems.GUDAOXINDEZHUNZONGSHI_1.get());
                                tabData.accept(VeldeniaModItems.GUDAOXINDEZHUNZONGSHI_2.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAOPUTONGXINDEWEICANFU.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAOPUTONGWEICANFU.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAOZUNDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAOZUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAODASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAOZHUNZONGSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDEXUEDAOZHUNZONGSHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAOPUTONGWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAOPUTONGYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAOZHUNDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAOZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAODASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAODASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAOZHUNZONGSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.XINDELIDAOZHUNZONGSHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEPUTONGWEICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEYICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEZHUNDAOSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEZHUNZONGSHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.BIANHUADAOXINDEZHUNZONGSHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.MUDAOXINDEPUTONGWEICANWU.get());
                                tabData.accept(VeldeniaModItems.MUDAOXINDEPUTONGYICANWU.get());
                                tabData.accept(VeldeniaModItems.MUDAOXINDEZHUNDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.MUDAOXINDEZHUNDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.MUDAOXINDEDASHIWEICANWU.get());
                                tabData.accept(VeldeniaModItems.MUDAOXINDEDASHIYICANWU.get());
                                tabData.accept(VeldeniaModItems.MUDAOXINDEZHUNZONGSHIWEICANWU.get());
                                // Entry 120, in column 3 of row 14 (119 = 13 × 9 + 2). GGUCAI
                                // below names this tab in its withTabsBefore, so this tab stays
                                // directly ahead of it in the menu.
                                tabData.accept(VeldeniaModItems.MUDAOXINDEZHUNZONGSHIYICANWU.get());
                            }).withSearchBar().withTabsBefore(VeldeniaModTabs.SHA_ZHAO_GU_JUAN.getId()).build());

	/**
	 * Follows XINDE. The id is passed as a one-element ResourceLocation array. withTabsBefore
	 * takes varargs, so this is the same call as passing XINDE.getId() alone. The icon
	 * GUCAIYUANSHI is also the first entry, so the icon and the top-left slot show the same item.
	 * This tab has no withSearchBar call.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GGUCAI = REGISTRY.register("ggucai",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.ggucai")).icon(() -> new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).displayItems((parameters, tabData) -> {
				// Blank lines in this list only group the source. The grid has no gaps, so WANSHI
				// after the blank line becomes entry 2, right beside this one. To start a group on
				// a fresh row, the number of entries before it would have to be a multiple of
				// nine.
				tabData.accept(VeldeniaModItems.GUCAIYUANSHI.get());

				tabData.accept(VeldeniaModItems.WANSHI.get());
				tabData.accept(VeldeniaModItems.CHI_TIE_DU_SHI.get());
				tabData.accept(VeldeniaModItems.BAIYINDUSHI.get());
				tabData.accept(VeldeniaModItems.HUANJINDUSHI.get());
				tabData.accept(VeldeniaModItems.ZIJINGDUSHI.get());
				tabData.accept(VeldeniaModItems.XINGXINGSHI.get());
				tabData.accept(VeldeniaModItems.WEN_DING_SHI.get());

				// This group of five starts at entry 9, the last column of row 1, after the one
				// entry and the group of seven above. Its other four entries wrap to row 2, so a
				// group in the source can straddle a row break on screen.
				tabData.accept(VeldeniaModItems.GU_CAI_CHI_LIAN_JIN.get());
				tabData.accept(VeldeniaModItems.GU_CAI_XUAN_JIN.get());
				tabData.accept(VeldeniaModItems.GU_CAI_YUE_BAI_HONG_JIN.get());
				tabData.accept(VeldeniaModItems.GU_CAI_QUAN_YAN.get());
				tabData.accept(VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get());

				tabData.accept(VeldeniaModItems.GUCAIXIANXUE.get());

				tabData.accept(VeldeniaModItems.LANGYAN.get());
				tabData.accept(VeldeniaModItems.QQIANSHOUWANGLANGYAN.get());
				tabData.accept(VeldeniaModItems.WAWANSHOUWANGLANGYAN.get());

				tabData.accept(VeldeniaModItems.LLANGPI.get());
				tabData.accept(VeldeniaModItems.BBAISHOUWANGLANGPI.get());
				tabData.accept(VeldeniaModItems.QQIANSHOUWANGLANGPI.get());
				tabData.accept(VeldeniaModItems.WANSHANGWANGLANGPI.get());

				tabData.accept(VeldeniaModItems.LANGROU.get());
				tabData.accept(VeldeniaModItems.BAILANGWUROU.get());
				tabData.accept(VeldeniaModItems.QIANLANGWANGROU.get());
				tabData.accept(VeldeniaModItems.WANLANGWUROU.get());

				// Groups from here on mostly hold four or five holders whose names share an ending
				// and step through the same prefixes in the same order. A holder added to one of
				// these groups lines up with its neighbours' pattern only if it goes in the
				// matching position within the group.
				tabData.accept(VeldeniaModItems.BAISHOUWANGYANHU.get());
				tabData.accept(VeldeniaModItems.QIANSHOUHUWANGYAN.get());
				tabData.accept(VeldeniaModItems.WANSHOUHUWANGYAN.get());
				tabData.accept(VeldeniaModItems.SHOUHUANGHUYAN.get());

				tabData.accept(VeldeniaModItems.BAISHOUWANGHUPI.get());
				tabData.accept(VeldeniaModItems.QIANSHOUWANGHUPI.get());
				tabData.accept(VeldeniaModItems.WANSHOUWANGHUPI.get());
				tabData.accept(VeldeniaModItems.SHOUHANGHUPI.get());

				tabData.accept(VeldeniaModItems.BAISHOUWANGHUROU.get());
				tabData.accept(VeldeniaModItems.QIANSHOUWANGHUROU.get());
				tabData.accept(VeldeniaModItems.WANSHOUWANGHUROU.get());
				tabData.accept(VeldeniaModItems.SHOUHANGHUROU.get());

				tabData.accept(VeldeniaModItems.BAISHOUWANGHUGU.get());
				tabData.accept(VeldeniaModItems.QIANSHOUWANGHUGU.get());
				tabData.accept(VeldeniaModItems.WANSHOUWANGHUGU.get());
				tabData.accept(VeldeniaModItems.SHOUHANGHUGU.get());

				tabData.accept(VeldeniaModItems.BAISHOUWANGHUYA.get());
				tabData.accept(VeldeniaModItems.QIANSHOUWANGHUYA.get());
				tabData.accept(VeldeniaModItems.WANSHOUWANGHUYA.get());
				tabData.accept(VeldeniaModItems.SHOUHANGHUYA.get());

				tabData.accept(VeldeniaModItems.BAISHOUWANGXIONGYAN.get());
				tabData.accept(VeldeniaModItems.QIANSHOUWANGXIONGYAN.get());
				tabData.accept(VeldeniaModItems.WANSHOUWANGXIONGYAN.get());

				tabData.accept(VeldeniaModItems.XIONGPI.get());
				tabData.accept(VeldeniaModItems.BAI_SHOUWANGXIONGPI.get());
				tabData.accept(VeldeniaModItems.QIAN_SHOUWANGXIONGPI.get());
				tabData.accept(VeldeniaModItems.WAN_SHOUWANGXIONGPI.get());

				tabData.accept(VeldeniaModItems.LINGYANGYAN.get());
				tabData.accept(VeldeniaModItems.BAISHOUWANGLINGYAN.get());
				tabData.accept(VeldeniaModItems.QIANSHOUWANGLINGYAN.get());
				tabData.accept(VeldeniaModItems.WANSHOULINGYANGYAN.get());
				tabData.accept(VeldeniaModItems.SHOUHUANGLIANGYANGYAN.get());

				tabData.accept(VeldeniaModItems.LINGYANGJIAO.get());
				tabData.accept(VeldeniaModItems.BBAISHOULINGYANGJIAO.get());
				tabData.accept(VeldeniaModItems.QIANSHOUWANGLINGJIAO.get());
				tabData.accept(VeldeniaModItems.WANSHOUWANGLINGYANGJIAO.get());
				tabData.accept(VeldeniaModItems.SHOUHUANGJIAO.get());

				tabData.accept(VeldeniaModItems.LINGYAOPI.get());
				tabData.accept(VeldeniaModItems.BAISHOUWANGLINGPI.get());
				tabData.accept(VeldeniaModItems.QIANSHOUWANGLINGYANGPI.get());
				tabData.accept(VeldeniaModItems.WANSHOUWANGLINGYANGPI.get());
				tabData.accept(VeldeniaModItems.SHOUHUANGLINGPI.get());

				tabData.accept(VeldeniaModItems.LINGROU.get());
				tabData.accept(VeldeniaModItems.BAISHOUWANGLINGROU.get());
				tabData.accept(VeldeniaModItems.QIANSHOUWANGLINGROU.get());
				tabData.accept(VeldeniaModItems.WANSHOUWANGLINGROU.get());
				tabData.accept(VeldeniaModItems.SHOUHUANGLINGROU.get());

				tabData.accept(VeldeniaModItems.QUANROU.get());
				tabData.accept(VeldeniaModItems.BAISHOUQUANROU.get());
				tabData.accept(VeldeniaModItems.QIANSHOUQUANROUQ.get());
				tabData.accept(VeldeniaModItems.WANSHOUQUANROUW.get());
				tabData.accept(VeldeniaModItems.SHOUHANGQUANROU.get());

				tabData.accept(VeldeniaModItems.QUANPI.get());
				tabData.accept(VeldeniaModItems.BAISHOUQUANPI.get());
				tabData.accept(VeldeniaModItems.QIANSHOUQUANPI.get());
				tabData.accept(VeldeniaModItems.WAN_SHOUQUANPI.get());
				tabData.accept(VeldeniaModItems.SHOUHANGQUANPI.get());

				tabData.accept(VeldeniaModItems.QUANYAN.get());
				tabData.accept(VeldeniaModItems.BAISHOUQUANYAN.get());
				tabData.accept(VeldeniaModItems.QIANSHOUQUANYAN.get());
				tabData.accept(VeldeniaModItems.WANSHOUQUANYAN.get());
				tabData.accept(VeldeniaModItems.SHOUHANGQUANYAN.get());

				tabData.accept(VeldeniaModItems.XINZANG.get());
				tabData.accept(VeldeniaModItems.GUCAIKONGQIAO.get());

				// Six entries: FANRENHUNPO, then five holders whose names start YIZHUAN, ERZHUAN,
				// SANZHUN, SIZHUAN and WUZHUAN, as declared. Later groups in this tab walk the
				// same prefix order.
				tabData.accept(VeldeniaModItems.FANRENHUNPO.get());
				tabData.accept(VeldeniaModItems.YIZHUANHUNPO.get());
				tabData.accept(VeldeniaModItems.ERZHUANHUNPO.get());
				tabData.accept(VeldeniaModItems.SANZHUNHUNPO.get());
				tabData.accept(VeldeniaModItems.SIZHUANHUNPO.get());
				tabData.accept(VeldeniaModItems.WUZHUANHUNPO.get());

				tabData.accept(VeldeniaModItems.YUE_LAN_HUA_BAN.get());
				tabData.accept(VeldeniaModItems.GU_CAI_XU_YING_HUA_BAN.get());
				tabData.accept(VeldeniaModItems.ZHI_XIN_CAO_GEN.get());
				tabData.accept(VeldeniaModItems.BEN_LEI_SHI.get());
				tabData.accept(VeldeniaModItems.GU_CAI_LEI_JI_MU.get());
				tabData.accept(VeldeniaModItems.GU_CAI_LONG_LIN_TU.get());

				tabData.accept(VeldeniaModItems.GU_CAI_TIAN_LONG_ZHU.get());
				tabData.accept(VeldeniaModItems.GU_CAI_KUN_CHOU_TU.get());
				tabData.accept(VeldeniaModItems.GU_CAI_BING_XIN.get());
				tabData.accept(VeldeniaModItems.GU_CAI_CHAN_CHU_SHI.get());
				tabData.accept(VeldeniaModItems.GU_CAI_FU_NI_DONG_TU.get());
				tabData.accept(VeldeniaModItems.GU_CAI_HE_XI_NI.get());
				tabData.accept(VeldeniaModItems.GU_CAI_JIN_WU_LIU_JING.get());
				tabData.accept(VeldeniaModItems.GU_CAI_JU_FENG_SHAN_JIAO.get());
				tabData.accept(VeldeniaModItems.GU_CAI_LAN_YOU_YU_DI.get());
				tabData.accept(VeldeniaModItems.GU_CAI_LEI_BING.get());
				tabData.accept(VeldeniaModItems.GU_CAI_LIU_SHI_HUANG.get());
				tabData.accept(VeldeniaModItems.GU_CAI_LONG_QI_YA.get());
				tabData.accept(VeldeniaModItems.GU_CAI_LU_DAN_ZHI.get());
				tabData.accept(VeldeniaModItems.GU_CAI_QING_ZE_FU_TU.get());

				tabData.accept(VeldeniaModItems.GUCAIBINGJIN.get());
				tabData.accept(VeldeniaModItems.GUCAIYINTU.get());
				tabData.accept(VeldeniaModItems.GU_CAI_DI_SHA_FEN.get());
				tabData.accept(VeldeniaModItems.GU_CAI_DIAN_TOU_SHI.get());
				tabData.accept(VeldeniaModItems.GU_CAI_FAN_HUA_TU.get());
				tabData.accept(VeldeniaModItems.GU_CAI_LEI_JIN.get());
				tabData.accept(VeldeniaModItems.GU_CAI_QING_QUAN_TU.get());
				tabData.accept(VeldeniaModItems.GU_CAI_RUAN_YU_SHA.get());
				tabData.accept(VeldeniaModItems.GU_CAI_WANG_YOU_SHI.get());
				tabData.accept(VeldeniaModItems.GU_CAI_WU_GEN_SHUI.get());
				tabData.accept(VeldeniaModItems.GU_CAI_YOU_SHUI.get());
				tabData.accept(VeldeniaModItems.GU_CAI_YU_XU_TU.get());
				tabData.accept(VeldeniaModItems.GU_CAI_ZHI_LIN.get());

				tabData.accept(VeldeniaModItems.JIANLIUDEJIESHAOXIN.get());
				tabData.accept(VeldeniaModItems.YEWUHENWEIZHIZUOBIAO.get());
				tabData.accept(VeldeniaModItems.CHUANCHENGZUOBIAODAOJU.get());
				tabData.accept(VeldeniaModItems.YEWUHENHUNPO.get());
				tabData.accept(VeldeniaModItems.GUCAIYIQIFENG.get());
				tabData.accept(VeldeniaModItems.GUCAIWEIFENG.get());
				tabData.accept(VeldeniaModItems.GUCAIKUANGFENG.get());
				tabData.accept(VeldeniaModItems.GUCAIYINFENG.get());
				tabData.accept(VeldeniaModItems.XUELICHUANWEIZHI.get());
				tabData.accept(VeldeniaModItems.CHANCHENGZUOBIAO_2.get());

				// A base holder followed by four numbered ones, _1 to _4. The group after it has
				// the same shape and then adds DILAOTONGXINGLING, so group sizes in this list are
				// not fixed. Nothing in the grid marks where one group ends.
				tabData.accept(VeldeniaModItems.SHA_YU_YA_CHI.get());
				tabData.accept(VeldeniaModItems.SHA_YU_YA_CHI_1.get());
				tabData.accept(VeldeniaModItems.SHA_YU_YA_CHI_2.get());
				tabData.accept(VeldeniaModItems.SHA_YU_YA_CHI_3.get());
				tabData.accept(VeldeniaModItems.SHA_YU_YA_CHI_4.get());

				tabData.accept(VeldeniaModItems.SHA_YU_YU_CHI.get());
				tabData.accept(VeldeniaModItems.SHA_YU_YU_CHI_1.get());
				tabData.accept(VeldeniaModItems.SHA_YU_YU_CHI_2.get());
				tabData.accept(VeldeniaModItems.SHA_YU_YU_CHI_3.get());
				tabData.accept(VeldeniaModItems.SHA_YU_YU_CHI_4.get());
				tabData.accept(VeldeniaModItems.DILAOTONGXINGLING.get());

				tabData.accept(VeldeniaModItems.YING_YU_1.get());
				tabData.accept(VeldeniaModItems.YING_YU_2.get());
				tabData.accept(VeldeniaModItems.YING_YU_3.get());
				tabData.accept(VeldeniaModItems.YING_YU_4.get());
				tabData.accept(VeldeniaModItems.YING_YU_5.get());

				tabData.accept(VeldeniaModItems.YING_DAN_1.get());
				tabData.accept(VeldeniaModItems.YING_DAN_2.get());
				tabData.accept(VeldeniaModItems.YING_DAN_3.get());
				tabData.accept(VeldeniaModItems.YING_DAN_4.get());
				tabData.accept(VeldeniaModItems.YING_DAN_5.get());

				tabData.accept(VeldeniaModItems.DINGKONGBAOZHU.get());

				tabData.accept(VeldeniaModItems.BAOPI.get());
				tabData.accept(VeldeniaModItems.BAISHOUBAOPI.get());
				tabData.accept(VeldeniaModItems.QIANSHOUBAOPI.get());
				tabData.accept(VeldeniaModItems.WANSHOUBAOPI.get());
				tabData.accept(VeldeniaModItems.SHOUHUANGBAOPI.get());
				tabData.accept(VeldeniaModItems.BAOYAN.get());
				tabData.accept(VeldeniaModItems.BAISHOUBAOYAN.get());
				tabData.accept(VeldeniaModItems.QIANSHOUWANGBAOYAN.get());
				tabData.accept(VeldeniaModItems.WANSHOUWANGBAOYAN.get());
				tabData.accept(VeldeniaModItems.SHOUHUANGBAOYAN.get());
				tabData.accept(VeldeniaModItems.BAOZHUA.get());
				tabData.accept(VeldeniaModItems.BAOSHAOWANGBAOZHUA.get());
				tabData.accept(VeldeniaModItems.QIANSHOUWANGBAOZHUA.get());
				tabData.accept(VeldeniaModItems.WANSHOUWANGBAOZHUA.get());
				tabData.accept(VeldeniaModItems.SHOUHUANGBAOZHUA.get());
				tabData.accept(VeldeniaModItems.SHIQUZHIZHONG.get());

				tabData.accept(VeldeniaModItems.SHE_YA_1.get());
				tabData.accept(VeldeniaModItems.SHE_YA_2.get());
				tabData.accept(VeldeniaModItems.SHE_YA_3.get());
				tabData.accept(VeldeniaModItems.SHE_YA_4.get());
				tabData.accept(VeldeniaModItems.SHE_YA_5.get());

				tabData.accept(VeldeniaModItems.SHE_DU_1.get());
				tabData.accept(VeldeniaModItems.SHE_DU_2.get());
				tabData.accept(VeldeniaModItems.SHE_DU_3.get());
				tabData.accept(VeldeniaModItems.SHE_DU_4.get());
				tabData.accept(VeldeniaModItems.SHE_DU_5.get());

				// From here the list steps through runs of up to five holders, one per prefix from
				// YIZHUAN to WUZHUAN. Later runs are shorter: three entries for FENGQI, JINGQI and
				// HANQI, two for YUNQI, HUIQI and SHAQI, and one for SIQI. No slot is kept for a
				// missing prefix, so the grid closes up around the short runs.
				tabData.accept(VeldeniaModItems.YIZHUANJIANQI.get());
				tabData.accept(VeldeniaModItems.ERZHUANJIANQI.get());
				tabData.accept(VeldeniaModItems.SANZHUANJIANQI.get());
				tabData.accept(VeldeniaModItems.SIZHUANJIANQI.get());
				tabData.accept(VeldeniaModItems.WU_ZHUANJIANQI.get());

				tabData.accept(VeldeniaModItems.YIZHUANHUOQI.get());
				tabData.accept(VeldeniaModItems.ERZHUANHUOQI.get());
				tabData.accept(VeldeniaModItems.SANZHUANHUOQI.get());
				tabData.accept(VeldeniaModItems.SIZHUANHUOQI.get());
				tabData.accept(VeldeniaModItems.WUZHUANHUOQI.get());

				tabData.accept(VeldeniaModItems.YIZHUANXUEQI.get());
				tabData.accept(VeldeniaModItems.ERZHUANXUEQI.get());
				tabData.accept(VeldeniaModItems.SANZHUANXUEQI.get());
				tabData.accept(VeldeniaModItems.SIZHUANXUEQI.get());
				tabData.accept(VeldeniaModItems.WUZHUANXUEQI.get());

				tabData.accept(VeldeniaModItems.YIZHUANSHUIQI.get());
				tabData.accept(VeldeniaModItems.ERZHUANSHUIQI.get());
				tabData.accept(VeldeniaModItems.SANZHUANSHUIQI.get());
				tabData.accept(VeldeniaModItems.SIZHUANSHUIQI.get());
				tabData.accept(VeldeniaModItems.WUZHUANSHUIQI.get());

				tabData.accept(VeldeniaModItems.YIZHUANYUANQI.get());
				tabData.accept(VeldeniaModItems.ERZHUANYUANQI.get());
				tabData.accept(VeldeniaModItems.SANZHUANYUANQI.get());
				tabData.accept(VeldeniaModItems.SIZHUANYUANQI.get());
				tabData.accept(VeldeniaModItems.WUZHUANYUANQI.get());

				tabData.accept(VeldeniaModItems.YIZHUANLIQI.get());
				tabData.accept(VeldeniaModItems.ERZHUANLIQI.get());
				tabData.accept(VeldeniaModItems.SANZHUANLIQI.get());
				tabData.accept(VeldeniaModItems.SIZHUANLIQI.get());
				tabData.accept(VeldeniaModItems.WUZHUANLIQI.get());

				tabData.accept(VeldeniaModItems.YIZHUANSHENGQI.get());
				tabData.accept(VeldeniaModItems.ERZHUANSHENGQI.get());
				tabData.accept(VeldeniaModItems.SANZHUANSHENGQI.get());
				tabData.accept(VeldeniaModItems.SIZHUANSHENGQI.get());
				tabData.accept(VeldeniaModItems.WUZHUANSHENGQI.get());

				tabData.accept(VeldeniaModItems.YIZHUANJINQI.get());
				tabData.accept(VeldeniaModItems.ERZHUANJINQI.get());
				tabData.accept(VeldeniaModItems.SANZHUANJINQI.get());
				tabData.accept(VeldeniaModItems.SIZHUANJINQI.get());
				tabData.accept(VeldeniaModItems.WUZHUANJINQI.get());

				tabData.accept(VeldeniaModItems.YIZHUANFENGQI.get());
				tabData.accept(VeldeniaModItems.ERZHUANFENGQI.get());
				tabData.accept(VeldeniaModItems.SANZHUANFENGQI.get());

				tabData.accept(VeldeniaModItems.YIZHUANJINGQI.get());
				tabData.accept(VeldeniaModItems.ERZHUANJINGQI.get());
				tabData.accept(VeldeniaModItems.SANZHUANJINGQI.get());

				tabData.accept(VeldeniaModItems.YIZHUANHANQI.get());
				tabData.accept(VeldeniaModItems.ER_ZHUANHANQI.get());
				tabData.accept(VeldeniaModItems.SAN_ZHUANHANQI.get());

				tabData.accept(VeldeniaModItems.SIZHUANYUNQI.get());
				tabData.accept(VeldeniaModItems.WUZHUANYUNQI.get());

				tabData.accept(VeldeniaModItems.SIZHUANHUIQI.get());
				tabData.accept(VeldeniaModItems.WUZHUANHUIQI.get());

				tabData.accept(VeldeniaModItems.SIZHUANSHAQI.get());
				tabData.accept(VeldeniaModItems.WUZHUANSHAQI.get());

				tabData.accept(VeldeniaModItems.WUZHUANSIQI.get());

				// HEYU and HEDAN runs start with an unnumbered base holder and continue _2 to _5.
				// The YING_YU and YING_DAN runs above number from _1 instead. The grid treats all
				// of them alike and shows five consecutive slots per run.
				tabData.accept(VeldeniaModItems.HEYU.get());
				tabData.accept(VeldeniaModItems.HEYU_2.get());
				tabData.accept(VeldeniaModItems.HEYU_3.get());
				tabData.accept(VeldeniaModItems.HEYU_4.get());
				tabData.accept(VeldeniaModItems.HEYU_5.get());

				tabData.accept(VeldeniaModItems.HEDAN.get());
				tabData.accept(VeldeniaModItems.HEDAN_2.get());
				tabData.accept(VeldeniaModItems.HEDAN_3.get());
				tabData.accept(VeldeniaModItems.HEDAN_4.get());
				tabData.accept(VeldeniaModItems.HEDAN_5.get());

				tabData.accept(VeldeniaModItems.DING_LEI_ZHU.get());

				tabData.accept(VeldeniaModItems.LUJIAO.get());
				tabData.accept(VeldeniaModItems.LUJIAO_2.get());
				tabData.accept(VeldeniaModItems.LUJIAO_3.get());
				tabData.accept(VeldeniaModItems.LUJIAO_4.get());
				tabData.accept(VeldeniaModItems.LUJIAO_5.get());

				tabData.accept(VeldeniaModItems.LUPI.get());
				tabData.accept(VeldeniaModItems.LUPI_2.get());
				tabData.accept(VeldeniaModItems.LUPI_3.get());
				tabData.accept(VeldeniaModItems.LUPI_4.get());
				tabData.accept(VeldeniaModItems.LUPI_5.get());

				tabData.accept(VeldeniaModItems.LUROU.get());
				tabData.accept(VeldeniaModItems.LUROU_2.get());
				tabData.accept(VeldeniaModItems.LUROU_3.get());
				tabData.accept(VeldeniaModItems.LUROU_4.get());
				tabData.accept(VeldeniaModItems.LUROU_5.get());

				tabData.accept(VeldeniaModItems.JINFENG.get());
				tabData.accept(VeldeniaModItems.YUANSHUI.get());
				tabData.accept(VeldeniaModItems.ZHENMU.get());
				tabData.accept(VeldeniaModItems.RONGHUO.get());
				// GUITU closes the list. ZHI_WU below names this tab's id in its withTabsBefore.
				tabData.accept(VeldeniaModItems.GUITU.get());
			}).withTabsBefore(new ResourceLocation[]{XINDE.getId()}).build());

	/**
	 * Follows GGUCAI. The icon and every entry come from VeldeniaModBlocks. new ItemStack accepts
	 * the block itself, because a block is an ItemLike that converts to its item form, while the
	 * list calls asItem() explicitly; both give the same item. The 35 entries fill three rows of
	 * nine and eight slots of a fourth, all within one screen.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ZHI_WU = REGISTRY.register("zhi_wu",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.zhi_wu")).icon(() -> new ItemStack(VeldeniaModBlocks.GU_CAI_YUE_LAN_HUA.get())).displayItems((parameters, tabData) -> {
				// asItem() returns the item registered for the block. A block with no item form
				// gives air, and an air stack is empty, which the tab builder does not accept as
				// an entry. Each block listed here therefore needs a matching block item
				// registered elsewhere.
				tabData.accept(VeldeniaModBlocks.GU_CAI_YUE_LAN_HUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.ZHI_XIN_CAO.get().asItem());
				tabData.accept(VeldeniaModBlocks.JIN_ZAN_CAO.get().asItem());
				tabData.accept(VeldeniaModBlocks.XIAO_QIU_CAO.get().asItem());
				tabData.accept(VeldeniaModBlocks.JIU_GONG_HUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem());
				tabData.accept(VeldeniaModBlocks.LAN_DU_CAO.get().asItem());
				tabData.accept(VeldeniaModBlocks.MA_TI_CAO.get().asItem());
				tabData.accept(VeldeniaModBlocks.LIU_SHEN_CAO.get().asItem());
				tabData.accept(VeldeniaModBlocks.QI_BAO_HUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.NAI_CHA_HUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHUI_XIAO_CAO.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHANXICAO.get().asItem());
				tabData.accept(VeldeniaModBlocks.HUI_CHAO_HUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.DUANLANGHUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHANGYOUHUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.XIANHUNCAO.get().asItem());
				tabData.accept(VeldeniaModBlocks.XUELIANCAO.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHI_FU_HUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.XU_YING_HUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.XIE_DU_TANG.get().asItem());
				tabData.accept(VeldeniaModBlocks.QI_BAO_XIAO_HUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHUAN_HUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.GANG_SI_MIAN_HUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.GUI_LIAN_KUI.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHOU_YING_CAO.get().asItem());
				tabData.accept(VeldeniaModBlocks.TIE_KE_HUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.KONGJIECAO.get().asItem());
				tabData.accept(VeldeniaModBlocks.JIEKONGHUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.YUZHANGHUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.FENGYUSUN.get().asItem());
				tabData.accept(VeldeniaModBlocks.ZHOUWENHUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.ZHOUHUICAO.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHIKEJUN.get().asItem());
				// NILVHUA is entry 35, in column 8 of row 4 (34 = 3 × 9 + 7). GU_CAI_CHONG_ZI
				// names this tab in its withTabsBefore.
				tabData.accept(VeldeniaModBlocks.NILVHUA.get().asItem());
			}).withTabsBefore(GGUCAI.getId()).build());
	/**
	 * Follows ZHI_WU. The 27 entries fill exactly three rows, so one more entry would open a
	 * fourth row holding a single item. The icon CUI_FU_HUA_CHONG_ZI is also the first entry.
	 * These are items from VeldeniaModItems, so, unlike the block tab above, no asItem() step is
	 * needed.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GU_CAI_CHONG_ZI = REGISTRY.register("gu_cai_chong_zi",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.gu_cai_chong_zi")).icon(() -> new ItemStack(VeldeniaModItems.CUI_FU_HUA_CHONG_ZI.get())).displayItems((parameters, tabData) -> {
				// Each tab's grid follows only its own list. Reordering here never moves an entry
				// in ZHI_WU or any other tab. The duplicate check works per tab, so one item may
				// appear in two different tabs without error.
				tabData.accept(VeldeniaModItems.CUI_FU_HUA_CHONG_ZI.get());
				tabData.accept(VeldeniaModItems.CHOUYINGHUAZHONGZI.get());
				tabData.accept(VeldeniaModItems.CHUANHUAZHONGZI.get());
				tabData.accept(VeldeniaModItems.CHUIXIAOCAOZHONGZI.get());
				tabData.accept(VeldeniaModItems.DUANLANGHUAZHONGZHI.get());
				tabData.accept(VeldeniaModItems.GANGSIMIAN.get());
				tabData.accept(VeldeniaModItems.GUILIANKUIZHONGZI.get());
				tabData.accept(VeldeniaModItems.HANBINGCAOZHONGZI.get());
				tabData.accept(VeldeniaModItems.HUICHAOHUAZHONGZI.get());
				tabData.accept(VeldeniaModItems.JINZANCAOZHONGZI.get());
				tabData.accept(VeldeniaModItems.JIUGONGHUAZHONGZI.get());
				tabData.accept(VeldeniaModItems.LANDUCAOZHONGZI.get());
				tabData.accept(VeldeniaModItems.LIUSHENCAOZONGZI.get());
				tabData.accept(VeldeniaModItems.MATICAOZHONGZI.get());
				tabData.accept(VeldeniaModItems.QIBAOHUAZHONGZHI.get());
				tabData.accept(VeldeniaModItems.QIBAOXIAOHUAZHONGZHI.get());
				tabData.accept(VeldeniaModItems.SHANXICAOZHONGZI.get());
				tabData.accept(VeldeniaModItems.TIEKEHUAZHONGZI.get());
				tabData.accept(VeldeniaModItems.XIANHUNCAOZHONGZI.get());
				tabData.accept(VeldeniaModItems.XIAOQIUCAOZHONGZI.get());
				tabData.accept(VeldeniaModItems.XUEDUTANGZHONGZI.get());
				tabData.accept(VeldeniaModItems.XUELIANCAOZHONGZI.get());
				tabData.accept(VeldeniaModItems.KONGJIECAOZHONGZI.get());
				tabData.accept(VeldeniaModItems.JIEKONGHUAZHONGZHI.get());
				tabData.accept(VeldeniaModItems.ZHOUWENHUAZHONGZI.get());
				tabData.accept(VeldeniaModItems.ZHOUHUICAOZHONGZI.get());
				// Entry 27, the last slot of row 3. FFUANGKUAI below names this tab's id.
				tabData.accept(VeldeniaModItems.NINLVHUA.get());
			}).withTabsBefore(ZHI_WU.getId()).build());
	/**
	 * Follows GU_CAI_CHONG_ZI. All 92 entries and the icon are blocks converted to items. 92 = 10
	 * × 9 + 2, so the tab fills ten rows and two slots of an eleventh. There is no withSearchBar
	 * call. NPC below names this tab's id.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FFUANGKUAI = REGISTRY.register("ffuangkuai",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.ffuangkuai")).icon(() -> new ItemStack(VeldeniaModBlocks.FANGKUAIYUANSHIYUANKUANG.get())).displayItems((parameters, tabData) -> {
				// The icon block FANGKUAIYUANSHIYUANKUANG is also entry 1, top left. The icon
				// stack is built from the block directly and this entry goes through asItem();
				// both lead to the same item.
				tabData.accept(VeldeniaModBlocks.FANGKUAIYUANSHIYUANKUANG.get().asItem());
				tabData.accept(VeldeniaModBlocks.FANGKUAIYUANSHIYUANKUANGSHENCENG.get().asItem());
				tabData.accept(VeldeniaModBlocks.WAWANSHIYUANKUANG.get().asItem());
				tabData.accept(VeldeniaModBlocks.FFANGKUAIWANSHIYUANKUANGSHENCENG.get().asItem());
				tabData.accept(VeldeniaModBlocks.FANGKUAIXINGXINGSHI.get().asItem());
				tabData.accept(VeldeniaModBlocks.WEN_DING_SHI_KUANG.get().asItem());
				tabData.accept(VeldeniaModBlocks.YQ.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHILIANJINYUANKUANG.get().asItem());
				tabData.accept(VeldeniaModBlocks.XUANJIN.get().asItem());
				tabData.accept(VeldeniaModBlocks.FANGKUAIERZHUANWANSHI.get().asItem());
				tabData.accept(VeldeniaModBlocks.FANGKUAIERZHUANDUSHIYUANKUANG.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGZIJINGDUSHIYUANKUANG.get().asItem());
				tabData.accept(VeldeniaModBlocks.ZIJINDUSHIYUANKUANG.get().asItem());
				// Fifteen numbered blocks in ascending order, _1 to _15. _1 is entry 14, in column
				// 5 of row 2 (13 = 9 + 4), and _15 is entry 28, in column 1 of row 4. The run
				// therefore covers parts of three rows.
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_1.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_2.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_3.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_4.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_5.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_6.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_7.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_8.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_9.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_10.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_11.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_12.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_13.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_14.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_LAO_FENG_KUAI_15.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHUI_MU_TIAN_HUA_FENG_KUAI.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHENCHENGSANZHUANDUSHI.get().asItem());
				tabData.accept(VeldeniaModBlocks.SANZHUANDUSHIFANGKUAI.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGSIZHUANDUSHIYUANKUANG.get().asItem());
				tabData.accept(VeldeniaModBlocks.HUANGJINDUSHIYUANKUYANG.get().asItem());
				// Thirteen numbered blocks, _1 to _13, starting at entry 34, in column 7 of row 4
				// (33 = 3 × 9 + 6). They run in ascending order and end at entry 46, in column 1
				// of row 6.
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOFANGKUAI_1.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOFANGKUAI_2.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOFANGKUAI_3.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOFANGKUAI_4.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOFANGKUAI_5.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOFANGKUAI_6.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOFANGKUAI_7.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOFANGKUAI_8.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOFANGKUAI_9.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOFANGKUAI_10.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOFANGKUAI_11.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOFANGKUAI_12.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOFANGKUAI_13.get().asItem());
				tabData.accept(VeldeniaModBlocks.DI_CANG_HUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.DDICANGHUA_2.get().asItem());
				tabData.accept(VeldeniaModBlocks.DICANGHUA_3.get().asItem());
				tabData.accept(VeldeniaModBlocks.DICANGHUA_4.get().asItem());
				tabData.accept(VeldeniaModBlocks.DICANGHUA_5.get().asItem());
				// This run starts with the unsuffixed holder followed by _11. After that, each
				// single-digit suffix sits next to the suffix that repeats it (_2 then _22, _3
				// then _33), and the run ends with _10, _1010, _111 and _1111. A new pair belongs
				// beside its partner to keep that layout.
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_11.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_2.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_22.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_3.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_33.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_5.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_55.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_6.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_66.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_7.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_77.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_8.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_88.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_9.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_99.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_10.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_1010.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_111.get().asItem());
				tabData.accept(VeldeniaModBlocks.SHENCENGDILAOMEN_1111.get().asItem());
				tabData.accept(VeldeniaModBlocks.DICANGHUA_6.get().asItem());
				tabData.accept(VeldeniaModBlocks.LIUPAIDIZANGHUA.get().asItem());
				tabData.accept(VeldeniaModBlocks.JIGUANDIZANGHUA_1.get().asItem());
				tabData.accept(VeldeniaModBlocks.JIGUANDIZANGHUA_2.get().asItem());
				tabData.accept(VeldeniaModBlocks.JIGUANDIZANGHUA_3.get().asItem());
				tabData.accept(VeldeniaModBlocks.JIGUANGDIZANGHUA_4.get().asItem());
				tabData.accept(VeldeniaModBlocks.DILAOFANGKUAI_16.get().asItem());
				// Twelve numbered blocks in ascending order, _1 to _12, entries 79 to 90. They
				// start in column 7 of row 9 (78 = 8 × 9 + 6) and end in column 9 of row 10.
				tabData.accept(VeldeniaModBlocks.CHUANSONGDIZANGHUA_1.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHUANSONGDIZANGHUA_2.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHUANSONGDIZANGHUA_3.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHUANSONGDIZANGHUA_4.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHUANSONGDIZANGHUA_5.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHUANSONGDIZANGHUA_6.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHUANSONGDIZANGHUA_7.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHUANSONGDIZANGHUA_8.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHUANSONGDIZANGHUA_9.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHUANSONGDIZANGHUA_10.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHUANSONGDIZANGHUA_11.get().asItem());
				tabData.accept(VeldeniaModBlocks.CHUANSONGDIZANGHUA_12.get().asItem());
				tabData.accept(VeldeniaModBlocks.DINGKONGBAOZHUYUANKUANG.get().asItem());
				// Entry 92, in column 2 of row 11. The tab's last row holds only this entry and
				// the one before it.
				tabData.accept(VeldeniaModBlocks.NEIYOUQIANKUAIFANGKUAI.get().asItem());
			}).withTabsBefore(GU_CAI_CHONG_ZI.getId()).build());

	/**
	 * Registered as veldenia:npc. The builder supplier runs only when REGISTRY fires its
	 * registration event, so the item holders it reads must exist by then. withTabsBefore places
	 * this tab after the tab whose id it is given in the creative menu order.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> NPC = REGISTRY.register("npc", () -> CreativeModeTab.builder()
			.title(Component.translatable("item_group.veldenia.npc")).icon(() -> new ItemStack(VeldeniaModItems.DIAN_YUAN_SPAWN_EGG.get())).displayItems((parameters, tabData) -> {
				// Entry 1 and also the icon holder. Every holder name in this tab ends in
				// SPAWN_EGG. 62 = 6 × 9 + 8, so the tab takes seven rows, the last one slot short
				// of full. It has no search bar, and FUSHI below names its id.
				tabData.accept(VeldeniaModItems.DIAN_YUAN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUANERZHUAN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUANSANZHUAN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.SHOU_GOU_SHANG_REN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUAN_4_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUAN_5_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUAN_6_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUAN_7_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUAN_8_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DIANYUAN_9_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.PAI_MAI_HANG_DIAN_YUAN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.PAI_MAI_HANG_GUI_YUAN_SPAWN_EGG.get());
				// The numbered holders from here go upward by number. Lettered variants are kept
				// next to their base: _11_A and _11_B, _21 and _21B, _22 and _22BOSS, _23 and
				// _23B. The run breaks after 18 for the guard, patrol and shop holders, then
				// resumes at 19.
				tabData.accept(VeldeniaModItems.REN_WU_NPC_1_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.REN_WU_NPC_2_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_3_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_4_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_5_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_6_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_7_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_8_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_9_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_10_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_11_A_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_11_B_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_12_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_13_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNOC_14_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_15_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_16_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_17_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_18_SPAWN_EGG.get());
				// Eight guard holders, the unnumbered one first, then _2 to _8, followed by eight
				// patrol holders of the same shape. These 16 entries run from entry 32, in column
				// 5 of row 4 (31 = 3 × 9 + 4), to entry 47, in column 2 of row 6.
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_2_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_3_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_4_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_5_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_6_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_7_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_SHOU_WEI_8_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_2_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_3_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_4_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_5_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_6_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_7_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.WU_ZHUAN_CHENG_ZHEN_XUN_LUO_8_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.FENG_YU_LOU_DIAN_YUAN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_19_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_20_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_21_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_21B_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_22_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_22BOSS_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_23_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_23B_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_24_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_25_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.RENWUNPC_26_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.YAN_WU_CHANG_DIAN_YUAN_SPAWN_EGG.get());
				tabData.accept(VeldeniaModItems.DU_SHI_FANG_DIAN_YUAN_SPAWN_EGG.get());
				// Entry 62, in column 8 of row 7 (61 = 6 × 9 + 7), leaving one free slot in the
				// last row.
				tabData.accept(VeldeniaModItems.XUN_JIAN_SI_ZONG_GUAN_SPAWN_EGG.get());
			}).withTabsBefore(FFUANGKUAI.getId()).build());

	/**
	 * Follows NPC, named through the class-qualified field. The icon CAIYUNFUTAO_HELMET is entry
	 * 277 of 328, so the icon item sits far down the list, in column 7 of row 31 (276 = 30 × 9 +
	 * 6). The 328 entries make 36 full rows plus four slots of a 37th. There is no search bar, so
	 * a player scrolls or uses the global search tab.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FUSHI = REGISTRY.register("fushi",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.fushi"))
					.icon(() -> new ItemStack(VeldeniaModItems.CAIYUNFUTAO_HELMET.get())).displayItems((parameters, tabData) -> {
							// Each outfit is four consecutive entries, in the order helmet,
							// chestplate, leggings, boots, and there are 82 such sets. Four does
							// not divide nine, so the sets drift across rows. Set 3 starts at
							// entry 9, in column 9 of row 1, and its other three pieces land on
							// row 2. Adding or removing one piece shifts every set below it by one
							// slot.
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_1_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_1_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_1_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_1_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_2_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_2_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_2_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_2_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_3_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_3_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_3_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_3_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_4_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_4_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_4_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_4_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_5_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_5_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_5_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_5_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_6_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_6_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_6_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_6_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_7_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_7_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_7_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_7_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_8_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_8_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_8_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_8_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_9_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_9_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_9_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_9_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_10_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_10_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_10_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIBEIYUAN_10_BOOTS.get());
							// The second numbered series of ten sets starts at entry 41, in column
							// 5 of row 5 (40 = 4 × 9 + 4). It keeps the helmet-first order and the
							// numbering 1 to 10 used by the series above.
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_1_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_1_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_1_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_1_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_2_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_2_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_2_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_2_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_3_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_3_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_3_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_3_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_4_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_4_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_4_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_4_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_5_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_5_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_5_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_5_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_6_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_6_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_6_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_6_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_7_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_7_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_7_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_7_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_8_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_8_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_8_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_8_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_9_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_9_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_9_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_9_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_10_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_10_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_10_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIDONGHAI_10_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_1_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_1_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_1_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_1_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_2_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_2_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_2_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_2_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_3_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_3_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_3_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_3_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_4_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_4_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_4_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_4_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_5_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_5_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_5_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_5_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_6_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_6_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_6_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_6_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_7_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_7_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_7_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_7_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_8_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_8_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_8_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_8_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_9_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_9_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_9_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_9_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_10_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_10_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_10_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHINANJIANG_10_BOOTS.get());
							// The fourth series starts at entry 121, in column 4 of row 14 (120 =
							// 13 × 9 + 3). Like the others it spans 40 entries, sets 1 to 10 with
							// four pieces each.
							tabData.accept(VeldeniaModItems.FUSHIXIMO_1_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_1_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_1_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_1_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_2_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_2_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_2_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_2_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_3_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_3_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_3_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_3_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_4_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_4_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_4_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_4_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_5_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_5_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_5_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_5_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_6_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_6_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_6_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_6_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_7_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_7_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_7_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_7_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_8_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_8_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_8_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_8_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_9_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_9_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_9_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_9_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_10_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_10_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_10_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIXIMO_10_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_1_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_1_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_1_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_1_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_2_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_2_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_2_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_2_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_3_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_3_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_3_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_3_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_4_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_4_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_4_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_4_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_5_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_5_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_5_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_5_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_6_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_6_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_6_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_6_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_7_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_7_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_7_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_7_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_8_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_8_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_8_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_8_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_9_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_9_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_9_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_9_BOOTS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_10_HELMET.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_10_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_10_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.FUSHIZHONGZHOU_10_BOOTS.get());
							// After the five numbered series, each set is named by a stem plus a
							// varying ending instead of a number. Each set is still four pieces in
							// the same order. This first one starts at entry 201, in column 3 of
							// row 23 (200 = 22 × 9 + 2).
							tabData.accept(VeldeniaModItems.LINGLUOYILAN_HELMET.get());
							tabData.accept(VeldeniaModItems.LINGLUOYILAN_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.LINGLUOYILAN_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYILAN_BOOTS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIFEN_HELMET.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIFEN_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIFEN_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIFEN_BOOTS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIHUANG_HELMET.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIHUANG_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIHUANG_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIHUANG_BOOTS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYILV_HELMET.get());
							tabData.accept(VeldeniaModItems.LINGLUOYILV_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.LINGLUOYILV_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYILV_BOOTS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIZI_HELMET.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIZI_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIZI_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.LINGLUOYIZI_BOOTS.get());
							tabData.accept(VeldeniaModItems.YOUXIAYISU_HELMET.get());
							tabData.accept(VeldeniaModItems.YOUXIAYISU_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YOUXIAYISU_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YOUXIAYISU_BOOTS.get());
							tabData.accept(VeldeniaModItems.YOUXIAYIQING_HELMET.get());
							tabData.accept(VeldeniaModItems.YOUXIAYIQING_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YOUXIAYIQING_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YOUXIAYIQING_BOOTS.get());
							tabData.accept(VeldeniaModItems.YOUXIAYICHI_HELMET.get());
							tabData.accept(VeldeniaModItems.YOUXIAYICHI_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YOUXIAYICHI_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YOUXIAYICHI_BOOTS.get());
							tabData.accept(VeldeniaModItems.XIULUOYISU_HELMET.get());
							tabData.accept(VeldeniaModItems.XIULUOYISU_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.XIULUOYISU_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.XIULUOYISU_BOOTS.get());
							tabData.accept(VeldeniaModItems.XIULUOYIHUANG_HELMET.get());
							tabData.accept(VeldeniaModItems.XIULUOYIHUANG_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.XIULUOYIHUANG_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.XIULUOYIHUANG_BOOTS.get());
							tabData.accept(VeldeniaModItems.XIULUOYILAN_HELMET.get());
							tabData.accept(VeldeniaModItems.XIULUOYILAN_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.XIULUOYILAN_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.XIULUOYILAN_BOOTS.get());
							tabData.accept(VeldeniaModItems.XIULUOYIBAI_HELMET.get());
							tabData.accept(VeldeniaModItems.XIULUOYIBAI_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.XIULUOYIBAI_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.XIULUOYIBAI_BOOTS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUFEN_HELMET.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUFEN_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUFEN_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUFEN_BOOTS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULAN_HELMET.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULAN_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULAN_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULAN_BOOTS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULV_HELMET.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULV_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULV_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFULV_BOOTS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUHUANG_HELMET.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUHUANG_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUHUANG_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YUNSHANGFUHUANG_BOOTS.get());
							tabData.accept(VeldeniaModItems.YUANSHANGFUZI_HELMET.get());
							tabData.accept(VeldeniaModItems.YUANSHANGFUZI_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.YUANSHANGFUZI_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.YUANSHANGFUZI_BOOTS.get());
							tabData.accept(VeldeniaModItems.CAIYUANFUHUANG_HELMET.get());
							tabData.accept(VeldeniaModItems.CAIYUANFUHUANG_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.CAIYUANFUHUANG_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.CAIYUANFUHUANG_BOOTS.get());
							tabData.accept(VeldeniaModItems.CAIYUNFULV_HELMET.get());
							tabData.accept(VeldeniaModItems.CAIYUNFULV_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.CAIYUNFULV_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.CAIYUNFULV_BOOTS.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUTAO_HELMET.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUTAO_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUTAO_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUTAO_BOOTS.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUZI_HELMET.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUZI_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUZI_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.CAIYUNFUZI_BOOTS.get());
							tabData.accept(VeldeniaModItems.BILUOYILAN_HELMET.get());
							tabData.accept(VeldeniaModItems.BILUOYILAN_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.BILUOYILAN_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.BILUOYILAN_BOOTS.get());
							tabData.accept(VeldeniaModItems.BILUOYIFEN_HELMET.get());
							tabData.accept(VeldeniaModItems.BILUOYIFEN_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.BILUOYIFEN_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.BILUOYIFEN_BOOTS.get());
							tabData.accept(VeldeniaModItems.BILUOYILV_HELMET.get());
							tabData.accept(VeldeniaModItems.BILUOYILV_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.BILUOYILV_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.BILUOYILV_BOOTS.get());
							tabData.accept(VeldeniaModItems.BILUOYIQING_HELMET.get());
							tabData.accept(VeldeniaModItems.BILUOYIQING_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.BILUOYIQING_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.BILUOYIQING_BOOTS.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_HELMET.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_BOOTS.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_2_HELMET.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_2_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_2_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.SHIWEIFU_2_BOOTS.get());
							tabData.accept(VeldeniaModItems.NANHANFU_HELMET.get());
							tabData.accept(VeldeniaModItems.NANHANFU_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.NANHANFU_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.NANHANFU_BOOTS.get());
							tabData.accept(VeldeniaModItems.NAHANFU_2_HELMET.get());
							tabData.accept(VeldeniaModItems.NAHANFU_2_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.NAHANFU_2_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.NAHANFU_2_BOOTS.get());
							tabData.accept(VeldeniaModItems.NANHANFU_3_HELMET.get());
							tabData.accept(VeldeniaModItems.NANHANFU_3_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.NANHANFU_3_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.NANHANFU_3_BOOTS.get());
							tabData.accept(VeldeniaModItems.NANHANFU_4_HELMET.get());
							tabData.accept(VeldeniaModItems.NANHANFU_4_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.NANHANFU_4_LEGGINGS.get());
							tabData.accept(VeldeniaModItems.NANHANFU_4_BOOTS.get());
							tabData.accept(VeldeniaModItems.NANHANFU_5_HELMET.get());
							tabData.accept(VeldeniaModItems.NANHANFU_5_CHESTPLATE.get());
							tabData.accept(VeldeniaModItems.NANHANFU_5_LEGGINGS.get());
							// Entry 328, the last, in column 4 of row 37 (327 = 36 × 9 + 3). SHIWU
							// names this tab's id in its withTabsBefore.
							tabData.accept(VeldeniaModItems.NANHANFU_5_BOOTS.get());
						})
					.withTabsBefore(VeldeniaModTabs.NPC.getId())
					.build());

	/**
	 * The compiler skips warnings about calls to APIs marked for removal inside this field's
	 * initializer only. It has no effect at run time. The tab follows FUSHI and has no search bar.
	 * Its 64 entries fill seven rows plus one entry on an eighth.
	 */
	@SuppressWarnings("removal")
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SHIWU = REGISTRY.register("shiwu",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.shiwu")).icon(() -> new ItemStack(VeldeniaModItems.MI_FAN.get())).displayItems((parameters, tabData) -> {
				// MI_FAN heads the list and is also the icon, so the tab icon and the top-left
				// slot show the same item.
				tabData.accept(VeldeniaModItems.MI_FAN.get());
				tabData.accept(VeldeniaModItems.JIU.get());
				tabData.accept(VeldeniaModItems.SUAN_JIU.get());
				tabData.accept(VeldeniaModItems.TIAN_JIU.get());
				tabData.accept(VeldeniaModItems.KUJIU.get());
				tabData.accept(VeldeniaModItems.LLAJIU.get());
				tabData.accept(VeldeniaModItems.SHENGJIJIU.get());
				// A block of 24 entries whose names all end in CHA follows, as four runs of six.
				// It begins at entry 8, in column 8 of row 1. Runs of six on rows of nine start
				// alternately in column 8 and column 5, so no run lines up with a row.
				tabData.accept(VeldeniaModItems.CHUZHILVCHA.get());
				tabData.accept(VeldeniaModItems.CUZHIBAICHA.get());
				tabData.accept(VeldeniaModItems.CUZHIHUANGCHA.get());
				tabData.accept(VeldeniaModItems.CUZHIWULONGCHA.get());
				tabData.accept(VeldeniaModItems.CUZHIHONGCHA.get());
				tabData.accept(VeldeniaModItems.CUZHINAICHA.get());
				tabData.accept(VeldeniaModItems.PUTONGLVCHA.get());
				tabData.accept(VeldeniaModItems.PUTONGHUACHA.get());
				tabData.accept(VeldeniaModItems.PUTONGHUANGCHA.get());
				tabData.accept(VeldeniaModItems.PUTONGWULONGCHA.get());
				tabData.accept(VeldeniaModItems.PUTONGHONGCHA.get());
				tabData.accept(VeldeniaModItems.PUTONGNAICHA.get());
				tabData.accept(VeldeniaModItems.JINGPINLVCHA.get());
				tabData.accept(VeldeniaModItems.JINGPINHUACHA.get());
				tabData.accept(VeldeniaModItems.JINGPINHUANGCHA.get());
				tabData.accept(VeldeniaModItems.JINGPINWULONGCHA.get());
				tabData.accept(VeldeniaModItems.JINGPINHONGCHA.get());
				tabData.accept(VeldeniaModItems.JINGPINNAICHA.get());
				tabData.accept(VeldeniaModItems.MINGGAILVCHA.get());
				tabData.accept(VeldeniaModItems.MINGGAIHUACHA.get());
				tabData.accept(VeldeniaModItems.MINGGAIHUANGCHA.get());
				tabData.accept(VeldeniaModItems.MINGGAIWULONGCHA.get());
				tabData.accept(VeldeniaModItems.MINGGAIHONGCHA.get());
				tabData.accept(VeldeniaModItems.MINGGAINAICHA.get());
				// Three runs of six whose names end in JIU, starting at entry 32, in column 5 of
				// row 4 (31 = 3 × 9 + 4). The eighteen entries end at entry 49, in column 4 of row
				// 6.
				tabData.accept(VeldeniaModItems.TAOQIHUANGJIU.get());
				tabData.accept(VeldeniaModItems.TAOQIMIJIU.get());
				tabData.accept(VeldeniaModItems.TAOQIGUOJIU.get());
				tabData.accept(VeldeniaModItems.TAOZHIYAOJIU.get());
				tabData.accept(VeldeniaModItems.TAOQIBAIJIU.get());
				tabData.accept(VeldeniaModItems.TAOQIPIJIU.get());
				tabData.accept(VeldeniaModItems.JINGPINHUANGJIU.get());
				tabData.accept(VeldeniaModItems.JINGPINMIJIU.get());
				tabData.accept(VeldeniaModItems.JINGPINGUOJIU.get());
				tabData.accept(VeldeniaModItems.JINPINYAOJIU.get());
				tabData.accept(VeldeniaModItems.JINGPINBAIJIU.get());
				tabData.accept(VeldeniaModItems.JINPINPIJIU.get());
				tabData.accept(VeldeniaModItems.MINGGUIHUANGJIU.get());
				tabData.accept(VeldeniaModItems.MINGGUIMIJIU.get());
				tabData.accept(VeldeniaModItems.MINGGUIGUOJIU.get());
				tabData.accept(VeldeniaModItems.MINGGUIYAOJIU.get());
				tabData.accept(VeldeniaModItems.MINGGUIBAIJIU.get());
				tabData.accept(VeldeniaModItems.MINGGUIPIJIU.get());
				tabData.accept(VeldeniaModItems.SUBAOZI.get());
				tabData.accept(VeldeniaModItems.ROUBAOZI.get());
			// The change in indentation from here has no effect. These accepts are still inside
			// the same lambda and keep adding to the end of the list. This is entry 52, in column
			// 7 of row 6. The list ends at entry 64, which opens row 8 on its own.
			tabData.accept(VeldeniaModItems.CHAYEDAN.get());
			tabData.accept(VeldeniaModItems.DANHUANGSU.get());
			tabData.accept(VeldeniaModItems.JIANBINGJUANDACONG.get());
			tabData.accept(VeldeniaModItems.KAOCHUAN.get());
			tabData.accept(VeldeniaModItems.LVDOUGAO.get());
			tabData.accept(VeldeniaModItems.MANTOU.get());
			tabData.accept(VeldeniaModItems.NIANGAO.get());
			tabData.accept(VeldeniaModItems.PIDAN.get());
			tabData.accept(VeldeniaModItems.QINGTUAN.get());
			tabData.accept(VeldeniaModItems.TANGHULU.get());
			tabData.accept(VeldeniaModItems.TAOHUAGAO.get());
			tabData.accept(VeldeniaModItems.YOUTIAO.get());
			tabData.accept(VeldeniaModItems.YUEBING.get());
			})
			.withTabsBefore(FUSHI.getId()).build());
		  /**
		   * Removal warnings are suppressed for this declaration only. The tab follows SHIWU and,
		   * unlike the tabs above it apart from XINDE, has a search bar. Its 19 entries take two
		   * full rows and one slot of a third. The icon YIZHUANRENDAOXIWANGGU is entry 1.
		   */
		  @SuppressWarnings("removal")
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> REN_DAO = REGISTRY.register("ren_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.ren_dao")).icon(() -> new ItemStack(VeldeniaModItems.YIZHUANRENDAOXIWANGGU.get())).displayItems((parameters, tabData) -> {
				// After this single entry, the lines mostly come in twos: a holder whose name
				// starts WEI_LIAN_HUA or WEILIANHUA, then the holder with the rest of the name.
				// The grid pairs them only by position.
				tabData.accept(VeldeniaModItems.YIZHUANRENDAOXIWANGGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QING_TONG_SHE_LI_GU.get());
				tabData.accept(VeldeniaModItems.QING_TONG_SHE_LI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_CHI_TIE_SHE_LI_GU.get());
				tabData.accept(VeldeniaModItems.CHI_TIE_SHE_LI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QI_GAI_E.get());
				tabData.accept(VeldeniaModItems.QI_GAI_E.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BAI_YIN_SHE_LI_GU.get());
				tabData.accept(VeldeniaModItems.BAI_YIN_SHE_LI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_REN_SHOU_ZANG_SHENG_GU.get());
				tabData.accept(VeldeniaModItems.REN_SHOU_ZANG_SHENG_GU.get());
				tabData.accept(VeldeniaModItems.HUANG_JIN_SHE_LI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HUANG_JIN_SHE_LI_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAQISIREN.get());
				tabData.accept(VeldeniaModItems.QISIREN.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ZI_JIN_SHE_LI_GU.get());
				tabData.accept(VeldeniaModItems.ZI_JIN_SHE_LI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_SHU_GU.get());
				// Entry 19, alone in column 1 of row 3. QI_DAO names this tab's id in its
				// withTabsBefore.
				tabData.accept(VeldeniaModItems.YU_SHU_GU.get());
      }).withSearchBar().withTabsBefore(SHIWU.getId()).build());
		  				/**
		  				 * Removal warnings are suppressed for this declaration only. The tab
		  				 * follows REN_DAO and has a search bar. Its 42 entries give four full rows
		  				 * and six slots of a fifth, all on one screen. The icon HU_GU is entry 2,
		  				 * not entry 1.
		  				 */
		  				@SuppressWarnings("removal")
				public static final DeferredHolder<CreativeModeTab, CreativeModeTab> QI_DAO = REGISTRY.register("qi_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.qi_dao")).icon(() -> new ItemStack(VeldeniaModItems.HU_GU.get())).displayItems((parameters, tabData) -> {
				// 21 two-line pairs, each a holder whose name starts WEI_LIAN followed by its
				// partner. Pair k starts at entry 2k − 1. Pairs 5 and 14 therefore start in column
				// 9 (entries 9 and 27), and the row break splits them.
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HU_GU.get());
				tabData.accept(VeldeniaModItems.HU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XI_GU.get());
				tabData.accept(VeldeniaModItems.XI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HU_GU_2.get());
				tabData.accept(VeldeniaModItems.HU_GU_2.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XI_GU_2.get());
				tabData.accept(VeldeniaModItems.XI_GU_2.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUAZHAOQI_GU.get());
				tabData.accept(VeldeniaModItems.ZHAOQI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HU_GU_3.get());
				tabData.accept(VeldeniaModItems.HU_GU_3.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XI_GU_3.get());
				tabData.accept(VeldeniaModItems.XI_GU_3.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUAQICHONGGU.get());
				tabData.accept(VeldeniaModItems.QICHONGGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUAHANQIGU.get());
				tabData.accept(VeldeniaModItems.HANQIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUYINGAQIGU.get());
				tabData.accept(VeldeniaModItems.YINGQIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HU_GU_4.get());
				tabData.accept(VeldeniaModItems.HU_GU_4.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XI_GU_4.get());
				tabData.accept(VeldeniaModItems.XI_GU_4.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUAYUANQI_GU.get());
				tabData.accept(VeldeniaModItems.YUANQI_GU_4.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUASHIQIGU.get());
				tabData.accept(VeldeniaModItems.S_HIQIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HU_GU_5.get());
				tabData.accept(VeldeniaModItems.HU_GU_5.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XI_GU_5.get());
				tabData.accept(VeldeniaModItems.XI_GU_5.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUATUNQIGU.get());
				tabData.accept(VeldeniaModItems.TUN_QIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUYINQIJIAGU.get());
				tabData.accept(VeldeniaModItems.YINQIJIAGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIANSIQIGU.get());
				tabData.accept(VeldeniaModItems.SIQIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIANYUANQIGU.get());
				tabData.accept(VeldeniaModItems.YUANQIGU_5.get());
				tabData.accept(VeldeniaModItems.WEI_LIANSHENGQIGU.get());
				// Entry 42, in column 6 of row 5. ZHOU_DAO names this tab's id in its
				// withTabsBefore.
				tabData.accept(VeldeniaModItems.SHENGQIGU.get());
      }).withSearchBar().withTabsBefore(REN_DAO.getId()).build());

	/**
	 * The zhoudao gu: each pair is an unrefined gu whose refining raises liupai_zhoudao or
	 * dahen_zhoudao, then the refined gu. Sorts after QI_DAO; LI_DAO sorts after this tab.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ZHOU_DAO = REGISTRY.register("zhou_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.zhou_dao")).icon(() -> new ItemStack(VeldeniaModItems.CUN_GUANG_YIN.get())).displayItems((parameters, tabData) -> {
				// Entry 1 of 74. 74 = 8 × 9 + 2, so the tab takes nine rows, the last with two
				// entries. The icon CUN_GUANG_YIN is entry 2. Each odd line holds a holder whose
				// name starts WEI_LIAN_HUA or WEILIANHUA, and the line after it holds its partner.
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_CUN_GUANG_YIN.get());
				tabData.accept(VeldeniaModItems.CUN_GUANG_YIN.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_CUN_GUANG_YIN_2.get());
				tabData.accept(VeldeniaModItems.CUN_GUANG_YIN_2.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_CUN_GUANG_YIN_3.get());
				tabData.accept(VeldeniaModItems.CUN_GUANG_YIN_3.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_DONG_GU.get());
				tabData.accept(VeldeniaModItems.DONG_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_DONG_GU_4.get());
				tabData.accept(VeldeniaModItems.DONG_GU_4.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_DONG_GU_5.get());
				tabData.accept(VeldeniaModItems.DONG_GU_5.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QIU_GU_4.get());
				tabData.accept(VeldeniaModItems.QIU_GU_4.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIANG_RU_GU_GU.get());
				tabData.accept(VeldeniaModItems.JIANG_RU_GU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_REN_RU_GU_GU.get());
				tabData.accept(VeldeniaModItems.REN_RU_GU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHAN_RU_GU_GU.get());
				tabData.accept(VeldeniaModItems.SHAN_RU_GU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_RI_GU.get());
				tabData.accept(VeldeniaModItems.RI_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAYUEGU.get());
				tabData.accept(VeldeniaModItems.YUEGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXGUANYINYUEGU.get());
				tabData.accept(VeldeniaModItems.GUANYINYUEGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUACHUNCHIYIGUGU.get());
				tabData.accept(VeldeniaModItems.CHUNCHIYIGUGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAERGENGGU.get());
				tabData.accept(VeldeniaModItems.ERGENGGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASANGENGGU.get());
				tabData.accept(VeldeniaModItems.SANGENGGU.get());
				// Numbered forms such as FUZHEGU, then _4, then _5 are listed from low to high
				// within the pair sequence. This pair begins at entry 33, in column 6 of row 4 (32
				// = 3 × 9 + 5).
				tabData.accept(VeldeniaModItems.WEILIANHUAFUZHEGU.get());
				tabData.accept(VeldeniaModItems.FUZHEGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAFUZHEGU_4.get());
				tabData.accept(VeldeniaModItems.FUZHEGU_4.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAFUZHEGU_5.get());
				tabData.accept(VeldeniaModItems.FUZHEGU_5.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAGUIHENGU.get());
				tabData.accept(VeldeniaModItems.GUIHENGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAJISHIGU.get());
				tabData.accept(VeldeniaModItems.JISHIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAKEYUGU.get());
				tabData.accept(VeldeniaModItems.KEYUGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUANINGSHIGU.get());
				tabData.accept(VeldeniaModItems.NINGSHIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUANINGSHIGU_4.get());
				tabData.accept(VeldeniaModItems.NINGSHIGU_4.get());
				tabData.accept(VeldeniaModItems.WEILIANHUANINGSHIGU_5.get());
				tabData.accept(VeldeniaModItems.NINGSHIGU_5.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASHIBIGU.get());
				tabData.accept(VeldeniaModItems.SHIBIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASHIXUGU.get());
				tabData.accept(VeldeniaModItems.SHIXUGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASHIYUNGU.get());
				tabData.accept(VeldeniaModItems.SHIYUNGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASHIZHIGU.get());
				tabData.accept(VeldeniaModItems.SHIZHIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASHIZHUOGU.get());
				tabData.accept(VeldeniaModItems.SHIZHUOGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASHUNXIANZHUGU.get());
				tabData.accept(VeldeniaModItems.SHUNXIANZHUGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASUTAIGU.get());
				tabData.accept(VeldeniaModItems.SUTAIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASUTAIGU_2.get());
				tabData.accept(VeldeniaModItems.SUTAIGU_2.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAWUFUSHUNGU.get());
				tabData.accept(VeldeniaModItems.WUFUSHUNGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAYANSHIGU.get());
				tabData.accept(VeldeniaModItems.YANSHIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAYICUERJIUGU.get());
				tabData.accept(VeldeniaModItems.YICUERJIUGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAZHIFANGGU.get());
				// Entry 74, in column 2 of row 9. LI_DAO names this tab's id.
				tabData.accept(VeldeniaModItems.ZHIFANGGU.get());
			}).withSearchBar().withTabsBefore(QI_DAO.getId()).build());

	/**
	 * Follows ZHOU_DAO, named through the class-qualified field. Its 80 entries make eight full
	 * rows plus eight slots of a ninth. The icon JIE_LI_GU is entry 78, in column 6 of row 9 (77 =
	 * 8 × 9 + 5), near the end of the list.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> LI_DAO = REGISTRY.register("li_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.li_dao"))
					.icon(() -> new ItemStack(VeldeniaModItems.JIE_LI_GU.get()))
					.displayItems((parameters, tabData) -> {
						// 40 pairs, each a holder whose name starts WEI_LIAN_HUA or WEILIANHUA
						// followed by its partner. Pair 5 starts at entry 9, the last slot of row
						// 1, so its partner opens row 2.
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BAI_SHI_GU.get());
						tabData.accept(VeldeniaModItems.BAI_SHI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HEI_SHI_GU.get());
						tabData.accept(VeldeniaModItems.HEI_SHI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HUA_SHI_GU.get());
						tabData.accept(VeldeniaModItems.HUA_SHI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HUANG_LUO_TIAN_NIU_GU.get());
						tabData.accept(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LONG_WAN_QU_QU_GU.get());
						tabData.accept(VeldeniaModItems.LONG_WAN_QU_QU_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_MAN_LI_TIAN_NIU_GU.get());
						tabData.accept(VeldeniaModItems.MAN_LI_TIAN_NIU_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JING_LI_GU.get());
						tabData.accept(VeldeniaModItems.JING_LI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIONG_LI_GU.get());
						tabData.accept(VeldeniaModItems.XIONG_LI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIONG_HAO_GU.get());
						tabData.accept(VeldeniaModItems.XIONG_HAO_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_E_LI_GU.get());
						tabData.accept(VeldeniaModItems.E_LI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHI_JIN_LI_GU.get());
						tabData.accept(VeldeniaModItems.SHI_JIN_LI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ZI_LI_GENG_SHENG_GU.get());
						tabData.accept(VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUAJINGQIGU.get());
						tabData.accept(VeldeniaModItems.JINGQIGU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JUN_ZHI_LI_GU.get());
						tabData.accept(VeldeniaModItems.JUN_ZHI_LI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HENG_CHONG_GU.get());
						tabData.accept(VeldeniaModItems.HENG_CHONG_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ZHI_ZHUANG_GU.get());
						tabData.accept(VeldeniaModItems.ZHI_ZHUANG_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ZI_LI_GENG_SHENG_GU_3.get());
						tabData.accept(VeldeniaModItems.ZI_LI_GENG_SHENG_GU_3.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XU_LI_GU.get());
						tabData.accept(VeldeniaModItems.XU_LI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_CHI_MA_JUN_LI_GU.get());
						tabData.accept(VeldeniaModItems.CHI_MA_JUN_LI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QING_NIU_LAO_LI_GU.get());
						tabData.accept(VeldeniaModItems.QING_NIU_LAO_LI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHI_GUI_FU_LI_GU.get());
						tabData.accept(VeldeniaModItems.SHI_GUI_FU_LI_GU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUALEIDIANLANGLIGU.get());
						tabData.accept(VeldeniaModItems.LEIDIANLANGLIGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUALIEYANXIONGLIGU.get());
						tabData.accept(VeldeniaModItems.LIEYANXIONGLIGU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QUAN_LI_YI_FU_GU.get());
						tabData.accept(VeldeniaModItems.QUAN_LI_YI_FU_GU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUAQUANLIYIFUGUSIZHUAN.get());
						tabData.accept(VeldeniaModItems.QUANLIYIFUGUSIZHUAN.get());
						tabData.accept(VeldeniaModItems.WEILIANHUAZILIGENGSHENGU.get());
						tabData.accept(VeldeniaModItems.ZILIGENGSHENGGUSIZHUAN.get());
						tabData.accept(VeldeniaModItems.WEILIANHUADALIGU.get());
						tabData.accept(VeldeniaModItems.DALIGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUAKULIGU.get());
						tabData.accept(VeldeniaModItems.KULIGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUAHENGCHONGZHIZHUANGGU.get());
						tabData.accept(VeldeniaModItems.HENGCHONGZHIZHUANGGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUACHIXINJINWEILIGU.get());
						tabData.accept(VeldeniaModItems.CHIXINJINWEIGU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUADUANQUAN_GU.get());
						tabData.accept(VeldeniaModItems.DUANQUAN_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HAN_YUE_GU.get());
						tabData.accept(VeldeniaModItems.HAN_YUE_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HU_LI_GU.get());
						tabData.accept(VeldeniaModItems.HU_LI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_TIE_ZHUA_YING_LI_GU.get());
						tabData.accept(VeldeniaModItems.TIE_ZHUA_YING_LI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QIANG_SHEN_JIAN_TI_GU.get());
						tabData.accept(VeldeniaModItems.QIANG_SHEN_JIAN_TI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QUAN_LI_YI_FU_GU_5.get());
						tabData.accept(VeldeniaModItems.QUAN_LI_YI_FU_GU_5.get());
						tabData.accept(VeldeniaModItems.WEILIANHUALONGLIGU.get());
						tabData.accept(VeldeniaModItems.LONGLIGU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QUN_LI_GU.get());
						tabData.accept(VeldeniaModItems.QUN_LI_GU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIE_LI_GU.get());
						tabData.accept(VeldeniaModItems.JIE_LI_GU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUASHIJUNZHILIGU.get());
						// Entry 80, in column 8 of row 9. MU_DAO names this tab's id.
						tabData.accept(VeldeniaModItems.SHIJUNZHILIGU.get());
					}).withSearchBar().withTabsBefore(VeldeniaModTabs.ZHOU_DAO.getId()).build());
	/**
	 * Follows LI_DAO. Its 40 entries fill four rows and four slots of a fifth, so the whole tab
	 * fits within the five rows visible at once. Five more entries would fill the fifth row, and a
	 * sixth more would bring scrolling. The icon TIANYUANBAOWANGLIAN is the last entry.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MU_DAO = REGISTRY.register("mu_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.mu_dao"))
					.icon(() -> new ItemStack(VeldeniaModItems.TIANYUANBAOWANGLIAN.get()))
					.displayItems((parameters, tabData) -> {
						// The first line of each pair is a WEI_LIAN_HUA or WEILIANHUA holder. The
						// second need not share its stem exactly, as with SHENG_JI_YE and
						// SHENG_JI_XIE here, since only adjacency pairs them.
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHENG_JI_YE.get());
						tabData.accept(VeldeniaModItems.SHENG_JI_XIE.get());
						tabData.accept(VeldeniaModItems.WEILIANHUALIANDAOGU.get());
						tabData.accept(VeldeniaModItems.LIANDAOGU.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIU_XIE_SHENG_JI_CAO.get());
						tabData.accept(VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get());
						tabData.accept(VeldeniaModItems.WEILIANHUACAOQUNGU.get());
						tabData.accept(VeldeniaModItems.CAOQUNGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUASONGZHENGU.get());
						tabData.accept(VeldeniaModItems.SONGZHENGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUA_TIAN_YUAN_BAO_LIAN.get());
						tabData.accept(VeldeniaModItems.TIAN_YUAN_BAO_LIAN.get());
						tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_TIAN_PENG_GU.get());
						tabData.accept(VeldeniaModItems.TIAN_PENG_GU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUADUSONGZHENGU.get());
						tabData.accept(VeldeniaModItems.DUSONGZHENGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUATIEKEHUAZHONGGU.get());
						tabData.accept(VeldeniaModItems.TIEKEHUAZHONGGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUAMUGANGU.get());
						tabData.accept(VeldeniaModItems.MUGANGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUATIANYUANBAOJUNLIAN.get());
						tabData.accept(VeldeniaModItems.TIANYUANBAOJUNLIAN.get());
						tabData.accept(VeldeniaModItems.WEILIANHUALUOHUAGU.get());
						tabData.accept(VeldeniaModItems.LUOHUGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUAHUHUAGU.get());
						tabData.accept(VeldeniaModItems.HUHUAGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUACHANGQINGGU.get());
						tabData.accept(VeldeniaModItems.CHANGQINGGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUAKURONGYOU.get());
						tabData.accept(VeldeniaModItems.KURONGYOU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUAZHANGYANGU.get());
						tabData.accept(VeldeniaModItems.ZHANGYANGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUASHIMUYI.get());
						tabData.accept(VeldeniaModItems.SHIMUYI.get());
						tabData.accept(VeldeniaModItems.WEILIANHUAQINGTENGJIANYI.get());
						tabData.accept(VeldeniaModItems.QINGTENGJIANYIGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUAQINGFENGCHENGYUANGU.get());
						tabData.accept(VeldeniaModItems.QINGFENGCHENGYUANGU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUATIANYUANBAOWANGLIAN.get());
						// Entry 40, the icon item, in column 4 of row 5. BIAN_HUA_DAO names this
						// tab's id.
						tabData.accept(VeldeniaModItems.TIANYUANBAOWANGLIAN.get());
					}).withSearchBar().withTabsBefore(LI_DAO.getId()).build());

   /**
    * Tab suppliers are lazy and run during creative-tab registration, so every item holder and tab
    * id used inside is resolved then, not at class load. The registry id becomes
    * "veldenia:bian_hua_dao".
    */
   public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BIAN_HUA_DAO = REGISTRY.register("bian_hua_dao", () -> CreativeModeTab.builder()
      .title(Component.translatable("item_group.veldenia.bian_hua_dao"))
      .icon(() -> new ItemStack(VeldeniaModItems.BINGWENSHIGU.get()))
      .displayItems((parameters, tabData) -> {
         // 70 entries make seven full rows plus seven slots of an eighth. The icon BINGWENSHIGU is
         // entry 60, in column 6 of row 7 (59 = 6 × 9 + 5). This tab follows MU_DAO through a
         // one-element array passed to the varargs withTabsBefore.
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHOU_PI_GU.get());
         tabData.accept(VeldeniaModItems.SHOU_PI_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_LIN_GU.get());
         tabData.accept(VeldeniaModItems.YU_LIN_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HEI_ZONG_GU.get());
         tabData.accept(VeldeniaModItems.HEI_ZONG_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LIN_JIA_GU.get());
         tabData.accept(VeldeniaModItems.LIN_JIA_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YIN_LIN_GU.get());
         tabData.accept(VeldeniaModItems.YIN_LIN_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BEI_JIA_GU.get());
         tabData.accept(VeldeniaModItems.BEI_JIA_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HU_YAO_GU.get());
         tabData.accept(VeldeniaModItems.HU_YAO_GU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAHUPIGU.get());
         tabData.accept(VeldeniaModItems.HUPIGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAYUBAIGU.get());
         tabData.accept(VeldeniaModItems.BAIYUGU_2.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIAO_WEI_GU.get());
         tabData.accept(VeldeniaModItems.JIAO_WEI_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_CHONG_ZHI_GU.get());
         tabData.accept(VeldeniaModItems.CHONG_ZHI_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_DI_XIONG_ZHUA_GU.get());
         tabData.accept(VeldeniaModItems.DI_XIONG_ZHUA_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_MAO_JIANG_GU.get());
         tabData.accept(VeldeniaModItems.MAO_JIANG_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_GANG_ZONG_GU.get());
         tabData.accept(VeldeniaModItems.GANG_ZONG_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YANG_GU.get());
         tabData.accept(VeldeniaModItems.YANG_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YIN_GU.get());
         tabData.accept(VeldeniaModItems.YIN_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YIN_YANG_ZHUAN_SHEN_GU.get());
         tabData.accept(VeldeniaModItems.YIN_YANG_ZHUAN_SHEN_GU.get());
         tabData.accept(VeldeniaModItems.LIAN_HU_GU_4.get());
         tabData.accept(VeldeniaModItems.LING_HU_GU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAXUANWUZHONGQU.get());
         tabData.accept(VeldeniaModItems.XUANWUZHONGQU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUALIEHUOXIONGQU.get());
         tabData.accept(VeldeniaModItems.LIEHUOXIONGQU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAYINGYANGGU.get());
         tabData.accept(VeldeniaModItems.YINGYANGGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAYANCHIGU.get());
         tabData.accept(VeldeniaModItems.YANCHIGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUATIAOJIANGGU.get());
         tabData.accept(VeldeniaModItems.TIAOJIANGGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAYUNFENGKUIGU.get());
         tabData.accept(VeldeniaModItems.YUNFENGKUIGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUASHUIXIANGJIAGU.get());
         tabData.accept(VeldeniaModItems.SHUIXIANGJIA.get());
         tabData.accept(VeldeniaModItems.WEILIANSHILONGQUNGU.get());
         tabData.accept(VeldeniaModItems.SHILONGQUNJIAGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAYUNSHOUXUEGU.get());
         tabData.accept(VeldeniaModItems.YUNSHOUXUEGU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LIE_ZHUA_GU.get());
         tabData.accept(VeldeniaModItems.LIE_ZHUA_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LING_HU_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LIAN_HU_GU_4.get());
         tabData.accept(VeldeniaModItems.WEILIANHUABINGWENSHI.get());
         tabData.accept(VeldeniaModItems.BINGWENSHIGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUADIKUISHI.get());
         tabData.accept(VeldeniaModItems.DIKUISHI.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAMENGYANSHI.get());
         tabData.accept(VeldeniaModItems.MENGYANSHI.get());
         tabData.accept(VeldeniaModItems.WEILIANHUATIANMOSHI.get());
         tabData.accept(VeldeniaModItems.TIANMOSHI.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAXIULUOSHI.get());
         tabData.accept(VeldeniaModItems.XIULUOSHIGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAXUEGUISHIGU.get());
         // Entry 70, in column 7 of row 8 (69 = 7 × 9 + 6). JIN_DAO names this tab's id.
         tabData.accept(VeldeniaModItems.XUEGUISHI.get());
      })
      .withSearchBar()
      .withTabsBefore(new ResourceLocation[]{VeldeniaModTabs.MU_DAO.getId()})
      .build());
   /**
    * Follows BIAN_HUA_DAO through a one-element array. Its 58 entries give six full rows plus four
    * slots of a seventh. The icon HUANGJINJIAGU is entry 56, in column 2 of row 7 (55 = 6 × 9 +
    * 1).
    */
   public static final DeferredHolder<CreativeModeTab, CreativeModeTab> JIN_DAO = REGISTRY.register("jin_dao", () -> CreativeModeTab.builder()
      .title(Component.translatable("item_group.veldenia.jin_dao"))
      .icon(() -> new ItemStack(VeldeniaModItems.HUANGJINJIAGU.get()))
      .displayItems((parameters, tabData) -> {
         // 29 pairs, with the WEI_LIAN holder first. A pair straddles two rows whenever it starts
         // in column 9, which here happens for pairs 5, 14 and 23 (entries 9, 27 and 45).
         tabData.accept(VeldeniaModItems.WEILIANHUAQINGTONGGU.get());
         tabData.accept(VeldeniaModItems.QINGTONGGU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_TONG_PI_GU.get());
         tabData.accept(VeldeniaModItems.TONG_PI_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_TIE_PI_GU.get());
         tabData.accept(VeldeniaModItems.T_TIE_PI_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIN_ZHEN_GU.get());
         tabData.accept(VeldeniaModItems.JIN_ZHEN_GU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUASHENGTIEGU.get());
         tabData.accept(VeldeniaModItems.SHENGTIEGU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_TONG_PI_GU_2.get());
         tabData.accept(VeldeniaModItems.TONG_PI_GU_2.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_TIE_PI_GU_2.get());
         tabData.accept(VeldeniaModItems.TIE_PI_GU_2.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JU_CHI_JIN_WU_GU.get());
         tabData.accept(VeldeniaModItems.JU_CHI_JIN_WU_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIN_JING_GU.get());
         tabData.accept(VeldeniaModItems.JIN_JING_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_TONG_PI_GUSANZHUAN.get());
         tabData.accept(VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_TIE_PI_GU_3.get());
         tabData.accept(VeldeniaModItems.TIE_PI_GU_3.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAJINFEIGU.get());
         tabData.accept(VeldeniaModItems.JINFEIGU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HUN_JIN_GUN_GU.get());
         tabData.accept(VeldeniaModItems.HUN_JIN_GUN_GU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAJINGTIEGU.get());
         tabData.accept(VeldeniaModItems.JINGTIEGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAGUTONGPIGU.get());
         tabData.accept(VeldeniaModItems.GUTONGPIGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUJINGTIEPIGU.get());
         tabData.accept(VeldeniaModItems.JINGTIEPIGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAGUANGJINGU.get());
         tabData.accept(VeldeniaModItems.GANJINGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAJINXIAGU.get());
         tabData.accept(VeldeniaModItems.JINXIAGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAJINLVYIGU.get());
         tabData.accept(VeldeniaModItems.JINLVYIGU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUAJINSHANYINSHANGU.get());
         tabData.accept(VeldeniaModItems.JINSHANYINSHANGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAJINZHONGGU.get());
         tabData.accept(VeldeniaModItems.JINZHONGGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAJINFENGSONGSHUANGGU.get());
         tabData.accept(VeldeniaModItems.JINFENGSONGSHUANGGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAJINLONGGU.get());
         tabData.accept(VeldeniaModItems.JINLONGGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAHUANGJINGU.get());
         tabData.accept(VeldeniaModItems.HUANGJINGU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_DIAN_JIN_GU.get());
         tabData.accept(VeldeniaModItems.DIAN_JIN_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_TIE_SHOU_QIN_NA_GU.get());
         tabData.accept(VeldeniaModItems.TIE_SHOU_QIN_NA_GU.get());
         tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_NU_MU_JIN_GANG_GU.get());
         tabData.accept(VeldeniaModItems.NU_MU_JIN_GANG_GU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAHUANGJINJIGU.get());
         tabData.accept(VeldeniaModItems.HUANGJINJIAGU.get());
         tabData.accept(VeldeniaModItems.WEILIANHUAJINTANGGU.get());
         // Entry 58, in column 4 of row 7. LIAN_DAO names this tab's id.
         tabData.accept(VeldeniaModItems.JINTANGGU.get());
      })
      .withSearchBar()
      .withTabsBefore(new ResourceLocation[]{BIAN_HUA_DAO.getId()})
      .build());

	/**
	 * Follows JIN_DAO. Its 82 entries make nine full rows and one entry alone on a tenth. The icon
	 * QINGSHANZAIGU is entry 42, in column 6 of row 5 (41 = 4 × 9 + 5).
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> LIAN_DAO = REGISTRY.register("lian_dao", () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.lian_dao")).icon(() -> new ItemStack(VeldeniaModItems.QINGSHANZAIGU.get())).displayItems((parameters, tabData) -> {
		// 41 pairs, each a holder whose name starts WEI_LIAN followed by its partner. Since 82 is
		// one more than a multiple of nine, the final pair's second half is the entry that sits
		// alone on the last row.
		tabData.accept(VeldeniaModItems.WEI_LIANFULIAN_GU.get());
		tabData.accept(VeldeniaModItems.FULIAN_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANSHENGLIAN_GU.get());
		tabData.accept(VeldeniaModItems.SHENGLIAN_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAFULIAN_GU_2.get());
		tabData.accept(VeldeniaModItems.FULIAN_GU_2.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUASHENGLIAN_GU_2.get());
		tabData.accept(VeldeniaModItems.SHENGLIAN_GU_2.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAHUPEI_GU.get());
		tabData.accept(VeldeniaModItems.HUPEI_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAFANRAN_GU.get());
		tabData.accept(VeldeniaModItems.FANRAN_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAQIANGLIAN_GU.get());
		tabData.accept(VeldeniaModItems.QIANGLIAN_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAHUILIAN_GU.get());
		tabData.accept(VeldeniaModItems.HUILIAN_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAFULIAN_GU_3.get());
		tabData.accept(VeldeniaModItems.FULIAN_GU_3.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUASHENGLIAN_GU_3.get());
		tabData.accept(VeldeniaModItems.SHENGLIAN_GU_3.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUACUNYUAN_GU.get());
		tabData.accept(VeldeniaModItems.CUNYUAN_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAQIANGLIAN_GU_3.get());
		tabData.accept(VeldeniaModItems.QIANGLIAN_GU_3.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAHUILIAN_GU_3.get());
		tabData.accept(VeldeniaModItems.HUILIAN_GU_3.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUALANGZI_GU.get());
		tabData.accept(VeldeniaModItems.LANGZI_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUALIANSHANGGU.get());
		tabData.accept(VeldeniaModItems.LIANSHANGGU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAFULIAN_GU_4.get());
		tabData.accept(VeldeniaModItems.FULIAN_GU_4.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUASHENGLIAN_GU_4.get());
		tabData.accept(VeldeniaModItems.SHENGLIAN_GU_4.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUALIANSHANGGU_4.get());
		tabData.accept(VeldeniaModItems.LIANSHANGGU_4.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAQIANGLIAN_GU_4.get());
		tabData.accept(VeldeniaModItems.QIANGLIAN_GU_4.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAHUILIAN_GU_4.get());
		tabData.accept(VeldeniaModItems.HUILIAN_GU_4.get());
		tabData.accept(VeldeniaModItems.WEILIANHUAQINGSHANZAI.get());
		tabData.accept(VeldeniaModItems.QINGSHANZAIGU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAMOCE_GU.get());
		tabData.accept(VeldeniaModItems.MOCE_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAFULIAN_GU_5.get());
		tabData.accept(VeldeniaModItems.FULIAN_GU_5.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUASHENGLIAN_GU_5.get());
		tabData.accept(VeldeniaModItems.SHENGLIAN_GU_5.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUALIANSHANGGU_5.get());
		tabData.accept(VeldeniaModItems.LIANSHANGGU_5.get());
		tabData.accept(VeldeniaModItems.WEILIANHUACUNLIANGU.get());
		tabData.accept(VeldeniaModItems.CUNLIANGU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUABAIZHANBUDAI.get());
		tabData.accept(VeldeniaModItems.BAIZHANBUDAI.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUANILIAN_GU.get());
		tabData.accept(VeldeniaModItems.NILIAN_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAQIANGLIAN_GU_5.get());
		tabData.accept(VeldeniaModItems.QIANGLIAN_GU_5.get());
		tabData.accept(VeldeniaModItems.WEI_LIANHUAHUILIAN_GU_5.get());
		tabData.accept(VeldeniaModItems.HUILIAN_GU_5.get());
		// LU_GU and DING_GU alternate by level, from the unnumbered level up to _5, each as a
		// WEI_LIAN holder and its partner. Every level therefore takes four consecutive slots,
		// entries 61 to 64 for the first level.
		tabData.accept(VeldeniaModItems.WEI_LIANLU_GU.get());
		tabData.accept(VeldeniaModItems.LU_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_DING_GU.get());
		tabData.accept(VeldeniaModItems.DING_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANLU_GU_2.get());
		tabData.accept(VeldeniaModItems.LU_GU_2.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_DING_GU_2.get());
		tabData.accept(VeldeniaModItems.DING_GU_2.get());
		tabData.accept(VeldeniaModItems.WEI_LIANLU_GU_3.get());
		tabData.accept(VeldeniaModItems.LU_GU_3.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_DING_GU_3.get());
		tabData.accept(VeldeniaModItems.DING_GU_3.get());
		tabData.accept(VeldeniaModItems.WEI_LIANLU_GU_4.get());
		tabData.accept(VeldeniaModItems.LU_GU_4.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_DING_GU_4.get());
		tabData.accept(VeldeniaModItems.DING_GU_4.get());
		tabData.accept(VeldeniaModItems.WEI_LIANLU_GU_5.get());
		tabData.accept(VeldeniaModItems.LU_GU_5.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_DING_GU_5.get());
		tabData.accept(VeldeniaModItems.DING_GU_5.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUAQUWUCUNQING_GU.get());
		// Entry 82, in column 1 of row 10. YAN_DAO names this tab's id.
		tabData.accept(VeldeniaModItems.QUWUCUNQING_GU.get());
	}).withSearchBar().withTabsBefore(VeldeniaModTabs.JIN_DAO.getId()).build());
	/**
	 * Follows LIAN_DAO. Its 38 entries fill four rows and two slots of a fifth, all on one screen.
	 * The icon RONG_YAN_ZHA_LIE_GU is entry 10, the first slot of row 2.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> YAN_DAO = REGISTRY.register("yan_dao", () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.yan_dao")).icon(() -> new ItemStack(VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get())).displayItems((parameters, tabData) -> {
		// 19 pairs. The first line of each pair starts with WEI, in forms such as WEI_LIAN_HUA,
		// WEI_SHAO_HUA, WEI_LIAN_HUN or WEILIANHUA. Only its position makes it the partner of the
		// next line.
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HUO_GU.get());
		tabData.accept(VeldeniaModItems.HUO_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HUO_YOU_GU.get());
		tabData.accept(VeldeniaModItems.HUO_YOU_GU.get());
		tabData.accept(VeldeniaModItems.WEI_SHAO_HUA_DAN_QIAO_HUO_TAN_GU.get());
		tabData.accept(VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUANG_QIAO_HUO_LU_GU.get());
		tabData.accept(VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_RONG_YAN_ZHA_LIE_GU.get());
		tabData.accept(VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUN_HUO_ZHUA_GU.get());
		tabData.accept(VeldeniaModItems.HUO_ZHUA_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_FEN_SHAO_GU.get());
		tabData.accept(VeldeniaModItems.FEN_SHAO_GU.get());
		tabData.accept(VeldeniaModItems.WEILIANHUAHUOXINGU.get());
		tabData.accept(VeldeniaModItems.HUOXINGU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HUO_YAN_GU.get());
		tabData.accept(VeldeniaModItems.HUO_YAN_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_FEN_SHEN_GU.get());
		tabData.accept(VeldeniaModItems.FEN_SHEN_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YAN_ZHOU_GU.get());
		tabData.accept(VeldeniaModItems.YAN_ZHOU_GU.get());
		tabData.accept(VeldeniaModItems.WEILIANHUAYANTOUGU.get());
		tabData.accept(VeldeniaModItems.YANTONGGU.get());
		tabData.accept(VeldeniaModItems.WEILIANHUAHUARENGU.get());
		tabData.accept(VeldeniaModItems.HUORENGU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_FEN_HUI_GU.get());
		tabData.accept(VeldeniaModItems.FEN_HUI_GU.get());
		tabData.accept(VeldeniaModItems.WEILIANHUAHULONGGU.get());
		tabData.accept(VeldeniaModItems.HUOLONGGU.get());
		tabData.accept(VeldeniaModItems.WEILIANHUAZIYANCHAN.get());
		tabData.accept(VeldeniaModItems.ZIYANCHAN.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_RONG_CAI_GU.get());
		tabData.accept(VeldeniaModItems.RONG_CAI_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_FEN_MIE_GU.get());
		tabData.accept(VeldeniaModItems.FEN_MIE_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ZHU_HUO_GU.get());
		// Entry 38, in column 2 of row 5. GUANG_DAO names this tab's id.
		tabData.accept(VeldeniaModItems.ZHU_HUO_GU.get());
	}).withSearchBar().withTabsBefore(LIAN_DAO.getId()).build());
	/**
	 * Follows YAN_DAO. Its 26 entries fill two rows and eight slots of a third, one short of three
	 * full rows. The icon TAIGUANGGU is entry 24, in column 6 of row 3 (23 = 2 × 9 + 5).
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GUANG_DAO = REGISTRY.register("guang_dao", () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.guang_dao")).icon(() -> new ItemStack(VeldeniaModItems.TAIGUANGGU.get())).displayItems((parameters, tabData) -> {
		// 13 pairs, WEI_LIAN holder first. Pair 5 starts at entry 9 and is split between rows 1
		// and 2.
		tabData.accept(VeldeniaModItems.WEILIANHUASHANGUANGGU.get());
		tabData.accept(VeldeniaModItems.SHAN_GUANG_GU.get());
		tabData.accept(VeldeniaModItems.WEILIANHUAXIAOGUANGGU.get());
		tabData.accept(VeldeniaModItems.XIAOGUANGGU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LIAO_GUANG_GU.get());
		tabData.accept(VeldeniaModItems.LIAO_GUANG_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_GUANG_HONG_GU.get());
		tabData.accept(VeldeniaModItems.GUANG_HONG_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_GUANG_ZHA_GU.get());
		tabData.accept(VeldeniaModItems.GUANG_ZHA_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LING_GUANG_YI_SHAN_GU.get());
		tabData.accept(VeldeniaModItems.LING_GUANG_YI_SHAN_GU.get());
		tabData.accept(VeldeniaModItems.WEILIANHUALVYAOGU.get());
		tabData.accept(VeldeniaModItems.LVYAOGU.get());
		tabData.accept(VeldeniaModItems.WEILIANHUAHONGBIANGU.get());
		tabData.accept(VeldeniaModItems.HONGBIANGU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_CHUN_GUANG_WU_XIAN_GU.get());
		tabData.accept(VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HUO_GUANG_ZHU_TIAN_GU.get());
		tabData.accept(VeldeniaModItems.HUO_GUANG_ZHU_TIAN_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XUN_DIAN_LIU_GUANG_GU.get());
		tabData.accept(VeldeniaModItems.XUN_DIAN_LIU_GUANG_GU.get());
		tabData.accept(VeldeniaModItems.WEILIANHUATAIGUANGGU.get());
		tabData.accept(VeldeniaModItems.TAIGUANGGU.get());
		tabData.accept(VeldeniaModItems.WEILIANHUAJIANGHERIXIAGU.get());
		// Entry 26, in column 8 of row 3. FENG_DAO names this tab's id through the class-qualified
		// field.
		tabData.accept(VeldeniaModItems.JIANGHERIXIAGU.get());
	}).withSearchBar().withTabsBefore(YAN_DAO.getId()).build());

	/**
	 * Follows GUANG_DAO. Its 36 entries fill exactly four rows, so one more would start a fifth.
	 * The icon SIZHUANFENGLIGU is entry 30, in column 3 of row 4 (29 = 3 × 9 + 2).
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FENG_DAO = REGISTRY.register("feng_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.feng_dao")).icon(() -> new ItemStack(VeldeniaModItems.SIZHUANFENGLIGU.get())).displayItems((parameters, tabData) -> {
				// 18 pairs, WEI_LIAN holder first. Pairs 5 and 14 start in column 9 (entries 9 and
				// 27), so each is split across a row break. Because 36 fills whole rows, the last
				// pair ends in column 9 of row 4.
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QING_FENG_LUN_GU.get());
				tabData.accept(VeldeniaModItems.QING_FENG_LUN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XUAN_FENG_LUN_GU.get());
				tabData.accept(VeldeniaModItems.XUAN_FENG_LUN_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUABUFENGGU.get());
				tabData.accept(VeldeniaModItems.BUFENGGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASANZHUANBUFENGGU.get());
				tabData.accept(VeldeniaModItems.SANZHUANBUFENGGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAFENGLIGU.get());
				tabData.accept(VeldeniaModItems.FENGLIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LONG_JUAN_FENG_GU.get());
				tabData.accept(VeldeniaModItems.LONG_JUAN_FENG_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAWEIFENGGU.get());
				tabData.accept(VeldeniaModItems.WEIFENGGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUABIFENGLUNGU.get());
				tabData.accept(VeldeniaModItems.BIFENGLUNGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAFENGRENGU.get());
				tabData.accept(VeldeniaModItems.FENGRENGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAKUANGFENGGU.get());
				tabData.accept(VeldeniaModItems.KUANGFENGGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUANIFENGZHANGU.get());
				tabData.accept(VeldeniaModItems.NIANFENGZHANGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUANIFENGZHANGU_4.get());
				tabData.accept(VeldeniaModItems.NIFENGZHANGU_4.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ZHUI_FENG_GU.get());
				tabData.accept(VeldeniaModItems.ZHUI_FENG_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUADALUJUANFENG.get());
				tabData.accept(VeldeniaModItems.DALONGJUANFENGGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASIZHUANFENGLIGU.get());
				tabData.accept(VeldeniaModItems.SIZHUANFENGLIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAFENGSHANGGU.get());
				tabData.accept(VeldeniaModItems.FENGSHANGGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAJUCHIFENGRENGU.get());
				tabData.accept(VeldeniaModItems.JUCHIFENGRENGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_FENG_BA_WANG_GU.get());
				// Entry 36, the last slot of row 4. GU_DAO names this tab's id.
				tabData.accept(VeldeniaModItems.FENG_BA_WANG_GU.get());
			}).withSearchBar().withTabsBefore(VeldeniaModTabs.GUANG_DAO.getId()).build());
	/**
	 * Follows FENG_DAO. Its 42 entries fill four rows and six slots of a fifth. The icon
	 * GUROUTUANYUANGU is entry 36, the last slot of row 4. The two holders after it carry the same
	 * stem with HONG and LV endings.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GU_DAO = REGISTRY.register("gu_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.gu_dao")).icon(() -> new ItemStack(VeldeniaModItems.GUROUTUANYUANGU.get())).displayItems((parameters, tabData) -> {
				// Pairs start here, WEI_LIAN holder first, and run unbroken until the icon pair.
				// Pair 5 starts at entry 9 and pair 14 at entry 27, both in column 9.
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_GU_QIANG_GU.get());
				tabData.accept(VeldeniaModItems.GU_QIANG_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_GU_ZHU_GU.get());
				tabData.accept(VeldeniaModItems.GU_ZHU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LUO_XUAN_GU_QIANG_GU.get());
				tabData.accept(VeldeniaModItems.LUO_XUAN_GU_QIANG_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_GU_GU.get());
				tabData.accept(VeldeniaModItems.YU_GU_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAHUGUGU.get());
				tabData.accept(VeldeniaModItems.HUGUGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_TIE_GU_GU.get());
				tabData.accept(VeldeniaModItems.TIE_GU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ROU_BAI_GU.get());
				tabData.accept(VeldeniaModItems.ROU_BAI_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUSANZHUANHUGUGU.get());
				tabData.accept(VeldeniaModItems.JINRENHUGUGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BI_GU_YI.get());
				tabData.accept(VeldeniaModItems.BI_GU_YI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_FEI_GU_DUN_GU.get());
				tabData.accept(VeldeniaModItems.FEI_GU_DUN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LE_GU_DUN.get());
				tabData.accept(VeldeniaModItems.LE_GU_DUN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_GU_CI_GU.get());
				tabData.accept(VeldeniaModItems.GU_CI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_WU_ZU_NIAN.get());
				tabData.accept(VeldeniaModItems.WU_ZU_NIAN.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAGANGJINGTIEGU.get());
				tabData.accept(VeldeniaModItems.JINGTIEGUGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUWUCHANGGUGU.get());
				tabData.accept(VeldeniaModItems.WUCHANGGUGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXIANGYAIBAIJIAGU.get());
				tabData.accept(VeldeniaModItems.XIANGYABAIJIAGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAGUYIGU.get());
				tabData.accept(VeldeniaModItems.GUYIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAGUROUTUANYUANGU.get());
				tabData.accept(VeldeniaModItems.GUROUTUANYUANGU.get());
				// This entry and the next have no WEI_LIAN partner. From here the pairs below
				// start on odd entries again: the next pair, SONG_GU_GU, takes entries 39 and 40.
				tabData.accept(VeldeniaModItems.GUROUTUANYUANGUHONG.get());
				tabData.accept(VeldeniaModItems.GUROUTUANYUANGULV.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SONG_GU_GU.get());
				tabData.accept(VeldeniaModItems.SONG_GU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BAI_GU_CHE_LUN_GU.get());
				tabData.accept(VeldeniaModItems.BAI_GU_CHE_LUN_GU.get());
			}).withSearchBar().withTabsBefore(FENG_DAO.getId()).build());
	/**
	 * Follows GU_DAO. Its 22 entries fill two rows and four slots of a third. The icon
	 * MANTIANFEIXUEGU is the last entry, in column 4 of row 3.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BING_XUE_DAO = REGISTRY.register("bing_xue_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.bing_xue_dao")).icon(() -> new ItemStack(VeldeniaModItems.MANTIANFEIXUEGU.get())).displayItems((parameters, tabData) -> {
				// Entries come in two-line pairs of a WEI_LIAN_HUA or WEILIANHUA holder and its
				// partner. The grid shows them in exactly the line order written here.
				tabData.accept(VeldeniaModItems.BING_BU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BING_BU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QING_RE_GU.get());
				tabData.accept(VeldeniaModItems.QING_RE_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BING_REN_GU.get());
				tabData.accept(VeldeniaModItems.BING_REN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BING_ZHUI_GU.get());
				tabData.accept(VeldeniaModItems.BING_ZHUI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BING_JI_GU.get());
				tabData.accept(VeldeniaModItems.BING_JI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUANG_XI_GU.get());
				tabData.accept(VeldeniaModItems.SHUANG_XI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BING_BAO_GU.get());
				tabData.accept(VeldeniaModItems.BING_BAO_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LAN_NIAO_BING_GUAN_GU.get());
				tabData.accept(VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUANG_JIAN_GU.get());
				tabData.accept(VeldeniaModItems.SHUANG_JIAN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BAI_XIANG_SHE_GU.get());
				tabData.accept(VeldeniaModItems.BAI_XIANG_SHE_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAMANTIANFEIXUEGU.get());
				tabData.accept(VeldeniaModItems.MANTIANFEIXUEGU.get());
			}).withSearchBar().withTabsBefore(GU_DAO.getId()).build());
	/**
	 * Follows BING_XUE_DAO. Its 20 entries fill two rows and two slots of a third. The icon
	 * BI_KONG_GU is the last entry, in column 2 of row 3.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DU_DAO = REGISTRY.register("du_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.du_dao")).icon(() -> new ItemStack(VeldeniaModItems.BI_KONG_GU.get())).displayItems((parameters, tabData) -> {
				// Ten pairs, WEI_LIAN holder first. Pair 5 starts at entry 9 in column 9 of row 1,
				// and its partner opens row 2.
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_CHOU_PI_GU.get());
				tabData.accept(VeldeniaModItems.CHOU_PI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_CHOU_PI_FEI_CHONG.get());
				tabData.accept(VeldeniaModItems.CHOU_PI_FEI_CHONG.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_AI_BIE_CHI.get());
				tabData.accept(VeldeniaModItems.AI_BIE_CHI.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_DU_ZHEN_GU.get());
				tabData.accept(VeldeniaModItems.DU_ZHEN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SUAN_SHUI_GU.get());
				tabData.accept(VeldeniaModItems.SUAN_SHUI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HE_ZI_SHI.get());
				tabData.accept(VeldeniaModItems.XIE_ZI_SHI.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HU_DU_GU.get());
				tabData.accept(VeldeniaModItems.HU_DU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_DU_HE_GU.get());
				tabData.accept(VeldeniaModItems.DU_HE_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_TUN_DU_WA_GU.get());
				tabData.accept(VeldeniaModItems.TUN_DU_WA_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BI_KONG_GU.get());
				tabData.accept(VeldeniaModItems.BI_KONG_GU.get());
			}).withSearchBar().withTabsBefore(BING_XUE_DAO.getId()).build());
	/**
	 * Follows DU_DAO. Eight entries fill one row with one slot to spare, so a ninth would complete
	 * it and a tenth would start row 2. The icon GONGBEIGU is entry 2.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> LV_DAO = REGISTRY.register("lv_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.lv_dao")).icon(() -> new ItemStack(VeldeniaModItems.GONGBEIGU.get())).displayItems((parameters, tabData) -> {
				// Four pairs, each a WEILIANHUA or WEI_LIAN_HUA holder then its partner. The names
				// go from the unnumbered base through forms marked 3, SIZHUAN and WUZHUAN, in that
				// order.
				tabData.accept(VeldeniaModItems.WEILIANHUAGONGBEIGU.get());
				tabData.accept(VeldeniaModItems.GONGBEIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_GONG_BEI_GU_3.get());
				tabData.accept(VeldeniaModItems.GONG_BEI_GU_3.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAGONGBEIGUSIZHUAN.get());
				tabData.accept(VeldeniaModItems.GONGBEIGUSIZHUAN.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAGONGBEIGUWUZHUAN.get());
				tabData.accept(VeldeniaModItems.GONGBEIGUWUZHUAN.get());
			}).withSearchBar().withTabsBefore(DU_DAO.getId()).build());

/*
 * Registers the hun, zhi and jian creative mode tabs and fills each one with its items.
 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> HUN_DAO = REGISTRY.register("hun_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.hun_dao")).icon(() -> new ItemStack(VeldeniaModItems.DAHUNGU.get())).displayItems((parameters, tabData) -> {
				// 42 entries fill four rows and six slots of a fifth, all on one screen. The icon
				// DAHUNGU is entry 8. The tab follows LV_DAO, and ZHI_DAO below names it. The
				// blank line before withSearchBar further down is layout only.
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIAO_HUN_GU.get());
				tabData.accept(VeldeniaModItems.XIAO_HUN_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAGUIHUOGU.get());
				tabData.accept(VeldeniaModItems.GUIHUO.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAHUNFEIGU.get());
				tabData.accept(VeldeniaModItems.HUNFEIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUADAHUNGU.get());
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
				// Entry 42, in column 6 of row 5, ending the last pair.
				tabData.accept(VeldeniaModItems.DING_HUN_GU.get());
			})

					.withSearchBar().withTabsBefore(LV_DAO.getId()).build());
	/**
	 * Follows HUN_DAO. Its 72 entries fill exactly eight rows, three more than the screen shows at
	 * once, so the search bar set on this tab is the quicker way to reach a late entry. The icon
	 * JIZHIGU is entry 40, in column 4 of row 5.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ZHI_DAO = REGISTRY.register("zhi_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.zhi_dao")).icon(() -> new ItemStack(VeldeniaModItems.JIZHIGU.get())).displayItems((parameters, tabData) -> {
				// Mostly two-line pairs, with the holder whose name starts WEI_LIAN_HUA or
				// WEILIANHUA first. One pair further down has a first holder starting
				// ERZHUANWEILIANHUA instead. Its place in the grid depends on position only.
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
				// Entry 72, the last slot of row 8. JIAN_DAO names this tab's id.
				tabData.accept(VeldeniaModItems.E_NIAN_GU_5.get());
			}).withSearchBar().withTabsBefore(HUN_DAO.getId()).build());
	/**
	 * Follows ZHI_DAO. Its 52 entries fill five rows and seven slots of a sixth. The icon
	 * JIAN_YING_GU is entry 20, in column 2 of row 3 (19 = 2 × 9 + 1).
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> JIAN_DAO = REGISTRY.register("jian_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.jian_dao")).icon(() -> new ItemStack(VeldeniaModItems.JIAN_YING_GU.get())).displayItems((parameters, tabData) -> {
				// 26 pairs, WEI_LIAN holder first. Pairs 5, 14 and 23 start in column 9 (entries
				// 9, 27 and 45) and are split by row breaks.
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
				// Entry 52, in column 7 of row 6. LEI_DAO names this tab's id.
				tabData.accept(VeldeniaModItems.JIANHUI_GU.get());
			}).withSearchBar().withTabsBefore(ZHI_DAO.getId()).build());

    /**
     * Registered as veldenia:lei_dao, and that is the id the other tabs pass to withTabsBefore.
     * The builder supplier runs at registration time, when every static holder is already
     * assigned, so referring to tabs declared further down is legal. getId() needs only the
     * registered name, not a built tab. withTabsBefore puts this tab after JIAN_DAO, so renaming
     * or dropping a tab named there changes the order of the chain.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> LEI_DAO = REGISTRY.register("lei_dao",
            () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.lei_dao")).icon(() -> new ItemStack(VeldeniaModItems.ZHA_LEI_GU.get())).displayItems((parameters, tabData) -> {
                // Entries come in pairs: the WEI_LIAN_HUA (or WEILIANHUA) holder, then its
                // counterpart. Each goes to the accept(ItemLike) overload, which adds a stack of
                // one. Accepting the same item twice in one tab makes the contents build throw, so
                // each holder must appear once.
                tabData.accept(VeldeniaModItems.WEILIANHUADIANLIUGU.get());
                // Entry 2 of 26. 26 = 2 × 9 + 8, so the tab fills two rows and eight slots of a
                // third. The icon ZHA_LEI_GU is entry 12, in column 3 of row 2.
                tabData.accept(VeldeniaModItems.DIANLIUGU.get());
                tabData.accept(VeldeniaModItems.WEILIANHUADIANJIANGGU.get());
                tabData.accept(VeldeniaModItems.DIANJIANGGU.get());
                tabData.accept(VeldeniaModItems.WEILIANHUADIANWANGGU.get());
                tabData.accept(VeldeniaModItems.DIANWANGGU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_DIAN_LIAO_GU.get());
                tabData.accept(VeldeniaModItems.DIAN_LIAO_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LEI_YI_GU.get());
                tabData.accept(VeldeniaModItems.LEI_YI_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ZHA_LEI_GU.get());
                tabData.accept(VeldeniaModItems.ZHA_LEI_GU.get());
                tabData.accept(VeldeniaModItems.WEILIANHUADIANYANGU.get());
                tabData.accept(VeldeniaModItems.DIANYANGU.get());
                tabData.accept(VeldeniaModItems.WEILIANHUALEIDUNGU.get());
                tabData.accept(VeldeniaModItems.LEIDUNGU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_DIAN_LIAN_GU.get());
                tabData.accept(VeldeniaModItems.DIAN_LIAN_GU.get());
                tabData.accept(VeldeniaModItems.WEILIANHUALEIXIAO.get());
                tabData.accept(VeldeniaModItems.LEIXIAOGU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YIN_LEI_GU.get());
                tabData.accept(VeldeniaModItems.YIN_LEI_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YANG_LEI_GU.get());
                tabData.accept(VeldeniaModItems.YANG_LEI_GU.get());
                tabData.accept(VeldeniaModItems.WEILIANHUALEICHUIGU.get());
                // Entry 26, in column 8 of row 3. DAO_DAO names this tab's id through the
                // class-qualified field.
                tabData.accept(VeldeniaModItems.LEICHUIGU.get());
            })

                    .withSearchBar().withTabsBefore(new ResourceLocation[]{VeldeniaModTabs.JIAN_DAO.getId()}).build());
    /**
     * Follows LEI_DAO, named through the class-qualified field inside a one-element array. Ten
     * entries fill row 1 and put one on row 2. The icon BA_DAO_ZHAN_GU_4 is entry 8.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DAO_DAO = REGISTRY.register("dao_dao",
            () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.dao_dao")).icon(() -> new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU_4.get())).displayItems((parameters, tabData) -> {
                // Five pairs, WEI_LIAN_HUA or WEILIANHUA holder first. The BA_DAO_ZHAN holders
                // appear unnumbered, then _4, then _5, with two other pairs between the first and
                // the second.
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BA_DAO_ZHAN_GU.get());
                tabData.accept(VeldeniaModItems.BA_DAO_ZHAN_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_DAO_GUANG_GU.get());
                tabData.accept(VeldeniaModItems.DAO_GUANG_GU.get());
                tabData.accept(VeldeniaModItems.WEILIANHUADANDAOGU.get());
                tabData.accept(VeldeniaModItems.DANDAOGU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BA_DAO_ZHAN_GU_4.get());
                tabData.accept(VeldeniaModItems.BA_DAO_ZHAN_GU_4.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BA_DAO_ZHAN_GU_5.get());
                tabData.accept(VeldeniaModItems.BA_DAO_ZHAN_GU_5.get());
            })

                    .withSearchBar().withTabsBefore(new ResourceLocation[]{VeldeniaModTabs.LEI_DAO.getId()}).build());

    /**
     * Follows DAO_DAO. Its 126 entries fill exactly 14 rows. Blank lines split the source into
     * groups but leave no gaps on screen. The icon YU_JUN_GU is entry 2. This tab has a search
     * bar, so typing narrows this long list.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> NU_DAO = REGISTRY.register("nu_dao",
            () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.nu_dao")).icon(() -> new ItemStack(VeldeniaModItems.YU_JUN_GU.get())).displayItems((parameters, tabData) -> {
                // The first group is twelve pairs, 24 entries: two full rows plus six slots of a
                // third. The next group therefore does not start on a fresh row.
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_JUN_GU.get());
                tabData.accept(VeldeniaModItems.YU_JUN_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHOU_XIE_QING.get());
                tabData.accept(VeldeniaModItems.SHOU_XIE_QING.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU.get());
                tabData.accept(VeldeniaModItems.YU_LANG_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_LING_GU.get());
                tabData.accept(VeldeniaModItems.YU_LING_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU.get());
                tabData.accept(VeldeniaModItems.YU_XIONG_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_QUAN_GU.get());
                tabData.accept(VeldeniaModItems.YU_QUAN_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_YING_GU.get());
                tabData.accept(VeldeniaModItems.YU_YING_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_BAO_GU.get());
                tabData.accept(VeldeniaModItems.YU_BAO_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_YU_GU.get());
                tabData.accept(VeldeniaModItems.YU_YU_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JUN_HAO_GU.get());
                tabData.accept(VeldeniaModItems.JUN_HAO_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIONG_SHOU_YIN_XIE_GU.get());
                tabData.accept(VeldeniaModItems.XIONG_SHOU_YIN_XIE_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_SHOU_LING_GU.get());
                tabData.accept(VeldeniaModItems.YU_SHOU_LING_GU.get());

                // The second group, holders ending _2, begins at entry 25, in column 7 of row 3
                // (24 = 2 × 9 + 6).
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU_2.get());
                tabData.accept(VeldeniaModItems.YU_LANG_GU_2.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_LING_GU_2.get());
                tabData.accept(VeldeniaModItems.YU_LING_GU_2.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU_2.get());
                tabData.accept(VeldeniaModItems.YU_XIONG_GU_2.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_QUAN_GU_2.get());
                tabData.accept(VeldeniaModItems.YU_QUAN_GU_2.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_YING_GU_2.get());
                tabData.accept(VeldeniaModItems.YU_YING_GU_2.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_BAO_GU_2.get());
                tabData.accept(VeldeniaModItems.YU_BAO_GU_2.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_HU_GU_2.get());
                tabData.accept(VeldeniaModItems.YU_HU_GU_2.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_YU_GU_2.get());
                tabData.accept(VeldeniaModItems.YU_YU_GU_2.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JUN_HAO_GU_2.get());
                tabData.accept(VeldeniaModItems.JUN_HAO_GU_2.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_BAI_SHOU_SHI_ROU_GU.get());
                tabData.accept(VeldeniaModItems.BAI_SHOU_SHI_ROU_GU.get());

                // This single pair continues the _2 holders after a blank line. Its first entry is
                // entry 45, the last slot of row 5, so its partner opens row 6.
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_SHOU_LING_GU_2.get());
                tabData.accept(VeldeniaModItems.YU_SHOU_LING_GU_2.get());


                // The _3 group starts at entry 47, in column 2 of row 6. Its name order differs
                // from the _2 group's, with YU_QUAN second here. Placement follows each group's
                // own line order.
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU_3.get());
                tabData.accept(VeldeniaModItems.YU_LANG_GU_3.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_QUAN_GU_3.get());
                tabData.accept(VeldeniaModItems.YU_QUAN_GU_3.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_LING_GU_3.get());
                tabData.accept(VeldeniaModItems.YU_LING_GU_3.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU_3.get());
                tabData.accept(VeldeniaModItems.YU_XIONG_GU_3.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_YING_GU_3.get());
                tabData.accept(VeldeniaModItems.YU_YING_GU_3.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_YU_GU_3.get());
                tabData.accept(VeldeniaModItems.YU_YU_GU_3.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_BAO_GU_3.get());
                tabData.accept(VeldeniaModItems.YU_BAO_GU_3.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_HU_GU_3.get());
                tabData.accept(VeldeniaModItems.YU_HU_GU_3.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JUN_HAO_GU_3.get());
                tabData.accept(VeldeniaModItems.JUN_HAO_GU_3.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QIAN_SHOU_SHI_XIN_GU.get());
                tabData.accept(VeldeniaModItems.QIAN_SHOU_SHI_XIN_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_SHOU_LING_GU_3.get());
                tabData.accept(VeldeniaModItems.YU_SHOU_LING_GU_3.get());


                // The _4 group starts at entry 69, in column 6 of row 8 (68 = 7 × 9 + 5), and runs
                // for 22 entries to entry 90.
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU_4.get());
                tabData.accept(VeldeniaModItems.YU_LANG_GU_4.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU_4.get());
                tabData.accept(VeldeniaModItems.YU_XIONG_GU_4.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_HU_GU_4.get());
                tabData.accept(VeldeniaModItems.YU_HU_GU_4.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_LING_GU_4.get());
                tabData.accept(VeldeniaModItems.YU_LING_GU_4.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_QUAN_GU_4.get());
                tabData.accept(VeldeniaModItems.YU_QUAN_GU_4.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_BAO_GU_4.get());
                tabData.accept(VeldeniaModItems.YU_BAO_GU_4.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_YU_GU_4.get());
                tabData.accept(VeldeniaModItems.YU_YU_GU_4.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_YING_GU_4.get());
                tabData.accept(VeldeniaModItems.YU_YING_GU_4.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JUN_HAO_GU_4.get());
                tabData.accept(VeldeniaModItems.JUN_HAO_GU_4.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_WAN_SHOU_TUN_JUN_GU.get());
                tabData.accept(VeldeniaModItems.WAN_SHOU_TUN_JUN_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_SHOU_LING_GU_4.get());
                tabData.accept(VeldeniaModItems.YU_SHOU_LING_GU_4.get());


                // The _5 group begins at entry 91, which opens row 11 (90 = 10 × 9). Its second
                // pair is YU_XIONG_5, a name without GU in either holder.
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU_5.get());
                tabData.accept(VeldeniaModItems.YU_LANG_GU_5.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_5.get());
                tabData.accept(VeldeniaModItems.YU_XIONG_5.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_HU_GU_5.get());
                tabData.accept(VeldeniaModItems.YU_HU_GU_5.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_LING_GU_5.get());
                tabData.accept(VeldeniaModItems.YU_LING_GU_5.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_QUAN_GU_5.get());
                tabData.accept(VeldeniaModItems.YU_QUAN_GU_5.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_YING_GU_5.get());
                tabData.accept(VeldeniaModItems.YU_YING_GU_5.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_BAO_GU_5.get());
                tabData.accept(VeldeniaModItems.YU_BAO_GU_5.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_YU_GU_5.get());
                tabData.accept(VeldeniaModItems.YU_YU_GU_5.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JUN_HAO_GU_5.get());
                tabData.accept(VeldeniaModItems.JUN_HAO_GU_5.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHOU_WANG_TUN_JUN_GU.get());
                tabData.accept(VeldeniaModItems.SHOU_WANG_TUN_JUN_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_SHOU_LING_GU_5.get());
                tabData.accept(VeldeniaModItems.YU_SHOU_LING_GU_5.get());

                // Six pairs without a numbered suffix, entries 113 to 124. They start in column 5
                // of row 13 and end in column 7 of row 14.
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LANG_TU_GU.get());
                tabData.accept(VeldeniaModItems.LANG_TU_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIONG_TU_GU.get());
                tabData.accept(VeldeniaModItems.XIONG_TU_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HU_TU_GU.get());
                tabData.accept(VeldeniaModItems.HU_TU_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LING_TU_GU.get());
                tabData.accept(VeldeniaModItems.LING_TU_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QUAN_TU_GU.get());
                tabData.accept(VeldeniaModItems.QUAN_TU_GU.get());
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JUN_TUAN_YI_HOU_GU.get());
                tabData.accept(VeldeniaModItems.JUN_TUAN_YI_HOU_GU.get());

                // The last pair takes entries 125 and 126, columns 8 and 9 of row 14, which
                // completes the final row: 126 = 14 × 9. Any entry added after it starts row 15.
                tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_NU_LI_GU.get());
                tabData.accept(VeldeniaModItems.NU_LI_GU.get());
            })

                    .withSearchBar().withTabsBefore(new ResourceLocation[]{VeldeniaModTabs.DAO_DAO.getId()}).build());

/*
 * Registers the creative mode tabs for the shi, tian, tu, yue and shui dao groups,
 * each with its title, icon, item list and tab order.
 */
    /**
     * withTabsBefore places this tab after the tab whose id it names. Across this class that gives
     * the order NU_DAO, SHI_DAO, TIAN_DAO, TU_DAO, YUE_DAO, SHUI_DAO. The qualified
     * VeldeniaModTabs. prefix keeps Java from rejecting a reference to a holder declared further
     * down as an illegal forward reference. getId() only reads the holder's id, so the named tab
     * does not have to be built first.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SHI_DAO = REGISTRY.register("shi_dao",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("item_group.veldenia.shi_dao"))
                    .icon(() -> new ItemStack(VeldeniaModItems.JIUYANJIUCHONG.get()))
                    .displayItems((parameters, tabData) -> {
                        // --- 蛊虫 ---
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_FAN_DAI_CAO_GU.get());
                        // Entry 2 of 22. The tab fills two rows and four slots of a third. The
                        // icon JIUYANJIUCHONG is the last entry, in column 4 of row 3.
                        tabData.accept(VeldeniaModItems.FAN_DAI_CAO_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIU_NANG_HUA_GU.get());
                        tabData.accept(VeldeniaModItems.JIU_NANG_HUA_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JIU_CHONG.get());
                        tabData.accept(VeldeniaModItems.JIU_CHONG.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SI_WEI_JIU_CHONG.get());
                        tabData.accept(VeldeniaModItems.SI_WEI_JIU_CHONG.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUACANFENGGU.get());
                        tabData.accept(VeldeniaModItems.CANFENGGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAYANGSHENGGU.get());
                        tabData.accept(VeldeniaModItems.YANGSHENGGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUADAFUPIANPIANGU.get());
                        tabData.accept(VeldeniaModItems.DAFUPIANPIANGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUASHENGJIU.get());
                        tabData.accept(VeldeniaModItems.SHENGJIJIUHULU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QI_XIANG_JIU_CHONG.get());
                        tabData.accept(VeldeniaModItems.QI_XIANG_JIU_CHONG.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAYOULONGGU.get());
                        tabData.accept(VeldeniaModItems.YOULONGGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAJIUYANJIUCHONG.get());
                        // Entry 22, the icon item. TIAN_DAO names this tab's id through the
                        // class-qualified field.
                        tabData.accept(VeldeniaModItems.JIUYANJIUCHONG.get());
                    })
                    .withSearchBar()
                    .withTabsBefore(VeldeniaModTabs.NU_DAO.getId())
                    .build());

    /**
     * Follows SHI_DAO. Its six entries sit on one row with three slots free. The icon
     * BAINIANSHOUGU is the last entry.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TIAN_DAO = REGISTRY.register("tian_dao",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("item_group.veldenia.tian_dao"))
                    .icon(() -> new ItemStack(VeldeniaModItems.BAINIANSHOUGU.get()))
                    .displayItems((parameters, tabData) -> {
                        // --- 蛊虫 ---
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HU_SHOU_GU.get());
                        // Entry 2, partner of the line above, whose name starts WEI_LIAN_HU. Three
                        // pairs make up the whole tab.
                        tabData.accept(VeldeniaModItems.SHOU_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHI_NIAN_SHOU_GU.get());
                        tabData.accept(VeldeniaModItems.SHI_NIAN_SHOU_GU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUABAINIANSHOUGU.get());
                        tabData.accept(VeldeniaModItems.BAINIANSHOUGU.get());
                    })
                    .withSearchBar()
                    .withTabsBefore(VeldeniaModTabs.SHI_DAO.getId())
                    .build());

    /**
     * Follows TIAN_DAO. Its 30 entries fill three rows and three slots of a fourth. The icon
     * TU_QIANG_GU is entry 18, the last slot of row 2.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TU_DAO = REGISTRY.register("tu_dao",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("item_group.veldenia.tu_dao"))
                    .icon(() -> new ItemStack(VeldeniaModItems.TU_QIANG_GU.get()))
                    .displayItems((parameters, tabData) -> {
                        // --- 蛊虫 ---
                        tabData.accept(VeldeniaModItems.W_WEI_LIAN_HU_YING_SHI_GU.get());
                        // Pairing here comes from position, not from matching names. The holder
                        // names in this pair are used exactly as declared in VeldeniaModItems,
                        // and any other spelling would not compile.
                        tabData.accept(VeldeniaModItems.Y_YIN_SHI_GU.get());
                        // Entry 3, after the first pair. Each later pair starts on an odd entry,
                        // with the WEI-prefixed holder first.
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHI_PI_GU.get());
                        tabData.accept(VeldeniaModItems.SHI_PI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YU_PI_GU.get());
                        tabData.accept(VeldeniaModItems.YU_PI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HEN_SHI_GU.get());
                        tabData.accept(VeldeniaModItems.HEN_SHI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BAI_YU_GU.get());
                        tabData.accept(VeldeniaModItems.BAI_YU_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_PAN_SHI_GU.get());
                        tabData.accept(VeldeniaModItems.PAN_SHI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_GENG_YUN_GU.get());
                        tabData.accept(VeldeniaModItems.GENG_YUN_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHI_QIAO_GU.get());
                        tabData.accept(VeldeniaModItems.SHI_QIAO_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_TU_QIANG_GU.get());
                        tabData.accept(VeldeniaModItems.TU_QIANG_GU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUATUPIGU.get());
                        tabData.accept(VeldeniaModItems.TUPIGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUACHUNNIGU.get());
                        tabData.accept(VeldeniaModItems.CHUNNIGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAHUACHUNNI.get());
                        tabData.accept(VeldeniaModItems.HUACHUNNIGU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_TU_BA_WANG_GU.get());
                        tabData.accept(VeldeniaModItems.TU_BA_WANG_GU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAFEISHAZOUSHIGU.get());
                        tabData.accept(VeldeniaModItems.FEISHAZOUSHIGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAZUANSHIGU.get());
                        // Entry 30, in column 3 of row 4. YUE_DAO names this tab's id.
                        tabData.accept(VeldeniaModItems.ZUANSHIGU.get());
                    })
                    .withSearchBar()
                    .withTabsBefore(VeldeniaModTabs.TIAN_DAO.getId())
                    .build());

    /**
     * Follows TU_DAO. Its 32 entries fill three rows and five slots of a fourth. The icon
     * YUEYINGGU is entry 24, in column 6 of row 3.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> YUE_DAO = REGISTRY.register("yue_dao",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("item_group.veldenia.yue_dao"))
                    .icon(() -> new ItemStack(VeldeniaModItems.YUEYINGGU.get()))
                    .displayItems((parameters, tabData) -> {
                        // --- 蛊虫 ---
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YUE_GUANG_GU.get());
                        // Entry 2, partner of the line above. Sixteen pairs make up the tab. Pair
                        // 5 starts at entry 9, in column 9, and is split between rows 1 and 2.
                        tabData.accept(VeldeniaModItems.YUE_GUANG_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YUE_MANG_GU.get());
                        tabData.accept(VeldeniaModItems.YUE_MANG_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YUE_NI_GU.get());
                        tabData.accept(VeldeniaModItems.YUE_NI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YUE_XUAN_GU.get());
                        tabData.accept(VeldeniaModItems.YUE_XUAN_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YUE_SHENG_GU.get());
                        tabData.accept(VeldeniaModItems.YUE_SHENG_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUANG_LIN_YUE_GU.get());
                        tabData.accept(VeldeniaModItems.SHUANG_LIN_YUE_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YUE_DU_GU.get());
                        tabData.accept(VeldeniaModItems.YUE_DU_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HUANG_JIN_YUE_GU.get());
                        tabData.accept(VeldeniaModItems.HUANG_JIN_YUE_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YUE_HEN_GU.get());
                        tabData.accept(VeldeniaModItems.YUE_HEN_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_YUE_GU.get());
                        tabData.accept(VeldeniaModItems.XIE_YUE_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HUAN_YING_YUE.get());
                        tabData.accept(VeldeniaModItems.HUAN_YING_YUE_GU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAYUEYINGU.get());
                        tabData.accept(VeldeniaModItems.YUEYINGGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAHUANYUEGU.get());
                        tabData.accept(VeldeniaModItems.HUAHUANYUEGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUATUNYUEGU.get());
                        tabData.accept(VeldeniaModItems.TUNYUEGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAJINGYUEGU.get());
                        tabData.accept(VeldeniaModItems.JINGYUEGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUASHUIYUEGU.get());
                        // Entry 32, in column 5 of row 4. SHUI_DAO names this tab's id.
                        tabData.accept(VeldeniaModItems.SHUIYUEGU.get());
                    })
                    .withSearchBar()
                    .withTabsBefore(VeldeniaModTabs.TU_DAO.getId())
                    .build());

    /**
     * Follows YUE_DAO. Its 78 entries fill eight rows and six slots of a ninth. The icon SHUIPUGU
     * is entry 48, in column 3 of row 6 (47 = 5 × 9 + 2).
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SHUI_DAO = REGISTRY.register("shui_dao",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("item_group.veldenia.shui_dao"))
                    .icon(() -> new ItemStack(VeldeniaModItems.SHUIPUGU.get()))
                    .displayItems((parameters, tabData) -> {
                        // --- 蛊虫 ---
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_JIAN_GU.get());
                        // Entry 2 of 78, partner of the first line. The list continues as 39
                        // two-line pairs, and most first lines start with WEI_LIAN_HUA or
                        // WEILIANHUA.
                        tabData.accept(VeldeniaModItems.SHUI_JIAN_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_GUANG_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_GUANG_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LING_XIAN_GU.get());
                        tabData.accept(VeldeniaModItems.LING_XIAN_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LIU_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.LIU_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_ZUAN_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_ZUAN_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_ZHAO_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_ZHAO_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_WAN_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_WAN_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_TI_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_TI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_KE_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_KE_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_CHUN_YU_GU.get());
                        tabData.accept(VeldeniaModItems.CHUN_YU_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_JI_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_JI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_LONG_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_LONG_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_BI_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_BI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_JIA_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_JIA_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LUO_XUAN_SHUI_JIAN_GU.get());
                        tabData.accept(VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_LAO_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_LAO_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_SHENG_HUA_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_SHENG_HUA_GU.get());
                        tabData.accept(VeldeniaModItems.WELIANHUASHISHENGU.get());
                        tabData.accept(VeldeniaModItems.SHUISHENGU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HONG_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.HONG_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_LIAN_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_LIAN_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XUE_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.XUE_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_JIA_GU_4.get());
                        tabData.accept(VeldeniaModItems.SHUI_JIA_GU_4.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_HU_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_HU_GU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUASHUIPUGU.get());
                        tabData.accept(VeldeniaModItems.SHUIPUGU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_LONG_GU_4.get());
                        tabData.accept(VeldeniaModItems.SHUI_LONG_GU_4.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_HU_GU_5.get());
                        tabData.accept(VeldeniaModItems.SHUI_HU_GU_5.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAJIEZEGU.get());
                        tabData.accept(VeldeniaModItems.JIEZEGU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QUAN_YONG_MING_GU.get());
                        tabData.accept(VeldeniaModItems.QUAN_YONG_MING_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_FAN_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.FAN_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_MU_TIAN_HUA_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_MU_TIAN_HUA_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHI_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.SHI_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHI_SUO_GU.get());
                        tabData.accept(VeldeniaModItems.SHI_SUO_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ZHONG_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.ZHONG_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JI_TU_GU.get());
                        tabData.accept(VeldeniaModItems.JI_TU_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_JI_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.JI_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YAN_LEI_GU.get());
                        tabData.accept(VeldeniaModItems.YAN_LEI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BEI_SHUI_YI_ZHAN_GU.get());
                        tabData.accept(VeldeniaModItems.BEI_SHUI_YI_ZHAN_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_JIA_GU_5.get());
                        tabData.accept(VeldeniaModItems.SHUI_JIA_GU_5.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_CHUAN_SHUI_GU.get());
                        // Entry 78, in column 6 of row 9. XING_DAO names this tab's id.
                        tabData.accept(VeldeniaModItems.CHUAN_SHUI_GU.get());
                    })
                    .withSearchBar()
                    .withTabsBefore(VeldeniaModTabs.YUE_DAO.getId())
                    .build());

/**
 * Registers the creative tabs of this mod. Tab order is a chain in which each tab names the tab it
 * follows: XING_DAO follows SHUI_DAO, then come YING_DAO, XUE_DAO, YUN_DAO, TOU_DAO and XIN_DAO.
 */
	// The supplier, icon and item list all run lazily, so the item holders are read only after
	// items are registered. Calling get() on them while this class loads would fail because they
	// are not yet bound. The title key must exist in the language files, or the raw key is shown.
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> XING_DAO = REGISTRY.register("xing_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.xing_dao")).icon(() -> new ItemStack(VeldeniaModItems.LIANG_XING_HUI_YING_GU.get())).displayItems((parameters, tabData) -> {
				// 28 entries fill three rows and one slot of a fourth. The icon
				// LIANG_XING_HUI_YING_GU is entry 6. The tab follows SHUI_DAO.
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XING_BAN_DIAN_GU.get());
				tabData.accept(VeldeniaModItems.XING_BAN_DIAN_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXINGGUANGGU.get());
				tabData.accept(VeldeniaModItems.XINGGUANGGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LIANG_XING_HUI_YING_GU.get());
				tabData.accept(VeldeniaModItems.LIANG_XING_HUI_YING_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXINGHUOGU.get());
				tabData.accept(VeldeniaModItems.XINGHUOGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XING_JIAN_GU.get());
				tabData.accept(VeldeniaModItems.XING_JIAN_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXINGDUNGU.get());
				tabData.accept(VeldeniaModItems.XINDUNGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SAN_XING_ZAI_TIAN_GU.get());
				tabData.accept(VeldeniaModItems.SAN_XING_ZAI_TIAN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_DA_BU_LIU_XING_GU.get());
				tabData.accept(VeldeniaModItems.DA_BU_LIU_XING_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAJIUXINGGU.get());
				tabData.accept(VeldeniaModItems.JIUXINGGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUALIUXINGTIANZUI.get());
				tabData.accept(VeldeniaModItems.LIUXINGTIANZHUIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUASIXINGLIFANGGU.get());
				tabData.accept(VeldeniaModItems.SIXINGLIFANGTI.get());
				// These four lines do not follow the two-line pattern used elsewhere in this tab.
				// Three XING_MEN holders come first, and the WEI_LIAN_HUA one follows them. Slots
				// follow line order, so they fill entries 23 to 26.
				tabData.accept(VeldeniaModItems.XING_MEN_ZI_GU.get());
				tabData.accept(VeldeniaModItems.XING_MEN_GU.get());
				tabData.accept(VeldeniaModItems.XING_MEN_MU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XING_MEN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_WU_XING_LIAN_ZHU_GU.get());
				// Entry 28, alone in column 1 of row 4. YING_DAO names this tab's id.
				tabData.accept(VeldeniaModItems.WU_XING_LIAN_ZHU_GU.get());
			}).withSearchBar().withTabsBefore(SHUI_DAO.getId()).build());
	/**
	 * Follows XING_DAO. Its four entries are two pairs on one row, leaving five slots free. The
	 * icon YOU_YING_SUI_XING_GU is entry 2.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> YING_DAO = REGISTRY.register("ying_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.ying_dao")).icon(() -> new ItemStack(VeldeniaModItems.YOU_YING_SUI_XING_GU.get())).displayItems((parameters, tabData) -> {
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YOU_YING_SUI_XING_GU.get());
				tabData.accept(VeldeniaModItems.YOU_YING_SUI_XING_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUADIEYINGGU.get());
				tabData.accept(VeldeniaModItems.DIEYINGGU.get());
			}).withSearchBar().withTabsBefore(XING_DAO.getId()).build());
	/**
	 * Follows YING_DAO. Its 66 entries fill seven rows and three slots of an eighth. The icon
	 * XIE_LU_GU_5 is entry 58, in column 4 of row 7 (57 = 6 × 9 + 3).
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> XUE_DAO = REGISTRY.register("xue_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.xue_dao")).icon(() -> new ItemStack(VeldeniaModItems.XIE_LU_GU_5.get())).displayItems((parameters, tabData) -> {
				// 33 pairs, WEI-prefixed holder first. Pairs 5, 14, 23 and 32 start in column 9
				// (entries 9, 27, 45 and 63), so the row break splits each of them.
				tabData.accept(VeldeniaModItems.WEILIANHUATIEXUEGU.get());
				tabData.accept(VeldeniaModItems.TIEXUEGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXUESHUGU.get());
				tabData.accept(VeldeniaModItems.XUESHUGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_DI_GU.get());
				tabData.accept(VeldeniaModItems.XIE_DI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_WANG_GU.get());
				tabData.accept(VeldeniaModItems.XIE_WANG_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_FEI_GU.get());
				tabData.accept(VeldeniaModItems.XIE_FEI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_YAN_GU.get());
				tabData.accept(VeldeniaModItems.XIE_YAN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_QI_GU.get());
				tabData.accept(VeldeniaModItems.XUEQIGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXUEYIGU.get());
				tabData.accept(VeldeniaModItems.XUEYIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_ZHUI_GU.get());
				tabData.accept(VeldeniaModItems.XIE_ZHUI_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXUEJIGU.get());
				tabData.accept(VeldeniaModItems.XUEHENGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_HU_LU_GU.get());
				tabData.accept(VeldeniaModItems.XIE_HU_LU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_ZOU_XUE_GU.get());
				tabData.accept(VeldeniaModItems.ZOU_XUE_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YIN_XUE_GU.get());
				tabData.accept(VeldeniaModItems.YIN_XUE_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_ZOU_GU.get());
				tabData.accept(VeldeniaModItems.XIE_ZOU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_KUANG_ZHEN_FENG_GU.get());
				tabData.accept(VeldeniaModItems.XIE_KUANG_ZHEN_FENG_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXUEYINGU.get());
				tabData.accept(VeldeniaModItems.XUEYINGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXUEZHANGU.get());
				tabData.accept(VeldeniaModItems.XUEZHANGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_LUO_GU.get());
				tabData.accept(VeldeniaModItems.XIE_LUO_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUE_PEN_XIE_GU.get());
				tabData.accept(VeldeniaModItems.PEN_XIE_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XUE_REN_GU.get());
				tabData.accept(VeldeniaModItems.XUE_REN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_LI_ZHAN_XUE_QI_GU.get());
				tabData.accept(VeldeniaModItems.LI_ZHAN_XUE_QI_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXUEHEGU.get());
				tabData.accept(VeldeniaModItems.XUEHUGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAXUEBAOGU.get());
				tabData.accept(VeldeniaModItems.XUEBAOGU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUACANYUEXUEYIGU.get());
				tabData.accept(VeldeniaModItems.CANYUEXUEYI.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_CANG_GONG_GU.get());
				tabData.accept(VeldeniaModItems.XIE_CANG_GONG_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_LU_GU.get());
				tabData.accept(VeldeniaModItems.HUA_XIE_LU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_NU_MU_XIE_YAN_GU.get());
				tabData.accept(VeldeniaModItems.NU_MU_XIE_YAN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_NING_JIAN_GU.get());
				tabData.accept(VeldeniaModItems.XIE_NING_JIAN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XIE_LU_GU_5.get());
				tabData.accept(VeldeniaModItems.XIE_LU_GU_5.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XUE_HE_MANG_GU.get());
				tabData.accept(VeldeniaModItems.XUE_HE_MANG_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XUE_SHOU_YIN_GU.get());
				tabData.accept(VeldeniaModItems.XUE_SHOU_YIN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XUE_DI_ZI_GU.get());
				tabData.accept(VeldeniaModItems.XUE_DI_ZI_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XUE_MU_TIAN_HUA_GU.get());
				// Entry 66, in column 3 of row 8. YUN_DAO names this tab's id.
				tabData.accept(VeldeniaModItems.XUE_MU_TIAN_HUA_GU.get());
			}).withSearchBar().withTabsBefore(YING_DAO.getId()).build());
	/**
	 * Follows XUE_DAO. Six entries, three pairs on one row. The icon BAI_YUN_GU is entry 2.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> YUN_DAO = REGISTRY.register("yun_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.yun_dao")).icon(() -> new ItemStack(VeldeniaModItems.BAI_YUN_GU.get())).displayItems((parameters, tabData) -> {
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BAI_YUN_GU.get());
				tabData.accept(VeldeniaModItems.BAI_YUN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YIN_YUN_GU.get());
				tabData.accept(VeldeniaModItems.YIN_YUN_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUATENGYUNGU.get());
				tabData.accept(VeldeniaModItems.TENGYUNGU.get());
			}).withSearchBar().withTabsBefore(XUE_DAO.getId()).build());
	/**
	 * Follows YUN_DAO. Four entries, two pairs on one row. The icon QIANG_QU_GU is entry 2.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TOU_DAO = REGISTRY.register("tou_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.tou_dao")).icon(() -> new ItemStack(VeldeniaModItems.QIANG_QU_GU.get())).displayItems((parameters, tabData) -> {
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QIANG_QU_GU.get());
				tabData.accept(VeldeniaModItems.QIANG_QU_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAFUDICHOUXINGU.get());
				tabData.accept(VeldeniaModItems.FUDICHOUXINGU.get());
			}).withSearchBar().withTabsBefore(YUN_DAO.getId()).build());
	/**
	 * Last link of the chain: no tab in this class names this tab's id. It has two entries, with
	 * the icon SHUCHONG second.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> XIN_DAO = REGISTRY.register("xin_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.xin_dao")).icon(() -> new ItemStack(VeldeniaModItems.SHUCHONG.get())).displayItems((parameters, tabData) -> {
				tabData.accept(VeldeniaModItems.WEILIANHUASHUCHONG.get());
				tabData.accept(VeldeniaModItems.SHUCHONG.get());
			}).withSearchBar().withTabsBefore(TOU_DAO.getId()).build());

// Adds the mod's items and blocks to the vanilla creative mode tabs.
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// getTabKey() names the tab whose contents are being built. ResourceKey instances are
		// interned, so == against the CreativeModeTabs constants is a valid equality test. The
		// event fires for every tab, this mod's own included. A key that matches none of the three
		// branches passes through with no change.
		if (tabData.getTabKey() == CreativeModeTabs.COMBAT) {
			// Eleven items appended after the combat tab's own entries. WWUPIN, the icon of XINDE,
			// becomes a takeable entry only here. Because the class annotation carries
			// Dist.CLIENT, this handler is not subscribed on a dedicated server.
			tabData.accept(VeldeniaModItems.WWUPIN.get());
			tabData.accept(VeldeniaModItems.SHENG_ZHUAN.get());
			tabData.accept(VeldeniaModItems.SHENG_JIE.get());
			tabData.accept(VeldeniaModItems.YD.get());
			tabData.accept(VeldeniaModItems.JJIANSHOU.get());
			tabData.accept(VeldeniaModItems.JINLVYI_CHESTPLATE.get());
			tabData.accept(VeldeniaModItems.JIA.get());
			tabData.accept(VeldeniaModItems.DING.get());
			tabData.accept(VeldeniaModItems.SCCD.get());
			tabData.accept(VeldeniaModItems.QU_XIE_DAO.get());
			tabData.accept(VeldeniaModItems.JJIANZ.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
			// One block item goes to building blocks. asItem() turns the block into its item, as
			// in the block tabs above, so the block needs a registered item form.
			tabData.accept(VeldeniaModBlocks.PAI_MAI_HANG_TAI_ZI.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			// From here to the end of this branch, 202 spawn-egg items are appended after the
			// vanilla eggs. They use the same one-argument accept as the tabs above, so the order
			// of these lines is the order shown.
			tabData.accept(VeldeniaModItems.XIAO_DIAN_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_HAO_DIAN_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_LEI_DIAN_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_LEI_GUAN_TOU_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_HUO_XIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_HUO_YAN_XIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_LIE_YAN_XIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_LIAO_YUAN_HUO_XIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_HU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_JIN_FENG_HU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_JIN_REN_WANG_HU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_XIONG_SHA_BAI_HU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_BIAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_SHUI_LING_YANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_BI_SHUI_LING_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_YUAN_YUE_LING_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_CANG_YUE_LING_JUN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_HONG_TAO_FU_HAI_LING_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_TU_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_YAN_XU_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_YAO_YA_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_YUE_AO_YAN_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_SHAN_MAI_DI_YAN_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BAI_SHI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HEI_SHI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HUA_SHI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LONG_WAN_QU_QU_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.MAN_LI_TIAN_NIU_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHOU_PI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.TIE_PI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHI_PI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YU_PI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.TONG_PI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JIU_CHONG_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHUI_JIAN_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HUOYOUGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIONGLIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZONG_XIONG_BEN_LI_GUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHOUPIFEICHONGGU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIWANGGU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAOGUANGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HUO_YI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHANGUANGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.QINGFENGLUNGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHUIGUANGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.QIGAIESHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.GGONGBEIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.QINGREGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZILIGENGSHENGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DUCIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.AIBIELI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YOUYINGSUIXINGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHUANGQIAOHUOLUGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BINGRENGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HEIZONGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DANQIAOHUOLUGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BINGJIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUNYUGUSHSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DAOGUANGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.FENSHENGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.GANGZONGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.GUANGHONGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HENGCHONGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHIZHUANGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JIANGUANGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CANFENGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JUNMACHILIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHIGUIFULIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.QINGNIULAOLIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LEIYIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LONGJUANFENGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LUOXUANSHUIJIANGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.RRONGYANBAOLIEGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHALEIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHUIBIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHUIJIAGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.TUQIANGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XXIEKUANGZHENFENGSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XXULIGUSHITI_SPAWN_EGG.get());
			// A run of holders whose names contain NV_GU_XIU, NVGUXIU, NVGUSHI, NAN_GU_XIU,
			// NANGUXIU or NANGUSHI. Their order here is written by hand and is not sorted by those
			// names.
			tabData.accept(VeldeniaModItems.NV_GU_XIU_1_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.NV_GU_XIU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BEIYUANNVGUXIU_1_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BEIYUANNVGUXIU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHONGZHOUNVGUSHI_1_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHONGZHOUNVGUSHI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIMONVGUSHI_2_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIMONVGUSHI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DONGHAINVGUSHI_2_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.NAN_GU_XIU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BEIYUANNANGUXIU_1_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BEIYUANNANGUXIU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.NAN_GU_XIU_1_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHONGZHOUNANGUXIU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHONGZHOUNANGUXIU_1_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIMONANGUSHI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIMONANGUSHI_2_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DONGHAINANGUSHI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DONGHAINANGUSHI_2_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DONGHAINVGUSHI_SPAWN_EGG.get());
			// Numbered names such as the _2 forms elsewhere in this branch keep no fixed slot.
			// Each egg simply follows the line before it in the spawn-egg tab.
			tabData.accept(VeldeniaModItems.DIAN_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.TU_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HUI_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HAO_DIAN_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LEI_DIAN_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LEI_GUAN_TOU_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DILAOLEIGUANTOULANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DIAN_XIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HUI_XIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HONG_XIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HUOYANXIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LIEYANXIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LIAOYUANHUOXIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LIAOYUANHUOXIONGDILAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JINFENGHU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JINRENWANGHU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIONGSHABAIHU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BIAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JIANG_SHI_GU_XIU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JIANGSHIGUXIUSIZHUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHUILINGYANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BISHUILING_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YUANYUELIN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CANGYUELINGJUN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HHONGTAOFUHAILING_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.TU_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YAN_XU_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YAO_YA_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YUE_AO_YAN_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHAN_MAI_DI_YAN_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DILAOJIEJIE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BAI_XIANG_XIAN_SHE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XUE_HE_MANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BAI_GU_CHE_LUN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUANGCHENGZHIGUANGFANREN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUSHIYIJIJIESHAOSHITI_1_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUSHIYIJIJIESHAO_2_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUSHIYIJIJIESHAO_3_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUSHIYIJIJIESHAO_4_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUSHIYIJIJIESHAO_5_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.GONG_BING_YI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XING_JUN_YI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JIANG_JUN_YI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.WANG_YI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YAN_WU_CHANG_GU_XIU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.NANJIANGNANJUMIN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.NANJIANGNVJUMIN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YAN_WU_CHANG_GU_XIU_2_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YAN_WU_CHANG_GU_XIU_3_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BING_PO_LONG_WEN_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HAN_YUAN_BING_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XUAN_SHUANG_BING_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BING_LIN_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BING_JIAO_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LIUPAITINGZICHUANCHENGZHIGUANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JI_FENG_LVE_YUN_DIAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YAO_GUANG_FENG_SUN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LIE_GANG_FENG_YING_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.FENG_HUO_YING_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LAN_FENG_SUN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YUMAOGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ERZHUANYUMAOGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SANZHUANYUMAOGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.KONGSUOGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JIEDANGUGUCHONGSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZIYAOJIEXINGBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZIXIAOJIEBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUANYUQINGBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XUNJIEJINBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BAO_SPAWN_EGG.get());
			// Five holders prefixed XIAO, placed here rather than beside the XIAO eggs at the top
			// of this branch. Their slots follow this line order only.
			tabData.accept(VeldeniaModItems.XIAO_BING_PO_LONG_WEN_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_HAN_YUAN_BING_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_BING_LIN_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_XUAN_SHUANG_BING_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_BING_JIAO_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHIZHUOGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JISHIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHIFANG_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHIBIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YANSHANGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_BAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_XUNJIEJINBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_CHUANYUQINGBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_ZIXIAOJIEBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_ZIYAOJIEXINGBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHI_KONG_ZHEN_YU_MANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHOU_SHI_LING_RAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SU_HUI_SHE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.KE_WEN_SHE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHI_YING_SHE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YINYANGSHENGSIHE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XUEYINGXIONGHE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LINGBOHE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.FENGYUN_HE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.QILIU_HE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.QIANLIANGUICHENLU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LIANDINGJIELU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LIANCHENLU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.RONGWENLU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LU_SPAWN_EGG.get());
			// Last entry of the spawn-egg branch. Nothing is added to any other vanilla tab after
			// the three branches above.
			tabData.accept(VeldeniaModItems.MAOMIN_SPAWN_EGG.get());
		}
	}
}
