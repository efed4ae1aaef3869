package net.veldenia.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/*
 * Registers the creative mode tabs for the shi, tian, tu, yue and shui dao groups,
 * each with its title, icon, item list and tab order.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
    /**
     * Each tab below is only a deferred entry under the "veldenia" namespace. It reaches the game
     * only once this register is attached to the mod event bus, and calling get() on one of its
     * holders before that registration has run fails.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");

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
                        // Entries come in pairs, each WEI_LIAN_HUA-prefixed item directly before
                        // its counterpart. The order of accept calls is the order shown in the
                        // tab, so new items should be inserted as a whole pair to keep that
                        // pattern.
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
                        // JIUYANJIUCHONG is also this tab's icon, so the icon shows an item the
                        // tab really lists. Removing it here would leave the icon pointing at an
                        // item the tab does not contain.
                        tabData.accept(VeldeniaModItems.JIUYANJIUCHONG.get());
                    })
                    .withSearchBar()
                    .withTabsBefore(VeldeniaModTabs.NU_DAO.getId())
                    .build());

    /**
     * TIAN_DAO sorts right after SHI_DAO. Its six entries are three pairs, and the last one,
     * BAINIANSHOUGU, doubles as the icon.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TIAN_DAO = REGISTRY.register("tian_dao",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("item_group.veldenia.tian_dao"))
                    .icon(() -> new ItemStack(VeldeniaModItems.BAINIANSHOUGU.get()))
                    .displayItems((parameters, tabData) -> {
                        // --- 蛊虫 ---
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HU_SHOU_GU.get());
                        tabData.accept(VeldeniaModItems.SHOU_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHI_NIAN_SHOU_GU.get());
                        tabData.accept(VeldeniaModItems.SHI_NIAN_SHOU_GU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUABAINIANSHOUGU.get());
                        // BAINIANSHOUGU is also this tab's icon.
                        tabData.accept(VeldeniaModItems.BAINIANSHOUGU.get());
                    })
                    .withSearchBar()
                    .withTabsBefore(VeldeniaModTabs.SHI_DAO.getId())
                    .build());

    /**
     * TU_DAO sorts right after TIAN_DAO and holds 30 entries, or 15 pairs.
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
                        // TU_QIANG_GU is also this tab's icon.
                        tabData.accept(VeldeniaModItems.TU_QIANG_GU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUATUPIGU.get());
                        tabData.accept(VeldeniaModItems.TUPIGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUACHUNNIGU.get());
                        tabData.accept(VeldeniaModItems.CHUNNIGU.get());
                        // This pair matches by position even though the two names end differently.
                        tabData.accept(VeldeniaModItems.WEILIANHUAHUACHUNNI.get());
                        tabData.accept(VeldeniaModItems.HUACHUNNIGU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_TU_BA_WANG_GU.get());
                        tabData.accept(VeldeniaModItems.TU_BA_WANG_GU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAFEISHAZOUSHIGU.get());
                        tabData.accept(VeldeniaModItems.FEISHAZOUSHIGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAZUANSHIGU.get());
                        tabData.accept(VeldeniaModItems.ZUANSHIGU.get());
                    })
                    .withSearchBar()
                    .withTabsBefore(VeldeniaModTabs.TIAN_DAO.getId())
                    .build());

    /**
     * YUE_DAO sorts right after TU_DAO and holds 32 entries, or 16 pairs.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> YUE_DAO = REGISTRY.register("yue_dao",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("item_group.veldenia.yue_dao"))
                    .icon(() -> new ItemStack(VeldeniaModItems.YUEYINGGU.get()))
                    .displayItems((parameters, tabData) -> {
                        // --- 蛊虫 ---
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_YUE_GUANG_GU.get());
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
                        // This pair also matches by position: the first name lacks the trailing GU
                        // that its counterpart has.
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HUAN_YING_YUE.get());
                        tabData.accept(VeldeniaModItems.HUAN_YING_YUE_GU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAYUEYINGU.get());
                        // YUEYINGGU is also this tab's icon.
                        tabData.accept(VeldeniaModItems.YUEYINGGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAHUANYUEGU.get());
                        // The pairing is positional here too, since the two names differ in more
                        // than the prefix.
                        tabData.accept(VeldeniaModItems.HUAHUANYUEGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUATUNYUEGU.get());
                        tabData.accept(VeldeniaModItems.TUNYUEGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUAJINGYUEGU.get());
                        tabData.accept(VeldeniaModItems.JINGYUEGU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUASHUIYUEGU.get());
                        tabData.accept(VeldeniaModItems.SHUIYUEGU.get());
                    })
                    .withSearchBar()
                    .withTabsBefore(VeldeniaModTabs.TU_DAO.getId())
                    .build());

    /**
     * SHUI_DAO sorts right after YUE_DAO and is the largest tab here: 78 entries, or 39 pairs.
     * Adding the same item twice to one tab makes the vanilla display builder throw while the tab
     * contents are built, so each item should appear only once here.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SHUI_DAO = REGISTRY.register("shui_dao",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("item_group.veldenia.shui_dao"))
                    .icon(() -> new ItemStack(VeldeniaModItems.SHUIPUGU.get()))
                    .displayItems((parameters, tabData) -> {
                        // --- 蛊虫 ---
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_JIAN_GU.get());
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
                        // This pair, like the others, is matched by position rather than by name.
                        tabData.accept(VeldeniaModItems.WELIANHUASHISHENGU.get());
                        tabData.accept(VeldeniaModItems.SHUISHENGU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_HONG_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.HONG_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_LIAN_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_LIAN_GU.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_XUE_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.XUE_SHUI_GU.get());
                        // SHUI_JIA_GU_4 is a separate holder from SHUI_JIA_GU, so listing both
                        // does not count as a duplicate.
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_JIA_GU_4.get());
                        tabData.accept(VeldeniaModItems.SHUI_JIA_GU_4.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_HU_GU.get());
                        tabData.accept(VeldeniaModItems.SHUI_HU_GU.get());
                        tabData.accept(VeldeniaModItems.WEILIANHUASHUIPUGU.get());
                        // SHUIPUGU is also this tab's icon.
                        tabData.accept(VeldeniaModItems.SHUIPUGU.get());
                        // SHUI_LONG_GU_4 and SHUI_HU_GU_5 are their own holders, distinct from
                        // SHUI_LONG_GU and SHUI_HU_GU listed above.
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
                        // SHUI_JIA_GU_5 is a third distinct holder next to SHUI_JIA_GU and
                        // SHUI_JIA_GU_4.
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_SHUI_JIA_GU_5.get());
                        tabData.accept(VeldeniaModItems.SHUI_JIA_GU_5.get());
                        tabData.accept(VeldeniaModItems.WEI_LIAN_HUA_CHUAN_SHUI_GU.get());
                        tabData.accept(VeldeniaModItems.CHUAN_SHUI_GU.get());
                    })
                    .withSearchBar()
                    .withTabsBefore(VeldeniaModTabs.YUE_DAO.getId())
                    .build());
}
