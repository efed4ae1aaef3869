package net.veldenia.init;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

// Adds the mod's items and blocks to the vanilla creative mode tabs.
@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
	/**
	 * Registered by the annotation on the class: it listens on the mod event bus and only on the
	 * client, so a dedicated server never loads this handler. The event fires separately for each
	 * creative tab being built, and each call adds entries only to the tab named in that event.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The keys are compared with == rather than equals. This works because vanilla resource
		// keys are interned, so the CreativeModeTabs constant is the same instance the event
		// reports. Any tab not matched below falls through and receives nothing from this mod.
		if (tabData.getTabKey() == CreativeModeTabs.COMBAT) {
			// The .get() calls resolve the registered items only now, while the tab is being
			// built, which happens after registration has finished. Resolving them earlier, such
			// as in a static initializer, would fail because the holders are not yet bound.
			tabData.accept(VeldeniaModItems.WWUPIN.get());
			tabData.accept(VeldeniaModItems.SHENG_ZHUAN.get());
			tabData.accept(VeldeniaModItems.SHENG_JIE.get());
			tabData.accept(VeldeniaModItems.YD.get());
			tabData.accept(VeldeniaModItems.JJIANSHOU.get());
			tabData.accept(VeldeniaModItems.JINLVYI_CHESTPLATE.get());
			tabData.accept(VeldeniaModItems.JIA.get());
			tabData.accept(VeldeniaModItems.DING.get());
			tabData.accept(VeldeniaModItems.SCCD.get());
			tabData.accept(VeldeniaModItems.QU_XIE_DAO.get());
			tabData.accept(VeldeniaModItems.JJIANZ.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
			// Tabs hold items, not blocks, so the block goes in through its item form. That form
			// exists only if a block item was registered for this block.
			tabData.accept(VeldeniaModBlocks.PAI_MAI_HANG_TAI_ZI.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			// Every spawn egg meant to show in the vanilla spawn egg tab must be listed here. An
			// egg that is registered but not accepted here will not appear in that tab.
			tabData.accept(VeldeniaModItems.XIAO_DIAN_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_HAO_DIAN_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_LEI_DIAN_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_LEI_GUAN_TOU_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_HUO_XIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_HUO_YAN_XIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_LIE_YAN_XIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_LIAO_YUAN_HUO_XIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_HU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_JIN_FENG_HU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_JIN_REN_WANG_HU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_XIONG_SHA_BAI_HU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_BIAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_SHUI_LING_YANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_BI_SHUI_LING_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_YUAN_YUE_LING_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_CANG_YUE_LING_JUN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_HONG_TAO_FU_HAI_LING_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_TU_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_YAN_XU_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_YAO_YA_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_YUE_AO_YAN_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_SHAN_MAI_DI_YAN_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BAI_SHI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HEI_SHI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HUA_SHI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LONG_WAN_QU_QU_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.MAN_LI_TIAN_NIU_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHOU_PI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.TIE_PI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHI_PI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YU_PI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.TONG_PI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JIU_CHONG_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHUI_JIAN_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HUOYOUGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIONGLIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZONG_XIONG_BEN_LI_GUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHOUPIFEICHONGGU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIWANGGU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAOGUANGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HUO_YI_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHANGUANGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.QINGFENGLUNGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHUIGUANGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.QIGAIESHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.GGONGBEIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.QINGREGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZILIGENGSHENGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DUCIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.AIBIELI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YOUYINGSUIXINGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHUANGQIAOHUOLUGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BINGRENGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HEIZONGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DANQIAOHUOLUGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BINGJIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUNYUGUSHSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DAOGUANGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.FENSHENGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.GANGZONGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.GUANGHONGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HENGCHONGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHIZHUANGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JIANGUANGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CANFENGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JUNMACHILIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHIGUIFULIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.QINGNIULAOLIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LEIYIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LONGJUANFENGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LUOXUANSHUIJIANGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.RRONGYANBAOLIEGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHALEIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHUIBIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHUIJIAGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.TUQIANGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XXIEKUANGZHENFENGSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XXULIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.NV_GU_XIU_1_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.NV_GU_XIU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BEIYUANNVGUXIU_1_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BEIYUANNVGUXIU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHONGZHOUNVGUSHI_1_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHONGZHOUNVGUSHI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIMONVGUSHI_2_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIMONVGUSHI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DONGHAINVGUSHI_2_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.NAN_GU_XIU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BEIYUANNANGUXIU_1_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BEIYUANNANGUXIU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.NAN_GU_XIU_1_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHONGZHOUNANGUXIU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHONGZHOUNANGUXIU_1_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIMONANGUSHI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIMONANGUSHI_2_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DONGHAINANGUSHI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DONGHAINANGUSHI_2_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DONGHAINVGUSHI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DIAN_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.TU_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HUI_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HAO_DIAN_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LEI_DIAN_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LEI_GUAN_TOU_LANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DILAOLEIGUANTOULANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DIAN_XIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HUI_XIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HONG_XIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HUOYANXIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LIEYANXIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LIAOYUANHUOXIONG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LIAOYUANHUOXIONGDILAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JINFENGHU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JINRENWANGHU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIONGSHABAIHU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BIAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JIANG_SHI_GU_XIU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JIANGSHIGUXIUSIZHUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHUILINGYANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BISHUILING_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YUANYUELIN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CANGYUELINGJUN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HHONGTAOFUHAILING_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.TU_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YAN_XU_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YAO_YA_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YUE_AO_YAN_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHAN_MAI_DI_YAN_QUAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.DILAOJIEJIE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BAI_XIANG_XIAN_SHE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XUE_HE_MANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BAI_GU_CHE_LUN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUANGCHENGZHIGUANGFANREN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUSHIYIJIJIESHAOSHITI_1_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUSHIYIJIJIESHAO_2_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUSHIYIJIJIESHAO_3_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUSHIYIJIJIESHAO_4_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUSHIYIJIJIESHAO_5_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.GONG_BING_YI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XING_JUN_YI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JIANG_JUN_YI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.WANG_YI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YAN_WU_CHANG_GU_XIU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.NANJIANGNANJUMIN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.NANJIANGNVJUMIN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YAN_WU_CHANG_GU_XIU_2_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YAN_WU_CHANG_GU_XIU_3_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BING_PO_LONG_WEN_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.HAN_YUAN_BING_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XUAN_SHUANG_BING_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BING_LIN_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BING_JIAO_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LIUPAITINGZICHUANCHENGZHIGUANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JI_FENG_LVE_YUN_DIAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YAO_GUANG_FENG_SUN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LIE_GANG_FENG_YING_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.FENG_HUO_YING_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LAN_FENG_SUN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YUMAOGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ERZHUANYUMAOGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SANZHUANYUMAOGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.KONGSUOGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JIEDANGUGUCHONGSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZIYAOJIEXINGBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZIXIAOJIEBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.CHUANYUQINGBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XUNJIEJINBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.BAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_BING_PO_LONG_WEN_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_HAN_YUAN_BING_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_BING_LIN_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_XUAN_SHUANG_BING_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_BING_JIAO_SHA_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHIZHUOGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.JISHIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHIFANG_GU_SHI_TI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHIBIGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YANSHANGGUSHITI_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_BAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_XUNJIEJINBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_CHUANYUQINGBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_ZIXIAOJIEBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XIAO_ZIYAOJIEXINGBAO_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHI_KONG_ZHEN_YU_MANG_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.ZHOU_SHI_LING_RAN_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SU_HUI_SHE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.KE_WEN_SHE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.SHI_YING_SHE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.YINYANGSHENGSIHE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.XUEYINGXIONGHE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LINGBOHE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.FENGYUN_HE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.QILIU_HE_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.QIANLIANGUICHENLU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LIANDINGJIELU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LIANCHENLU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.RONGWENLU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.LU_SPAWN_EGG.get());
			tabData.accept(VeldeniaModItems.MAOMIN_SPAWN_EGG.get());
		}
	}
}
