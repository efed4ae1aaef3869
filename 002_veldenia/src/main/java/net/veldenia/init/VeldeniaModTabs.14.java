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
 * Holds the creative tabs of the "veldenia" namespace. The annotation hooks static event handlers
 * of this class onto the mod bus, and only on the client. The tabs themselves come from REGISTRY
 * below.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
    /**
     * The tab entries only exist once this register is attached to the mod event bus. Calling
     * get() on one of the holders before then throws.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");
    /**
     * Registered as veldenia:lei_dao, and that is the id the other tabs pass to withTabsBefore.
     * The builder supplier runs at registration time, when every static holder is already
     * assigned, so referring to tabs declared further down is legal. getId() needs only the
     * registered name, not a built tab. withTabsBefore puts this tab after JIAN_DAO, so renaming
     * or dropping a tab named there changes the order of the chain.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> LEI_DAO = REGISTRY.register("lei_dao",
            () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.lei_dao")).icon(() -> new ItemStack((ItemLike) VeldeniaModItems.ZHA_LEI_GU.get())).displayItems((parameters, tabData) -> {
                // Entries come in pairs: the WEI_LIAN_HUA (or WEILIANHUA) holder, then its
                // counterpart. The cast picks the accept(ItemLike) overload, which adds a stack of
                // one. Accepting the same item twice in one tab makes the contents build throw, so
                // each holder must appear once.
                tabData.accept((ItemLike) VeldeniaModItems.WEILIANHUADIANLIUGU.get());
                tabData.accept((ItemLike) VeldeniaModItems.DIANLIUGU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEILIANHUADIANJIANGGU.get());
                tabData.accept((ItemLike) VeldeniaModItems.DIANJIANGGU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEILIANHUADIANWANGGU.get());
                tabData.accept((ItemLike) VeldeniaModItems.DIANWANGGU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_DIAN_LIAO_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.DIAN_LIAO_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_LEI_YI_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.LEI_YI_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_ZHA_LEI_GU.get());
                // Also used as this tab's icon. Being the icon does not add it to the contents, so
                // this line is still needed.
                tabData.accept((ItemLike) VeldeniaModItems.ZHA_LEI_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEILIANHUADIANYANGU.get());
                tabData.accept((ItemLike) VeldeniaModItems.DIANYANGU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEILIANHUALEIDUNGU.get());
                tabData.accept((ItemLike) VeldeniaModItems.LEIDUNGU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_DIAN_LIAN_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.DIAN_LIAN_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEILIANHUALEIXIAO.get());
                tabData.accept((ItemLike) VeldeniaModItems.LEIXIAOGU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YIN_LEI_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.YIN_LEI_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YANG_LEI_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.YANG_LEI_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEILIANHUALEICHUIGU.get());
                tabData.accept((ItemLike) VeldeniaModItems.LEICHUIGU.get());
            })

                    .withSearchBar().withTabsBefore(new ResourceLocation[]{VeldeniaModTabs.JIAN_DAO.getId()}).build());
    /**
     * Placed after LEI_DAO through withTabsBefore, so the visible order is JIAN_DAO, LEI_DAO,
     * DAO_DAO, NU_DAO.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DAO_DAO = REGISTRY.register("dao_dao",
            () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.dao_dao")).icon(() -> new ItemStack((ItemLike) VeldeniaModItems.BA_DAO_ZHAN_GU_4.get())).displayItems((parameters, tabData) -> {
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_BA_DAO_ZHAN_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.BA_DAO_ZHAN_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_DAO_GUANG_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.DAO_GUANG_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEILIANHUADANDAOGU.get());
                tabData.accept((ItemLike) VeldeniaModItems.DANDAOGU.get());
                // The _4 and _5 pairs follow the unsuffixed ones rather than sitting beside their
                // bases.
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_BA_DAO_ZHAN_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.BA_DAO_ZHAN_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_BA_DAO_ZHAN_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.BA_DAO_ZHAN_GU_5.get());
            })

                    .withSearchBar().withTabsBefore(new ResourceLocation[]{VeldeniaModTabs.LEI_DAO.getId()}).build());

    /**
     * Placed after DAO_DAO. The list is grouped into sets by suffix: none, _2, _3, _4, _5. Each
     * set ends with its YU_SHOU_LING pair, and the TU_GU set and NU_LI_GU close the list.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> NU_DAO = REGISTRY.register("nu_dao",
            () -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.nu_dao")).icon(() -> new ItemStack((ItemLike) VeldeniaModItems.YU_JUN_GU.get())).displayItems((parameters, tabData) -> {
                // Unsuffixed set. Each set repeats a family of bases, but the order of the bases
                // is not the same from set to set, so a new entry must go where it should appear,
                // not where the pattern suggests.
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_JUN_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_JUN_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_SHOU_XIE_QING.get());
                tabData.accept((ItemLike) VeldeniaModItems.SHOU_XIE_QING.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_LANG_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_LING_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_LING_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_XIONG_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_QUAN_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_QUAN_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_YING_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_YING_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_BAO_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_BAO_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_YU_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_YU_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_JUN_HAO_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.JUN_HAO_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_XIONG_SHOU_YIN_XIE_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.XIONG_SHOU_YIN_XIE_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_SHOU_LING_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_SHOU_LING_GU.get());

                // _2 set. It adds YU_HU, absent from the unsuffixed set, and places the
                // BAI_SHOU_SHI_ROU pair before YU_SHOU_LING.
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_LANG_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_LING_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_LING_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_XIONG_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_QUAN_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_QUAN_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_YING_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_YING_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_BAO_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_BAO_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_HU_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_HU_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_YU_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_YU_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_JUN_HAO_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.JUN_HAO_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_BAI_SHOU_SHI_ROU_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.BAI_SHOU_SHI_ROU_GU.get());

                // Closes the _2 set, as YU_SHOU_LING_GU does for the unsuffixed one.
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_SHOU_LING_GU_2.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_SHOU_LING_GU_2.get());


                // _3 set. Here YU_QUAN comes before YU_LING, unlike in the _2 set.
                // QIAN_SHOU_SHI_XIN takes the place BAI_SHOU_SHI_ROU has in _2.
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_LANG_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_QUAN_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_QUAN_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_LING_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_LING_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_XIONG_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_YING_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_YING_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_YU_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_YU_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_BAO_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_BAO_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_HU_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_HU_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_JUN_HAO_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.JUN_HAO_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_QIAN_SHOU_SHI_XIN_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.QIAN_SHOU_SHI_XIN_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_SHOU_LING_GU_3.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_SHOU_LING_GU_3.get());


                // _4 set. It starts LANG, XIONG, HU, LING, and WAN_SHOU_TUN_JUN comes just before
                // YU_SHOU_LING.
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_LANG_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_XIONG_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_HU_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_HU_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_LING_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_LING_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_QUAN_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_QUAN_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_BAO_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_BAO_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_YU_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_YU_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_YING_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_YING_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_JUN_HAO_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.JUN_HAO_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_WAN_SHOU_TUN_JUN_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WAN_SHOU_TUN_JUN_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_SHOU_LING_GU_4.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_SHOU_LING_GU_4.get());


                // _5 set. The XIONG pair here is YU_XIONG_5, with no _GU, and SHOU_WANG_TUN_JUN
                // comes just before YU_SHOU_LING.
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_LANG_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_LANG_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_XIONG_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_XIONG_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_HU_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_HU_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_LING_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_LING_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_QUAN_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_QUAN_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_YING_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_YING_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_BAO_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_BAO_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_YU_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_YU_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_JUN_HAO_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.JUN_HAO_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_SHOU_WANG_TUN_JUN_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.SHOU_WANG_TUN_JUN_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_YU_SHOU_LING_GU_5.get());
                tabData.accept((ItemLike) VeldeniaModItems.YU_SHOU_LING_GU_5.get());

                // TU_GU pairs carry no numeric suffix. JUN_TUAN_YI_HOU closes this group.
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_LANG_TU_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.LANG_TU_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_XIONG_TU_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.XIONG_TU_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_HU_TU_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.HU_TU_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_LING_TU_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.LING_TU_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_QUAN_TU_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.QUAN_TU_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_JUN_TUAN_YI_HOU_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.JUN_TUAN_YI_HOU_GU.get());

                // Last entry of the tab and of the file's lists.
                tabData.accept((ItemLike) VeldeniaModItems.WEI_LIAN_HUA_NU_LI_GU.get());
                tabData.accept((ItemLike) VeldeniaModItems.NU_LI_GU.get());
            })

                    .withSearchBar().withTabsBefore(new ResourceLocation[]{VeldeniaModTabs.DAO_DAO.getId()}).build());


}
