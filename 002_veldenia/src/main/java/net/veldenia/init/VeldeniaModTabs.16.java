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
 * Registers the creative tabs of this mod. Tab order is a chain in which each tab names the tab it
 * follows: XING_DAO follows SHUI_DAO, then come YING_DAO, XUE_DAO, YUN_DAO, TOU_DAO and XIN_DAO.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = { Dist.CLIENT })
public class VeldeniaModTabs {
	// The holders below bind only once this register is attached to the mod event bus. Until then,
	// their get() cannot resolve a tab.
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");
	// The supplier, icon and item list all run lazily, so the item holders are read only after
	// items are registered. Calling get() on them while this class loads would fail because they
	// are not yet bound. The title key must exist in the language files, or the raw key is shown.
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> XING_DAO = REGISTRY.register("xing_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.xing_dao")).icon(() -> new ItemStack(VeldeniaModItems.LIANG_XING_HUI_YING_GU.get())).displayItems((parameters, tabData) -> {
				// Accept order is display order. Each WEI_LIAN_HUA_ or WEILIANHUA entry sits
				// directly before its counterpart without that prefix, so keep the pairs together
				// when adding items. An item may be accepted only once per tab, because the
				// vanilla display builder throws on a duplicate stack.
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
				// This group breaks the pairing: its three variants come first and the prefixed
				// entry follows them.
				tabData.accept(VeldeniaModItems.XING_MEN_ZI_GU.get());
				tabData.accept(VeldeniaModItems.XING_MEN_GU.get());
				tabData.accept(VeldeniaModItems.XING_MEN_MU_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XING_MEN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_WU_XING_LIAN_ZHU_GU.get());
				tabData.accept(VeldeniaModItems.WU_XING_LIAN_ZHU_GU.get());
			}).withSearchBar().withTabsBefore(SHUI_DAO.getId()).build());
	// YING_DAO is placed after XING_DAO through withTabsBefore. getId() is known from the moment
	// of registration, so the earlier tab need not be built yet. The holder passed there must be
	// declared above, because Java rejects a simple-name forward reference to a static field, even
	// inside a lambda in its initializer.
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> YING_DAO = REGISTRY.register("ying_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.ying_dao")).icon(() -> new ItemStack(VeldeniaModItems.YOU_YING_SUI_XING_GU.get())).displayItems((parameters, tabData) -> {
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YOU_YING_SUI_XING_GU.get());
				tabData.accept(VeldeniaModItems.YOU_YING_SUI_XING_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUADIEYINGGU.get());
				tabData.accept(VeldeniaModItems.DIEYINGGU.get());
			}).withSearchBar().withTabsBefore(XING_DAO.getId()).build());
	// The icon and the list read the same holders, so removing XIE_LU_GU_5 from the items also
	// breaks this icon.
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> XUE_DAO = REGISTRY.register("xue_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.xue_dao")).icon(() -> new ItemStack(VeldeniaModItems.XIE_LU_GU_5.get())).displayItems((parameters, tabData) -> {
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
				tabData.accept(VeldeniaModItems.XUE_MU_TIAN_HUA_GU.get());
			}).withSearchBar().withTabsBefore(YING_DAO.getId()).build());
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> YUN_DAO = REGISTRY.register("yun_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.yun_dao")).icon(() -> new ItemStack(VeldeniaModItems.BAI_YUN_GU.get())).displayItems((parameters, tabData) -> {
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_BAI_YUN_GU.get());
				tabData.accept(VeldeniaModItems.BAI_YUN_GU.get());
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YIN_YUN_GU.get());
				tabData.accept(VeldeniaModItems.YIN_YUN_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUATENGYUNGU.get());
				tabData.accept(VeldeniaModItems.TENGYUNGU.get());
			}).withSearchBar().withTabsBefore(XUE_DAO.getId()).build());
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TOU_DAO = REGISTRY.register("tou_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.tou_dao")).icon(() -> new ItemStack(VeldeniaModItems.QIANG_QU_GU.get())).displayItems((parameters, tabData) -> {
				tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_QIANG_QU_GU.get());
				tabData.accept(VeldeniaModItems.QIANG_QU_GU.get());
				tabData.accept(VeldeniaModItems.WEILIANHUAFUDICHOUXINGU.get());
				tabData.accept(VeldeniaModItems.FUDICHOUXINGU.get());
			}).withSearchBar().withTabsBefore(YUN_DAO.getId()).build());
	// XIN_DAO ends the chain. A new tab should pass XIN_DAO.getId() to withTabsBefore and be
	// declared below it.
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> XIN_DAO = REGISTRY.register("xin_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.xin_dao")).icon(() -> new ItemStack(VeldeniaModItems.SHUCHONG.get())).displayItems((parameters, tabData) -> {
				tabData.accept(VeldeniaModItems.WEILIANHUASHUCHONG.get());
				tabData.accept(VeldeniaModItems.SHUCHONG.get());
			}).withSearchBar().withTabsBefore(TOU_DAO.getId()).build());
}
