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

/**
 * This annotation only wires static event handlers on the physical client. REGISTRY still has to
 * be registered on the mod event bus on both sides, or none of these tabs will exist.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
	/**
	 * Every tab below is registered under the "veldenia" namespace. For example, "lian_dao"
	 * becomes veldenia:lian_dao, which is the ID other tabs order against.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");
	/**
	 * The builder supplier runs only when the registry fires, so item holders resolve after items
	 * are registered. The icon supplier and the displayItems callback run even later, when the tab
	 * is shown or rebuilt. withTabsBefore is also evaluated inside the supplier, so the holder it
	 * names only needs to exist by then. getId needs just the key, not the built tab.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> LIAN_DAO = REGISTRY.register("lian_dao", () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.lian_dao")).icon(() -> new ItemStack(VeldeniaModItems.QINGSHANZAIGU.get())).displayItems((parameters, tabData) -> {
		// Items appear in the tab in the order they are accepted. Each unrefined "WEI_" entry
		// comes directly before its refined counterpart, so insert new pairs together to keep the
		// layout. The same item must not be accepted twice in one tab, because vanilla's display
		// builder throws an IllegalStateException for a duplicate stack.
		tabData.accept(VeldeniaModItems.WEI_LIANFULIAN_GU.get());
		tabData.accept(VeldeniaModItems.FULIAN_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIANSHENGLIAN_GU.get());
		tabData.accept(VeldeniaModItems.SHENGLIAN_GU.get());
		// The numbered suffixes _2 to _5 run in rising order. Blocks of different item families
		// are interleaved by that number, not grouped by family.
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
		// This item is also the tab icon. If it is removed from the items, the icon supplier above
		// must change too.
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
		// The LU and DING pairs alternate through suffixes 1 to 5. Keep that alternation when
		// adding another tier.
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
		tabData.accept(VeldeniaModItems.QUWUCUNQING_GU.get());
	}).withSearchBar().withTabsBefore(VeldeniaModTabs.JIN_DAO.getId()).build());
	/**
	 * This tab sorts after LIAN_DAO, which sorts after JIN_DAO. Changing any withTabsBefore target
	 * reorders the whole chain.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> YAN_DAO = REGISTRY.register("yan_dao", () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.yan_dao")).icon(() -> new ItemStack(VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get())).displayItems((parameters, tabData) -> {
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HUO_GU.get());
		tabData.accept(VeldeniaModItems.HUO_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HUO_YOU_GU.get());
		tabData.accept(VeldeniaModItems.HUO_YOU_GU.get());
		tabData.accept(VeldeniaModItems.WEI_SHAO_HUA_DAN_QIAO_HUO_TAN_GU.get());
		tabData.accept(VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUANG_QIAO_HUO_LU_GU.get());
		tabData.accept(VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get());
		tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_RONG_YAN_ZHA_LIE_GU.get());
		// RONG_YAN_ZHA_LIE_GU is this tab's icon, so it must stay a registered item.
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
		tabData.accept(VeldeniaModItems.ZHU_HUO_GU.get());
	}).withSearchBar().withTabsBefore(LIAN_DAO.getId()).build());
	/**
	 * This is the last tab in the chain, placed after YAN_DAO. The title key must exist in the
	 * language files, or the raw key string is shown as the tab name.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GUANG_DAO = REGISTRY.register("guang_dao", () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.guang_dao")).icon(() -> new ItemStack(VeldeniaModItems.TAIGUANGGU.get())).displayItems((parameters, tabData) -> {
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
		// TAIGUANGGU doubles as the icon of this tab.
		tabData.accept(VeldeniaModItems.TAIGUANGGU.get());
		tabData.accept(VeldeniaModItems.WEILIANHUAJIANGHERIXIAGU.get());
		tabData.accept(VeldeniaModItems.JIANGHERIXIAGU.get());
	}).withSearchBar().withTabsBefore(YAN_DAO.getId()).build());
}
