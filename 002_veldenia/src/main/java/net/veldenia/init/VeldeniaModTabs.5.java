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
 * Auto-subscription on the mod bus happens only on the client. The tabs themselves come from
 * REGISTRY, which adds nothing until it is registered with the mod event bus.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
	/**
	 * The namespace must match the modid above. Each tab's id and its "item_group.veldenia.<id>"
	 * translation key are built from it, and the lang file must use the same key.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");
	/**
	 * The builder supplier runs only when the registry fires. So the .get() calls inside it, and
	 * in the icon and item lambdas, resolve holders that are already filled by then.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ZHI_WU = REGISTRY.register("zhi_wu",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.zhi_wu")).icon(() -> new ItemStack(VeldeniaModBlocks.GU_CAI_YUE_LAN_HUA.get())).displayItems((parameters, tabData) -> {
				// Entries appear in the tab in the order they are accepted. asItem() gives the
				// block's item form. A block with no item form yields an empty stack, and the tab
				// builder rejects it with an exception.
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
				tabData.accept(VeldeniaModBlocks.NILVHUA.get().asItem());
			}).withTabsBefore(GGUCAI.getId()).build());
	/**
	 * These entries are items, so they are accepted directly without asItem(). An item may appear
	 * in several tabs, but only once within a tab: the tab builder throws when the same stack is
	 * accepted twice.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GU_CAI_CHONG_ZI = REGISTRY.register("gu_cai_chong_zi",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.gu_cai_chong_zi")).icon(() -> new ItemStack(VeldeniaModItems.CUI_FU_HUA_CHONG_ZI.get())).displayItems((parameters, tabData) -> {
				// The icon item is listed first here as well, so the tab opens on the item shown
				// on its icon.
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
				tabData.accept(VeldeniaModItems.NINLVHUA.get());
			}).withTabsBefore(ZHI_WU.getId()).build());
	/**
	 * The registry name "ffuangkuai" also forms the translation key. Renaming one without the
	 * other leaves the title showing the raw key.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FFUANGKUAI = REGISTRY.register("ffuangkuai",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.ffuangkuai")).icon(() -> new ItemStack(VeldeniaModBlocks.FANGKUAIYUANSHIYUANKUANG.get())).displayItems((parameters, tabData) -> {
				// The builder runs this lambda again whenever the tab contents are rebuilt, so
				// every listed block must exist by then. Each SHENCENGDILAOMEN_n entry is a
				// separate block. The paired names such as _1 with _11 and _2 with _22 are
				// different registrations, so neither duplicates the other.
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
				tabData.accept(VeldeniaModBlocks.NEIYOUQIANKUAIFANGKUAI.get().asItem());
			}).withTabsBefore(GU_CAI_CHONG_ZI.getId()).build());
}
