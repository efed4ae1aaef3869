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
 * This class is subscribed only on the physical client. The static tab holders below still
 * initialize whenever the class loads, on either side.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
	/**
	 * Tabs are registered under the "veldenia" namespace, so "shiwu" becomes veldenia:shiwu.
	 * Nothing here is registered until this register is attached to the mod event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");

	/**
	 * Silences removal warnings raised by builder calls in this chain.
	 */
	@SuppressWarnings("removal")
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SHIWU = REGISTRY.register("shiwu",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.shiwu")).icon(() -> new ItemStack(VeldeniaModItems.MI_FAN.get())).displayItems((parameters, tabData) -> {
				// The accept order is the display order in the tab. Vanilla rejects the same stack
				// being accepted twice in one tab, so each item may appear only once per list.
				tabData.accept(VeldeniaModItems.MI_FAN.get());
				tabData.accept(VeldeniaModItems.JIU.get());
				tabData.accept(VeldeniaModItems.SUAN_JIU.get());
				tabData.accept(VeldeniaModItems.TIAN_JIU.get());
				tabData.accept(VeldeniaModItems.KUJIU.get());
				tabData.accept(VeldeniaModItems.LLAJIU.get());
				tabData.accept(VeldeniaModItems.SHENGJIJIU.get());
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
		   * REN_DAO is ordered after SHIWU, and QI_DAO after REN_DAO. Together they form a chain
		   * that keeps these tabs adjacent in this sequence.
		   */
		  @SuppressWarnings("removal")
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> REN_DAO = REGISTRY.register("ren_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.ren_dao")).icon(() -> new ItemStack(VeldeniaModItems.YIZHUANRENDAOXIWANGGU.get())).displayItems((parameters, tabData) -> {
				// Entries are mostly in pairs: a WEI_LIAN variant followed by the item without the
				// prefix. The HUANG_JIN pair below is in the reverse order.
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
				tabData.accept(VeldeniaModItems.YU_SHU_GU.get());
      }).withSearchBar().withTabsBefore(SHIWU.getId()).build());
		  				@SuppressWarnings("removal")
				public static final DeferredHolder<CreativeModeTab, CreativeModeTab> QI_DAO = REGISTRY.register("qi_dao",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.qi_dao")).icon(() -> new ItemStack(VeldeniaModItems.HU_GU.get())).displayItems((parameters, tabData) -> {
				// The list is again in WEI_LIAN-first pairs. Some pairs end in numeric suffixes
				// (_2 to _5), and a few identifiers break the naming pattern; they must match the
				// item fields exactly as declared.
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
				tabData.accept(VeldeniaModItems.SHENGQIGU.get());
      }).withSearchBar().withTabsBefore(REN_DAO.getId()).build());
	}
