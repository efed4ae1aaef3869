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
 * Subscribes this class to the mod event bus on the physical client only. The static holders below
 * are still created whenever the class is first loaded, on either side.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
   /**
    * Every tab in this class shares this register under the "veldenia" namespace. None of them
    * exist until REGISTRY is attached to the mod event bus.
    */
   public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");
   /**
    * Tab suppliers are lazy and run during creative-tab registration, so every item holder and tab
    * id used inside is resolved then, not at class load. The registry id becomes
    * "veldenia:bian_hua_dao".
    */
   public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BIAN_HUA_DAO = REGISTRY.register("bian_hua_dao", () -> CreativeModeTab.builder()
      .title(Component.translatable("item_group.veldenia.bian_hua_dao"))
      .icon(() -> new ItemStack((ItemLike)VeldeniaModItems.BINGWENSHIGU.get()))
      .displayItems((parameters, tabData) -> {
         // Display order is the order of accept calls. Adding the same item twice to this tab
         // makes the vanilla builder throw when the contents are built, so each item may appear
         // only once. Each accept(ItemLike) adds a single-count stack that shows both in this tab
         // and in search.
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_SHOU_PI_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.SHOU_PI_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_YU_LIN_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.YU_LIN_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_HEI_ZONG_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.HEI_ZONG_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_LIN_JIA_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.LIN_JIA_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_YIN_LIN_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.YIN_LIN_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_BEI_JIA_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.BEI_JIA_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_HU_YAO_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.HU_YAO_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAHUPIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.HUPIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAYUBAIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.BAIYUGU_2.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_JIAO_WEI_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.JIAO_WEI_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_CHONG_ZHI_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.CHONG_ZHI_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_DI_XIONG_ZHUA_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.DI_XIONG_ZHUA_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_MAO_JIANG_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.MAO_JIANG_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_GANG_ZONG_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.GANG_ZONG_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_YANG_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.YANG_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_YIN_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.YIN_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_YIN_YANG_ZHUAN_SHEN_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.YIN_YANG_ZHUAN_SHEN_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.LIAN_HU_GU_4.get());
         tabData.accept((ItemLike)VeldeniaModItems.LING_HU_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAXUANWUZHONGQU.get());
         tabData.accept((ItemLike)VeldeniaModItems.XUANWUZHONGQU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUALIEHUOXIONGQU.get());
         tabData.accept((ItemLike)VeldeniaModItems.LIEHUOXIONGQU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAYINGYANGGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.YINGYANGGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAYANCHIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.YANCHIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUATIAOJIANGGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.TIAOJIANGGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAYUNFENGKUIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.YUNFENGKUIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUASHUIXIANGJIAGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.SHUIXIANGJIA.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANSHILONGQUNGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.SHILONGQUNJIAGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAYUNSHOUXUEGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.YUNSHOUXUEGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_LIE_ZHUA_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.LIE_ZHUA_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_LING_HU_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_LIAN_HU_GU_4.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUABINGWENSHI.get());
         tabData.accept((ItemLike)VeldeniaModItems.BINGWENSHIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUADIKUISHI.get());
         tabData.accept((ItemLike)VeldeniaModItems.DIKUISHI.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAMENGYANSHI.get());
         tabData.accept((ItemLike)VeldeniaModItems.MENGYANSHI.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUATIANMOSHI.get());
         tabData.accept((ItemLike)VeldeniaModItems.TIANMOSHI.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAXIULUOSHI.get());
         tabData.accept((ItemLike)VeldeniaModItems.XIULUOSHIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAXUEGUISHIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.XUEGUISHI.get());
      })
      .withSearchBar()
      .withTabsBefore(new ResourceLocation[]{VeldeniaModTabs.MU_DAO.getId()})
      .build());
   public static final DeferredHolder<CreativeModeTab, CreativeModeTab> JIN_DAO = REGISTRY.register("jin_dao", () -> CreativeModeTab.builder()
      .title(Component.translatable("item_group.veldenia.jin_dao"))
      .icon(() -> new ItemStack((ItemLike)VeldeniaModItems.HUANGJINJIAGU.get()))
      .displayItems((parameters, tabData) -> {
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAQINGTONGGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.QINGTONGGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_TONG_PI_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.TONG_PI_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_TIE_PI_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.T_TIE_PI_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_JIN_ZHEN_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.JIN_ZHEN_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUASHENGTIEGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.SHENGTIEGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_TONG_PI_GU_2.get());
         tabData.accept((ItemLike)VeldeniaModItems.TONG_PI_GU_2.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_TIE_PI_GU_2.get());
         tabData.accept((ItemLike)VeldeniaModItems.TIE_PI_GU_2.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_JU_CHI_JIN_WU_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.JU_CHI_JIN_WU_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_JIN_JING_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.JIN_JING_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_TONG_PI_GUSANZHUAN.get());
         tabData.accept((ItemLike)VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_TIE_PI_GU_3.get());
         tabData.accept((ItemLike)VeldeniaModItems.TIE_PI_GU_3.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAJINFEIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.JINFEIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_HUN_JIN_GUN_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.HUN_JIN_GUN_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAJINGTIEGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.JINGTIEGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAGUTONGPIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.GUTONGPIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUJINGTIEPIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.JINGTIEPIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAGUANGJINGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.GANJINGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAJINXIAGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.JINXIAGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAJINLVYIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.JINLVYIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUAJINSHANYINSHANGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.JINSHANYINSHANGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAJINZHONGGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.JINZHONGGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAJINFENGSONGSHUANGGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.JINFENGSONGSHUANGGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAJINLONGGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.JINLONGGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAHUANGJINGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.HUANGJINGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_DIAN_JIN_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.DIAN_JIN_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_TIE_SHOU_QIN_NA_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.TIE_SHOU_QIN_NA_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEI_LIAN_HUA_NU_MU_JIN_GANG_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.NU_MU_JIN_GANG_GU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAHUANGJINJIGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.HUANGJINJIAGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.WEILIANHUAJINTANGGU.get());
         tabData.accept((ItemLike)VeldeniaModItems.JINTANGGU.get());
      })
      .withSearchBar()
      .withTabsBefore(new ResourceLocation[]{BIAN_HUA_DAO.getId()})
      .build());
}
