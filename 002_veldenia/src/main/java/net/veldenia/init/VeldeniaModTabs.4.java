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

@EventBusSubscriber(modid = "veldenia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VeldeniaModTabs {
	/**
	 * Creative tabs are a synced registry, so the id below lands as "veldenia:ggucai". Server and
	 * client need the same set of tab ids. Entries are created only when the registry event fires,
	 * not when this class loads.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "veldenia");

	/**
	 * The whole builder chain sits in the supplier, so it runs during the creative-tab registry
	 * event, not at static init. That is why XINDE.getId() in withTabsBefore can refer to a field
	 * of this class wherever it is declared. Calling getId() does not resolve XINDE's holder; it
	 * only needs the id. withTabsBefore makes the XINDE tab sort ahead of this one in the creative
	 * menu. Renaming either tab id breaks that link without a compile error.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GGUCAI = REGISTRY.register("ggucai",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.veldenia.ggucai")).icon(() -> new ItemStack((ItemLike) VeldeniaModItems.GUCAIYUANSHI.get())).displayItems((parameters, tabData) -> {
				// This lambda runs each time the tab contents are rebuilt, not once at startup.
				// Keep it free of side effects and of anything costly. The accept calls set the
				// on-screen order exactly, left to right and row by row. Each item should be
				// accepted only once, because the vanilla display builder rejects the same stack
				// added twice. The same item can still appear in other tabs.
				tabData.accept((ItemLike) VeldeniaModItems.GUCAIYUANSHI.get());

				// The blank lines only group the source. They put no gap or separator in the tab,
				// so each group follows straight on from the previous one.
				tabData.accept((ItemLike) VeldeniaModItems.WANSHI.get());
				tabData.accept((ItemLike) VeldeniaModItems.CHI_TIE_DU_SHI.get());
				tabData.accept((ItemLike) VeldeniaModItems.BAIYINDUSHI.get());
				tabData.accept((ItemLike) VeldeniaModItems.HUANJINDUSHI.get());
				tabData.accept((ItemLike) VeldeniaModItems.ZIJINGDUSHI.get());
				tabData.accept((ItemLike) VeldeniaModItems.XINGXINGSHI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WEN_DING_SHI.get());

				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_CHI_LIAN_JIN.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_XUAN_JIN.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_YUE_BAI_HONG_JIN.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_QUAN_YAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get());

				tabData.accept((ItemLike) VeldeniaModItems.GUCAIXIANXUE.get());

				tabData.accept((ItemLike) VeldeniaModItems.LANGYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.QQIANSHOUWANGLANGYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.WAWANSHOUWANGLANGYAN.get());

				// The doubled leading letters in names such as LLANGPI and BBAISHOUWANGLANGPI are
				// the field names as registered. Use them as written when adding or moving entries
				// here.
				tabData.accept((ItemLike) VeldeniaModItems.LLANGPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.BBAISHOUWANGLANGPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.QQIANSHOUWANGLANGPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHANGWANGLANGPI.get());

				tabData.accept((ItemLike) VeldeniaModItems.LANGROU.get());
				tabData.accept((ItemLike) VeldeniaModItems.BAILANGWUROU.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANLANGWANGROU.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANLANGWUROU.get());

				tabData.accept((ItemLike) VeldeniaModItems.BAISHOUWANGYANHU.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUHUWANGYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOUHUWANGYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHUANGHUYAN.get());

				tabData.accept((ItemLike) VeldeniaModItems.BAISHOUWANGHUPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUWANGHUPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOUWANGHUPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHANGHUPI.get());

				tabData.accept((ItemLike) VeldeniaModItems.BAISHOUWANGHUROU.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUWANGHUROU.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOUWANGHUROU.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHANGHUROU.get());

				tabData.accept((ItemLike) VeldeniaModItems.BAISHOUWANGHUGU.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUWANGHUGU.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOUWANGHUGU.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHANGHUGU.get());

				tabData.accept((ItemLike) VeldeniaModItems.BAISHOUWANGHUYA.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUWANGHUYA.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOUWANGHUYA.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHANGHUYA.get());

				tabData.accept((ItemLike) VeldeniaModItems.BAISHOUWANGXIONGYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUWANGXIONGYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOUWANGXIONGYAN.get());

				tabData.accept((ItemLike) VeldeniaModItems.XIONGPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.BAI_SHOUWANGXIONGPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIAN_SHOUWANGXIONGPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WAN_SHOUWANGXIONGPI.get());

				tabData.accept((ItemLike) VeldeniaModItems.LINGYANGYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.BAISHOUWANGLINGYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUWANGLINGYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOULINGYANGYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHUANGLIANGYANGYAN.get());

				tabData.accept((ItemLike) VeldeniaModItems.LINGYANGJIAO.get());
				tabData.accept((ItemLike) VeldeniaModItems.BBAISHOULINGYANGJIAO.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUWANGLINGJIAO.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOUWANGLINGYANGJIAO.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHUANGJIAO.get());

				tabData.accept((ItemLike) VeldeniaModItems.LINGYAOPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.BAISHOUWANGLINGPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUWANGLINGYANGPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOUWANGLINGYANGPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHUANGLINGPI.get());

				tabData.accept((ItemLike) VeldeniaModItems.LINGROU.get());
				tabData.accept((ItemLike) VeldeniaModItems.BAISHOUWANGLINGROU.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUWANGLINGROU.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOUWANGLINGROU.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHUANGLINGROU.get());

				tabData.accept((ItemLike) VeldeniaModItems.QUANROU.get());
				tabData.accept((ItemLike) VeldeniaModItems.BAISHOUQUANROU.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUQUANROUQ.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOUQUANROUW.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHANGQUANROU.get());

				tabData.accept((ItemLike) VeldeniaModItems.QUANPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.BAISHOUQUANPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUQUANPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WAN_SHOUQUANPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHANGQUANPI.get());

				tabData.accept((ItemLike) VeldeniaModItems.QUANYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.BAISHOUQUANYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUQUANYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOUQUANYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHANGQUANYAN.get());

				tabData.accept((ItemLike) VeldeniaModItems.XINZANG.get());
				tabData.accept((ItemLike) VeldeniaModItems.GUCAIKONGQIAO.get());

				// The entries in a run with YI, ER, SAN, SI, WU prefixes are listed in that prefix
				// order. A new entry for such a run belongs inside it, so the run stays together
				// in the tab.
				tabData.accept((ItemLike) VeldeniaModItems.FANRENHUNPO.get());
				tabData.accept((ItemLike) VeldeniaModItems.YIZHUANHUNPO.get());
				tabData.accept((ItemLike) VeldeniaModItems.ERZHUANHUNPO.get());
				tabData.accept((ItemLike) VeldeniaModItems.SANZHUNHUNPO.get());
				tabData.accept((ItemLike) VeldeniaModItems.SIZHUANHUNPO.get());
				tabData.accept((ItemLike) VeldeniaModItems.WUZHUANHUNPO.get());

				tabData.accept((ItemLike) VeldeniaModItems.YUE_LAN_HUA_BAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_XU_YING_HUA_BAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.ZHI_XIN_CAO_GEN.get());
				tabData.accept((ItemLike) VeldeniaModItems.BEN_LEI_SHI.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_LEI_JI_MU.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_LONG_LIN_TU.get());

				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_TIAN_LONG_ZHU.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_KUN_CHOU_TU.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_BING_XIN.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_CHAN_CHU_SHI.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_FU_NI_DONG_TU.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_HE_XI_NI.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_JIN_WU_LIU_JING.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_JU_FENG_SHAN_JIAO.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_LAN_YOU_YU_DI.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_LEI_BING.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_LIU_SHI_HUANG.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_LONG_QI_YA.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_LU_DAN_ZHI.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_QING_ZE_FU_TU.get());

				tabData.accept((ItemLike) VeldeniaModItems.GUCAIBINGJIN.get());
				tabData.accept((ItemLike) VeldeniaModItems.GUCAIYINTU.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_DI_SHA_FEN.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_DIAN_TOU_SHI.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_FAN_HUA_TU.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_LEI_JIN.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_QING_QUAN_TU.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_RUAN_YU_SHA.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_WANG_YOU_SHI.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_WU_GEN_SHUI.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_YOU_SHUI.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_YU_XU_TU.get());
				tabData.accept((ItemLike) VeldeniaModItems.GU_CAI_ZHI_LIN.get());

				tabData.accept((ItemLike) VeldeniaModItems.JIANLIUDEJIESHAOXIN.get());
				tabData.accept((ItemLike) VeldeniaModItems.YEWUHENWEIZHIZUOBIAO.get());
				tabData.accept((ItemLike) VeldeniaModItems.CHUANCHENGZUOBIAODAOJU.get());
				tabData.accept((ItemLike) VeldeniaModItems.YEWUHENHUNPO.get());
				tabData.accept((ItemLike) VeldeniaModItems.GUCAIYIQIFENG.get());
				tabData.accept((ItemLike) VeldeniaModItems.GUCAIWEIFENG.get());
				tabData.accept((ItemLike) VeldeniaModItems.GUCAIKUANGFENG.get());
				tabData.accept((ItemLike) VeldeniaModItems.GUCAIYINFENG.get());
				tabData.accept((ItemLike) VeldeniaModItems.XUELICHUANWEIZHI.get());
				tabData.accept((ItemLike) VeldeniaModItems.CHANCHENGZUOBIAO_2.get());

				// The unsuffixed item comes first, then the _1 to _4 entries in ascending order.
				// The same pattern holds for the SHA_YU_YU_CHI run below.
				tabData.accept((ItemLike) VeldeniaModItems.SHA_YU_YA_CHI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHA_YU_YA_CHI_1.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHA_YU_YA_CHI_2.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHA_YU_YA_CHI_3.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHA_YU_YA_CHI_4.get());

				tabData.accept((ItemLike) VeldeniaModItems.SHA_YU_YU_CHI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHA_YU_YU_CHI_1.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHA_YU_YU_CHI_2.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHA_YU_YU_CHI_3.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHA_YU_YU_CHI_4.get());
				// This entry sits directly after SHA_YU_YU_CHI_4 with no separate group. Moving it
				// changes only where it appears in the tab.
				tabData.accept((ItemLike) VeldeniaModItems.DILAOTONGXINGLING.get());

				// These runs start at _1 rather than at an unsuffixed item. They go up to _5 in
				// ascending order.
				tabData.accept((ItemLike) VeldeniaModItems.YING_YU_1.get());
				tabData.accept((ItemLike) VeldeniaModItems.YING_YU_2.get());
				tabData.accept((ItemLike) VeldeniaModItems.YING_YU_3.get());
				tabData.accept((ItemLike) VeldeniaModItems.YING_YU_4.get());
				tabData.accept((ItemLike) VeldeniaModItems.YING_YU_5.get());

				tabData.accept((ItemLike) VeldeniaModItems.YING_DAN_1.get());
				tabData.accept((ItemLike) VeldeniaModItems.YING_DAN_2.get());
				tabData.accept((ItemLike) VeldeniaModItems.YING_DAN_3.get());
				tabData.accept((ItemLike) VeldeniaModItems.YING_DAN_4.get());
				tabData.accept((ItemLike) VeldeniaModItems.YING_DAN_5.get());

				tabData.accept((ItemLike) VeldeniaModItems.DINGKONGBAOZHU.get());

				// The leather, eye and claw runs here are not split by blank lines. SHIQUZHIZHONG
				// at the end follows the last claw entry directly in the tab.
				tabData.accept((ItemLike) VeldeniaModItems.BAOPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.BAISHOUBAOPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUBAOPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOUBAOPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHUANGBAOPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.BAOYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.BAISHOUBAOYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUWANGBAOYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOUWANGBAOYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHUANGBAOYAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.BAOZHUA.get());
				tabData.accept((ItemLike) VeldeniaModItems.BAOSHAOWANGBAOZHUA.get());
				tabData.accept((ItemLike) VeldeniaModItems.QIANSHOUWANGBAOZHUA.get());
				tabData.accept((ItemLike) VeldeniaModItems.WANSHOUWANGBAOZHUA.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHOUHUANGBAOZHUA.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHIQUZHIZHONG.get());

				tabData.accept((ItemLike) VeldeniaModItems.SHE_YA_1.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHE_YA_2.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHE_YA_3.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHE_YA_4.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHE_YA_5.get());

				tabData.accept((ItemLike) VeldeniaModItems.SHE_DU_1.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHE_DU_2.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHE_DU_3.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHE_DU_4.get());
				tabData.accept((ItemLike) VeldeniaModItems.SHE_DU_5.get());

				// Each of these runs is kept in YI to WU prefix order. Some spell the prefix with
				// an underscore, as in WU_ZHUANJIANQI and ER_ZHUANHANQI, so match each field name
				// exactly.
				tabData.accept((ItemLike) VeldeniaModItems.YIZHUANJIANQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.ERZHUANJIANQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SANZHUANJIANQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SIZHUANJIANQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WU_ZHUANJIANQI.get());

				tabData.accept((ItemLike) VeldeniaModItems.YIZHUANHUOQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.ERZHUANHUOQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SANZHUANHUOQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SIZHUANHUOQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WUZHUANHUOQI.get());

				tabData.accept((ItemLike) VeldeniaModItems.YIZHUANXUEQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.ERZHUANXUEQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SANZHUANXUEQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SIZHUANXUEQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WUZHUANXUEQI.get());

				tabData.accept((ItemLike) VeldeniaModItems.YIZHUANSHUIQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.ERZHUANSHUIQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SANZHUANSHUIQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SIZHUANSHUIQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WUZHUANSHUIQI.get());

				tabData.accept((ItemLike) VeldeniaModItems.YIZHUANYUANQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.ERZHUANYUANQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SANZHUANYUANQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SIZHUANYUANQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WUZHUANYUANQI.get());

				tabData.accept((ItemLike) VeldeniaModItems.YIZHUANLIQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.ERZHUANLIQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SANZHUANLIQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SIZHUANLIQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WUZHUANLIQI.get());

				tabData.accept((ItemLike) VeldeniaModItems.YIZHUANSHENGQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.ERZHUANSHENGQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SANZHUANSHENGQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SIZHUANSHENGQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WUZHUANSHENGQI.get());

				tabData.accept((ItemLike) VeldeniaModItems.YIZHUANJINQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.ERZHUANJINQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SANZHUANJINQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SIZHUANJINQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WUZHUANJINQI.get());

				// These shorter runs list only the prefixes present in the item fields. Each still
				// follows the same ascending prefix order as the five-entry runs above.
				tabData.accept((ItemLike) VeldeniaModItems.YIZHUANFENGQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.ERZHUANFENGQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SANZHUANFENGQI.get());

				tabData.accept((ItemLike) VeldeniaModItems.YIZHUANJINGQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.ERZHUANJINGQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SANZHUANJINGQI.get());

				tabData.accept((ItemLike) VeldeniaModItems.YIZHUANHANQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.ER_ZHUANHANQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.SAN_ZHUANHANQI.get());

				tabData.accept((ItemLike) VeldeniaModItems.SIZHUANYUNQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WUZHUANYUNQI.get());

				tabData.accept((ItemLike) VeldeniaModItems.SIZHUANHUIQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WUZHUANHUIQI.get());

				tabData.accept((ItemLike) VeldeniaModItems.SIZHUANSHAQI.get());
				tabData.accept((ItemLike) VeldeniaModItems.WUZHUANSHAQI.get());

				tabData.accept((ItemLike) VeldeniaModItems.WUZHUANSIQI.get());

				// The unsuffixed item opens the run, followed by _2 to _5. The LUJIAO, LUPI and
				// LUROU runs below use the same numbering.
				tabData.accept((ItemLike) VeldeniaModItems.HEYU.get());
				tabData.accept((ItemLike) VeldeniaModItems.HEYU_2.get());
				tabData.accept((ItemLike) VeldeniaModItems.HEYU_3.get());
				tabData.accept((ItemLike) VeldeniaModItems.HEYU_4.get());
				tabData.accept((ItemLike) VeldeniaModItems.HEYU_5.get());

				tabData.accept((ItemLike) VeldeniaModItems.HEDAN.get());
				tabData.accept((ItemLike) VeldeniaModItems.HEDAN_2.get());
				tabData.accept((ItemLike) VeldeniaModItems.HEDAN_3.get());
				tabData.accept((ItemLike) VeldeniaModItems.HEDAN_4.get());
				tabData.accept((ItemLike) VeldeniaModItems.HEDAN_5.get());

				tabData.accept((ItemLike) VeldeniaModItems.DING_LEI_ZHU.get());

				tabData.accept((ItemLike) VeldeniaModItems.LUJIAO.get());
				tabData.accept((ItemLike) VeldeniaModItems.LUJIAO_2.get());
				tabData.accept((ItemLike) VeldeniaModItems.LUJIAO_3.get());
				tabData.accept((ItemLike) VeldeniaModItems.LUJIAO_4.get());
				tabData.accept((ItemLike) VeldeniaModItems.LUJIAO_5.get());

				tabData.accept((ItemLike) VeldeniaModItems.LUPI.get());
				tabData.accept((ItemLike) VeldeniaModItems.LUPI_2.get());
				tabData.accept((ItemLike) VeldeniaModItems.LUPI_3.get());
				tabData.accept((ItemLike) VeldeniaModItems.LUPI_4.get());
				tabData.accept((ItemLike) VeldeniaModItems.LUPI_5.get());

				tabData.accept((ItemLike) VeldeniaModItems.LUROU.get());
				tabData.accept((ItemLike) VeldeniaModItems.LUROU_2.get());
				tabData.accept((ItemLike) VeldeniaModItems.LUROU_3.get());
				tabData.accept((ItemLike) VeldeniaModItems.LUROU_4.get());
				tabData.accept((ItemLike) VeldeniaModItems.LUROU_5.get());

				// These five entries close the tab. An item added after them shows last, right
				// before the tab ends.
				tabData.accept((ItemLike) VeldeniaModItems.JINFENG.get());
				tabData.accept((ItemLike) VeldeniaModItems.YUANSHUI.get());
				tabData.accept((ItemLike) VeldeniaModItems.ZHENMU.get());
				tabData.accept((ItemLike) VeldeniaModItems.RONGHUO.get());
				tabData.accept((ItemLike) VeldeniaModItems.GUITU.get());
			}).withTabsBefore(new ResourceLocation[]{XINDE.getId()}).build());
}
