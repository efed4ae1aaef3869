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
 * This class is subscribed to the mod event bus on the physical client only. The tab holders below
 * are plain static fields, so they exist on both sides whatever this annotation says.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
	/**
	 * Tabs declared here only become real once this register is attached to the mod event bus.
	 * Each tab ID is this namespace plus the name, for example "veldenia:li_dao".
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");
	/**
	 * The builder lambda runs only when the registry fires, after items are registered, so the
	 * item .get() calls inside it are safe. The ZHOU_DAO reference is also read then, so it does
	 * not matter where that field is declared. withTabsBefore only needs the ID, so this tab sorts
	 * after ZHOU_DAO in the creative menu.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> LI_DAO = REGISTRY.register("li_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.li_dao"))
					.icon(() -> new ItemStack(VeldeniaModItems.JIE_LI_GU.get()))
					.displayItems((parameters, tabData) -> {
						// accept order is the order items appear in the tab. Each WEI_LIAN_HUA
						// entry sits directly before its matching item, so new pairs should keep
						// that layout. Adding the same item twice to one tab makes vanilla throw
						// when the tab contents are built.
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
						// This item is also the tab icon, so renaming or removing it means
						// updating the icon supplier too.
						tabData.accept(VeldeniaModItems.JIE_LI_GU.get());
						tabData.accept(VeldeniaModItems.WEILIANHUASHIJUNZHILIGU.get());
						tabData.accept(VeldeniaModItems.SHIJUNZHILIGU.get());
					}).withSearchBar().withTabsBefore(VeldeniaModTabs.ZHOU_DAO.getId()).build());
	/**
	 * This tab chains after LI_DAO through withTabsBefore, giving the order ZHOU_DAO, LI_DAO,
	 * MU_DAO. A new tab can be inserted by pointing it at the ID of the tab it should follow.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MU_DAO = REGISTRY.register("mu_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.mu_dao"))
					.icon(() -> new ItemStack(VeldeniaModItems.TIANYUANBAOWANGLIAN.get()))
					.displayItems((parameters, tabData) -> {
						// This list follows the same WEI_LIAN_HUA-then-item pairing and display
						// order as the LI_DAO list. It is rebuilt each time the creative menu asks
						// for the contents, so it must not depend on state that changes between
						// calls.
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
						// The final item doubles as this tab's icon. Both references must change
						// together.
						tabData.accept(VeldeniaModItems.TIANYUANBAOWANGLIAN.get());
					}).withSearchBar().withTabsBefore(LI_DAO.getId()).build());
}
