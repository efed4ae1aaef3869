/*
 * Routes a non-player living entity to one item-specific procedure, picked by the item in its main
 * hand. A single static method holds a flat run of independent checks. Each check reads the main
 * hand again, compares its item by identity with one entry from VeldeniaModItems, and on a match
 * forwards the same world, coordinates, entity and itemstack to that entry's procedure. Players,
 * null entities and entities that are not LivingEntity reach no procedure. The checks run top to
 * bottom, so the call order of the procedures follows their order in this list.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Stateless holder for one static entry point. It has no fields and keeps nothing between calls,
 * so callers never build an instance, and concurrent calls share nothing held here.
 */
public class GuShiGuChong2Procedure {
	/**
	 * Returns nothing; every effect happens inside the procedures it calls. world, x, y, z and
	 * itemstack are never read here and are only passed on unchanged. The itemstack argument is
	 * the caller's stack, not the held stack the tests inspect, so a procedure gets both the
	 * entity (whose hand it can read) and whatever stack the caller chose. The method checks
	 * nothing about the coordinates or the world.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity would throw at the first instanceof-guarded hand read only if
		// dereferenced. The early return keeps every later branch and every downstream procedure
		// from ever receiving a null entity.
		if (entity == null)
			return;
		// Only entities that are not players go through the table. A Player holding any of these
		// items gets no dispatch from this method, so player-held behaviour must be handled
		// elsewhere and must not be added inside this block.
		if (!(entity instanceof Player)) {
			// The pattern variable binds the entity as LivingEntity only for this one expression.
			// A non-living entity yields ItemStack.EMPTY, whose item is air, and air equals none
			// of the registry entries tested, so such an entity passes every check and nothing
			// runs. Comparison uses ==, which works because each registry object's get() returns
			// the single registered Item instance. Any stack of that item matches, whatever its
			// count or data.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_GUANG_GU.get()) {
				// The first match runs its procedure right away. Because this is a plain if and
				// not part of an else-if chain, control then falls through to every remaining test
				// rather than stopping here.
				YueGuangGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// The main hand is fetched again here instead of once at the top. If a procedure above
			// replaced the held item, this test sees the new item. A procedure can therefore
			// trigger later branches in the same call, but never earlier ones, since those have
			// already been passed.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANYING_GU_1.get()) {
				JianyingGu1YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// JIANYING_GU_1, JIAN_YING_GU_2 and the unnumbered JIAN_YING_GU further down are three
			// separate registry entries. Identity comparison never lets one match another, so each
			// leads to its own procedure.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU_2.get()) {
				JianYingGu2YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// JIAN_QI_GU_1, _2 and _3 form a consecutive run of three tests. Example: a mob
			// holding JIAN_QI_GU_2 fails the _1 test, runs the _2 procedure, then is tested
			// against _3. Only if that procedure had put JIAN_QI_GU_3 in its hand would the _3
			// procedure also run during this call.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_QI_GU_1.get()) {
				JianQiGu1YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_QI_GU_2.get()) {
				JianQiGu2YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// JIANQIGU, tested much later, is a different entry from these three numbered ones.
			// Holding it does not reach any JIAN_QI_GU procedure.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_QI_GU_3.get()) {
				JianQiGu3YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// Routes the SHENG_JI_XIE entry to SshengjiyeProcedure. Like every other target, it
			// receives the arguments exactly as this method received them.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENG_JI_XIE.get()) {
				SshengjiyeProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// SHUI_JIAN_GU is independent of LUO_XUAN_SHUI_JIAN_GU, which is tested further down.
			// A held stack can match at most one of them, because a stack holds a single item.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIAN_GU.get()) {
				ShuiJianGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGGUANGGU.get()) {
				XingguangguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// Every test costs one getMainHandItem call and one registry get() call, whether or
			// not an earlier test already matched. A single call to this method therefore performs
			// well over a hundred such lookups, even for a mob holding nothing.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUA_SHI_GU.get()) {
				HuaShiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MAN_LI_TIAN_NIU_GU.get()) {
				ManLiTianNiuGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIONG_HAO_GU.get()) {
				XiongHaoGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get()) {
				QingFengLunGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// DIANLIUGU, DIANJIANGGU, DIANWANGGU and DIAN_JIN_GU are four distinct entries spread
			// through the list. Their relative order decides which of their procedures could run
			// second if one of them swaps the held item to another.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANLIUGU.get()) {
				DianliuguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.KONGSUOGU.get()) {
				KongsuoguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_DI_GU.get()) {
				XieDiGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LING_XIAN_GU.get()) {
				LingXianGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_MANG_GU.get()) {
				YueMangGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// ZI_LI_GENG_SHENG_GU, ZI_LI_GENG_SHENG_GU_3 and ZILIGENGSHENGGUSIZHUAN are tested in
			// that order, each with its own procedure, so none of the three shares handling with
			// another.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()) {
				ZiLiGengShengGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_XUAN_GU.get()) {
				YueXuanGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XING_JIAN_GU.get()) {
				XingJianGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SONGZHENGU.get()) {
				SongzhenguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_ZHUI_GU.get()) {
				BingZhuiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DU_ZHEN_GU.get()) {
				DuZhenGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANJIANGGU.get()) {
				DianjiangguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// GUIHUO and GUIJIAOGU are adjacent, separate tests. A mob can hold only one stack in
			// its main hand, so at most one of the pair matches unless the held item changes in
			// between.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUIHUO.get()) {
				GuihuoYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUIJIAOGU.get()) {
				GuijiaoguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANWANGGU.get()) {
				DianwangguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGHUOGU.get()) {
				XinghuoguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// QIJIEGU here and YIJIEGU later are unrelated identity checks. Their position in the
			// list only matters for the fall-through effect when a procedure changes the held
			// item.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIJIEGU.get()) {
				QijieguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_RE_GU.get()) {
				QingReGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get()) {
				ShuiZhaoGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_KE_GU.get()) {
				ShuiKeGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGU.get()) {
				ShuiKeGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// XUAN_FENG_LUN_GU has its own procedure, separate from the QING_FENG_LUN_GU branch
			// above. Each compares against exactly one registry entry.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()) {
				XuanFengLunGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIN_LIN_GU.get()) {
				YinLinGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BUXIGU.get()) {
				BuxiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_LIN_YUE_GU.get()) {
				ShuangLinYueGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// HUANG_JIN_YUE_GU is one of a cluster of entries ending in YUE_GU. Each is checked by
			// identity and goes to its own target, so changing one of their procedures does not
			// affect the others.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANG_JIN_YUE_GU.get()) {
				HuangJinYueGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_YUE_GU.get()) {
				// The XIE_YUE_GU branch forwards to
				// XieYueGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure with the same five-value
				// argument list, so that procedure must accept the same signature as every other
				// target here.
				XieYueGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUAN_YING_YUE_GU.get()) {
				HuanYingYueGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_DU_GU.get()) {
				YueDuGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_HEN_GU.get()) {
				YueHenGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get()) {
				LuoXuanShuiJianGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// SHUI_LONG_GU and SHUI_LONG_GU_4 are two entries, each reaching its own procedure.
			// Holding SHUI_LONG_GU_4 does not match this test.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_LONG_GU.get()) {
				ShuiLongGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_LAO_GU.get()) {
				ShuiLaoGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUN_JIN_GUN_GU.get()) {
				HunJinGunGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_ZHUA_GU.get()) {
				HuoZhuaGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get()) {
				RongYanZhaLieGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FENGRENGU.get()) {
				FengrenguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// FENGRENGU and KUANGFENGGU are tested back to back. Example: a mob holding FENGRENGU
			// runs FengrenguYouJiKongQiShiShiTiDeWeiZhiProcedure, and KUANGFENGGU's procedure runs
			// afterwards only if the first one left KUANGFENGGU in the mob's main hand.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.KUANGFENGGU.get()) {
				KuangfengguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_XI_GU.get()) {
				ShuangXiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get()) {
				LanNiaoBingGuanGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAO_GUANG_GU.get()) {
				DaoGuangGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// A newly added entry can go anywhere in the list. Placing it near the bottom means a
			// procedure that swaps items can lead into it, while placing it at the top means no
			// swap can.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU.get()) {
				JianYingGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUI_YAN_GU.get()) {
				GuiYanGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHA_LEI_GU.get()) {
				ZhaLeiGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LIUXINGTIANZHUIGU.get()) {
				LiuxingtianzhuiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LEIXIAOGU.get()) {
				LeixiaoguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_KUANG_ZHEN_FENG_GU.get()) {
				XieKuangZhenFengGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_LUO_GU.get()) {
				XieLuoGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUILIANGU.get()) {
				GuilianguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUANG_ZHA_GU.get()) {
				GuangZhaGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// YIN_YUN_GU follows YIN_LIN_GU after many unrelated tests. Their shared prefix has no
			// effect on matching, because comparison is by object identity and never by name.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIN_YUN_GU.get()) {
				YinYunGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIJIEGU.get()) {
				YijieguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIEDANGU.get()) {
				JiedanguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIUXINGGU.get()) {
				JiuxingguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU_3.get()) {
				ZiLiGengShengGu3DangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WEIFENGGU.get()) {
				WeifengguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHUN_YU_GU.get()) {
				ChunYuGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// GONG_BEI_GU_3, GONGBEIGUSIZHUAN and GONGBEIGUWUZHUAN are each separate tests. The
			// held stack decides which one matches, and each leads to a distinct procedure.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONG_BEI_GU_3.get()) {
				GongBeiGu3DangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ROU_BAI_GU.get()) {
				RouBaiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIANJIGU.get()) {
				TianjiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_JIAN_GU.get()) {
				ShuangJianGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FENGSHANGGU.get()) {
				FengshangguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// YOULONGGU, HUOLONGGU and JINLONGGU are separate identity tests. The spacing between
			// them in the list only determines call order.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YOULONGGU.get()) {
				YoulongguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUOLONGGU.get()) {
				HuolongguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUEYINGGU.get()) {
				YueyingguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HONGBIANGU.get()) {
				HongbianguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YANTONGGU.get()) {
				YantongguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUIPUGU.get()) {
				ShuipuguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEBAOGU.get()) {
				XuebaoguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CANYUEXUEYI.get()) {
				CanyuexueyiYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINLONGGU.get()) {
				JinlongguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQIGU.get()) {
				YuanqiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// SHUI_LONG_GU_4 dispatches separately from the unnumbered SHUI_LONG_GU tested
			// earlier. A procedure that turned one into the other could cause both to run in one
			// call only in the earlier-to-later direction.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_LONG_GU_4.get()) {
				ShuiLongGu4YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIGU.get()) {
				JianqiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DUOCHONGJIANYING.get()) {
				DuochongjianyingYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUGOUGU.get()) {
				YugouguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// Entries carrying a tier suffix or tier word are not grouped in the code. Each is
			// just one more independent comparison in list order.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGUSIZHUAN.get()) {
				GongbeigusizhuanYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZILIGENGSHENGGUSIZHUAN.get()) {
				ZiligengshenggusizhuanYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIEZEGU.get()) {
				JiezeguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEHUGU.get()) {
				XuehuguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFENGSONGSHUANGGU.get()) {
				JinfengsongshuangguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YAN_LEI_GU.get()) {
				YanLeiGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BI_KONG_GU.get()) {
				BiKongGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUN_BAO_GU.get()) {
				HunBaoGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// The held-item test is repeated verbatim on every branch. Reading the hand once into
			// a local would change behaviour whenever a procedure swaps items, because later tests
			// would no longer see the new item.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_GUANG_ZHU_TIAN_GU.get()) {
				HuoGuangZhuTianGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANGHERIXIAGU.get()) {
				JiangherixiaguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LEICHUIGU.get()) {
				LeichuiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAIGUIYEXINGGU.get()) {
				BaiguiyexingguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUE_SHOU_YIN_GU.get()) {
				XueShouYinGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIAN_JIN_GU.get()) {
				DianJinGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_SHOU_QIN_NA_GU.get()) {
				TieShouQinNaGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MANTIANFEIXUEGU.get()) {
				MantianfeixueguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SONG_GU_GU.get()) {
				SongGuGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZIYANCHAN.get()) {
				ZiyanchanYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FEISHAZOUSHIGU.get()) {
				FeishazoushiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINGYUEGU.get()) {
				JingyueguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUBENGGU.get()) {
				YubengguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// JIELIGU_2 is compared directly and forwarded to
			// JieLiGuYouJiKongQiShiShiTiDeWeiZhiProcedure. This is the only place in the list that
			// references that registry entry.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIELIGU_2.get()) {
				JieLiGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()) {
				GongbeiguwuzhuanYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU.get()) {
				ChunGuangWuXianGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIZHUOGU.get()) {
				ShizhuoguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JISHIGU.get()) {
				JishiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YANSHANGGU.get()) {
				YanshangguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIXUGU.get()) {
				ShixuguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIYUNGU.get()) {
				ShiyunguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// FUZHEGU, FUZHEGU_4 and FUZHEGU_5 run as three consecutive tests with three targets.
			// Example: a mob holding FUZHEGU_5 fails the first two comparisons and runs only
			// Fuzhegu5YouJiKongQiShiShiTiDeWeiZhiProcedure.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FUZHEGU.get()) {
				FuzheguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FUZHEGU_4.get()) {
				Fuzhegu4YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FUZHEGU_5.get()) {
				Fuzhegu5YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HANQIGU.get()) {
				HanqiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// YUANQI_GU_4 and YUANQIGU_5 are distinct registry entries compared separately. Both
			// are separate from the unnumbered YUANQIGU tested earlier.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQI_GU_4.get()) {
				YuanqiGu4YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIQIGU.get()) {
				SiqiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQIGU_5.get()) {
				YuanqiGu4YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// QIANGLIAN_GU, then _3, _4 and _5 are tested in ascending order, each with a matching
			// numbered procedure. An item this list does not name passes every test without
			// effect.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANGLIAN_GU.get()) {
				QianglianGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANGLIAN_GU_3.get()) {
				QianglianGu3YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANGLIAN_GU_4.get()) {
				QianglianGu4YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANGLIAN_GU_5.get()) {
				QianglianGu5YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// The HUILIAN_GU run mirrors the QIANGLIAN_GU run above: unnumbered first, then _3, _4
			// and _5, each reaching its own procedure.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUILIAN_GU.get()) {
				HuilianGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUILIAN_GU_3.get()) {
				HuilianGu3YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUILIAN_GU_4.get()) {
				HuilianGu4YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
			// This is the last test. After it the method returns with no value, so a caller cannot
			// tell whether any branch matched. Any success or failure signal must come from state
			// the called procedures change.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUILIAN_GU_5.get()) {
				HuilianGu5YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, x, y, z, entity, itemstack);
			}
		}
	}
}
