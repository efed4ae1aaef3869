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
 * Registers the mod's creative mode tabs.
 * The "sha zhao gu juan" tab lists its display items and is placed after the GU_FANG tab.
 */
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
	/**
	 * Tabs declared here exist only once this register is attached to the mod event bus. Until
	 * then the holders below cannot be resolved.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY =
			DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");
	/**
	 * The builder supplier runs during registration, not at class load. The item get() calls
	 * inside the icon and display lambdas run later still, once the items are registered.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SHA_ZHAO_GU_JUAN =
			REGISTRY.register("sha_zhao_gu_juan", () ->
					CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.sha_zhao_gu_juan"))
							.icon(() -> new ItemStack(VeldeniaModItems.RONGYAOWUQIANGGUJUAN.get()))
							.displayItems((parameters, tabData) -> {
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
								tabData.accept(VeldeniaModItems.CAN_POJIANDUANSHANHEGUJUAN.get());
							}).withTabsBefore(GU_FANG.getId()).build());
}
