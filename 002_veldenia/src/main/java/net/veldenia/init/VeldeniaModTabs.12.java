package net.veldenia.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The annotation subscribes this class to mod-bus events on the physical client only. The static
 * fields are still created on either side once the class loads.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
	/**
	 * These tabs appear in the game only once this register has been attached to the mod event
	 * bus. Each name passed to register becomes a "veldenia:" registry id, and that id is the
	 * value the next tab's withTabsBefore depends on.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");
	/**
	 * Every tab names the tab it follows through withTabsBefore. The chain shown runs GUANG_DAO,
	 * FENG_DAO, GU_DAO, BING_XUE_DAO, DU_DAO, LV_DAO, so renaming a registry id or removing a tab
	 * changes the order of every tab after it. These builder suppliers run only when the registry
	 * fires, after all static fields are set. That is why this one can refer to GUANG_DAO and
	 * every later tab can read the holder above it.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FENG_DAO = REGISTRY.register("feng_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.feng_dao")).icon(() -> new ItemStack(VeldeniaModItems.SIZHUANFENGLIGU.get())).displayItems((parameters, tabData) -> {
				// Calls to accept fix the display order inside the tab. Each entry is listed just
				// before its counterpart without the WEI_LIAN_HUA or WEILIANHUA prefix. The game
				// rejects the same item being accepted twice in one tab with an exception, so
				// check for an existing entry before adding one.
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
				tabData.accept(VeldeniaModItems.FENG_BA_WANG_GU.get());
			}).withSearchBar().withTabsBefore(VeldeniaModTabs.GUANG_DAO.getId()).build());
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GU_DAO = REGISTRY.register("gu_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.gu_dao")).icon(() -> new ItemStack(VeldeniaModItems.GUROUTUANYUANGU.get())).displayItems((parameters, tabData) -> {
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
				// Three entries share one base name here, so the pairing of two per item does not
				// hold at this point in the list.
				tabData.accept(VeldeniaModItems.GUROUTUANYUANGUHONG.get());
				tabData.accept(VeldeniaModItems.GUROUTUANYUANGULV.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SONG_GU_GU.get());
				tabData.accept(VeldeniaModItems.SONG_GU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BAI_GU_CHE_LUN_GU.get());
				tabData.accept(VeldeniaModItems.BAI_GU_CHE_LUN_GU.get());
			}).withSearchBar().withTabsBefore(FENG_DAO.getId()).build());
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BING_XUE_DAO = REGISTRY.register("bing_xue_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.bing_xue_dao")).icon(() -> new ItemStack(VeldeniaModItems.MANTIANFEIXUEGU.get())).displayItems((parameters, tabData) -> {
				// In this tab the first pair puts the entry without the prefix first. Every later
				// pair keeps the prefixed-first order.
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
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DU_DAO = REGISTRY.register("du_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.du_dao")).icon(() -> new ItemStack(VeldeniaModItems.BI_KONG_GU.get())).displayItems((parameters, tabData) -> {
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
	 * This is the last tab in the chain. A new tab that should come after it must pass
	 * LV_DAO.getId() to withTabsBefore.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> LV_DAO = REGISTRY.register("lv_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.lv_dao")).icon(() -> new ItemStack(VeldeniaModItems.GONGBEIGU.get())).displayItems((parameters, tabData) -> {
				tabData.accept(VeldeniaModItems.WEILIANHUAGONGBEIGU.get());
				tabData.accept(VeldeniaModItems.GONGBEIGU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_GONG_BEI_GU_3.get());
				tabData.accept(VeldeniaModItems.GONG_BEI_GU_3.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAGONGBEIGUSIZHUAN.get());
				tabData.accept(VeldeniaModItems.GONGBEIGUSIZHUAN.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAGONGBEIGUWUZHUAN.get());
				tabData.accept(VeldeniaModItems.GONGBEIGUWUZHUAN.get());
			}).withSearchBar().withTabsBefore(DU_DAO.getId()).build());
}
