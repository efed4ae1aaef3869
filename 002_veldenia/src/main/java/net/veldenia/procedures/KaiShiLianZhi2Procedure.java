/*
 * Routes a press of the refining button to the recipe handler whose sheet sits in slot 8 of the
 * player's open menu. Each of the 110 tests reads slot 8 again and compares its item with one
 * recipe constant; on a match it calls that handler with the same world and entity. The tests are
 * independent ifs, not an else chain, so every test runs on every call. The method's only effect
 * is whatever the handlers do.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class KaiShiLianZhi2Procedure {
	/**
	 * This method checks neither LianGu nor the input slots. When LianGu is already true, the
	 * matched handler is still called, and a handler built like JunTuanYiHouGuGuFang1Procedure
	 * then returns without changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Second range of the refining button: the recipe items in slot 8 that KaiShiLianZhi, KaiShiLianZhi3 and
		// KaiShiLianZhi4 do not route. Each handler checks LianGu, slot 8 and the input slots itself.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_GUI_YE_XING_GU_GU_FANG.get()) {
			// world is passed on because handlers such as JunTuanYiHouGuGuFang1Procedure use it to
			// look up enchantments in the registry.
			BaiGuiYeXingGuGuFang1Procedure.execute(world, entity);
		}
		// Slot 8 is read again instead of being cached, so each test sees whatever the earlier
		// handler left there. JunTuanYiHouGuGuFang1Procedure rewrites slots 0 to 7 and 10 to 17
		// but not slot 8, so after such a handler the later tests still compare the same sheet.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_XIANG_XIAN_SHE_GU_GU_FANG.get()) {
			BaiXiangXianSheGuGuFang2Procedure.execute(world, entity);
		}
		// Matching uses Item identity only, so a sheet stack's count, enchantments or other data
		// never change which handler runs.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.BIENGLUNGUGUFANG.get()) {
			Bienglungugufang2Procedure.execute(world, entity);
		}
		// get(8) assumes the menu has at least nine slots; with fewer, the list access throws
		// instead of falling back to EMPTY.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_BU_GU_GU_FANG.get()) {
			BingBuGuGuFang2Procedure.execute(world, entity);
		}
		// Worked case: with BUFENGGUGUFANG in slot 8, the four tests above fail, this one calls
		// Bufenggugufang2Procedure, and all tests below still run and fail.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.BUFENGGUGUFANG.get()) {
			Bufenggugufang2Procedure.execute(world, entity);
		}
		// Handler class names end in 1, 2, zhizuo or wanzheng; the dispatch ignores the suffix and
		// keys only on the item constant.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU_GU_FANG.get()) {
			ChunGuangWuXianGuGuFang1Procedure.execute(world, entity);
		}
		// Each block names its own constant. As long as those are different items, at most one
		// handler runs per press, unless a handler puts another listed sheet into slot 8.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DA_BU_LIU_XING_GU_GU_FANG.get()) {
			DaBuLiuXingGuGuFang2Procedure.execute(world, entity);
		}
		// Adding a recipe takes one more block with a new constant, placed anywhere in this list.
		// Order matters only if some handler changes slot 8.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DALONGJUANFENGUGUFANG.get()) {
			Dalongjuanfengugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DING_HUN_GU_GU_FANG.get()) {
			// A handler reached through these tests always gets a player whose open menu is a
			// MenuAccessor with at least nine slots, because any other case fails or throws before
			// the call.
			DingHunGuGuFang1Procedure.execute(world, entity);
		}
		// The constant ERZHUANYUSHOULINGGUGUFANG and the handler
		// ErzhuanyushoulingguzhizuoProcedure are spelled differently, so each must be searched for
		// as written.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANYUSHOULINGGUGUFANG.get()) {
			ErzhuanyushoulingguzhizuoProcedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.FAN_SHUI_GU_GU_FANG.get()) {
			FanShuiGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.FENGLIGUGUFANG.get()) {
			Fengligugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.FENGRENGUGUFANG.get()) {
			Fengrengugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONG_BEI_GU_5_GU_FANG.get()) {
			GongBeiGu5GuFang1Procedure.execute(world, entity);
		}
		// Constants and handler classes are paired by hand in this list, so renaming either side
		// requires changing this block too.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUILIANGUGUFANG.get()) {
			GuilianguzhizuoProcedure.execute(world, entity);
		}
		// The test is reference equality on Item, which works because each registered item is a
		// single instance returned by get().
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HAN_YUE_GU_GU_FANG.get()) {
			HanYueGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HONG_SHUI_GU_GU_FANG.get()) {
			HongShuiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_TU_GU_GU_FANG.get()) {
			HuTuGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUACHUNNIGUGUFANG.get()) {
			HuachunniguzhizuoProcedure.execute(world, entity);
		}
		// No test depends on another's result; removing a block only stops that one sheet from
		// being refined through this button.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANG_JIN_JIA_GU_GU_FANG.get()) {
			HuangJinJiaGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUHUAGUGUFANG.get()) {
			HuhuaguzhizuoProcedure.execute(world, entity);
		}
		// Every press costs one menu lookup and one list access per block, about 110 in all,
		// whether or not an earlier block matched.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUN_BAO_GU_GU_FANG.get()) {
			HunBaoGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_GUANG_ZHU_TIAN_GU_GU_FANG.get()) {
			HuoGuangZhuTianGuGuFang1Procedure.execute(world, entity);
		}
		// HUNPOGUGUFANG routes to HupoguzhizuoProcedure; the two names differ, so search for each
		// as written.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUNPOGUGUFANG.get()) {
			HupoguzhizuoProcedure.execute(world, entity);
		}
		// If slot 8 is empty, every test compares air and nothing runs, so the empty case needs no
		// separate branch.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JI_TU_GU_GU_FANG.get()) {
			JiTuGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_TANG_GU_GU_FANG.get()) {
			JinTangGuGuFang1Procedure.execute(world, entity);
		}
		// With a handler built like JunTuanYiHouGuGuFang1Procedure, a wrong input layout under the
		// right sheet changes nothing, and this dispatcher reports nothing either.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINGQIGUGUFANG.get()) {
			Jingqigugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINGYUEGUGUFANG.get()) {
			Jingyuegugufang1Procedure.execute(world, entity);
		}
		// JUN_HAO_GU_5_GU_FANG here and YIZHUANJUNHAOGUGUFANG, ERZHUANJUNHAOGUGUFANG,
		// SANZHUANJUNHAOGUGUFANG and SIZHUANJUNHAOGUGUFANG further down are separate constants,
		// each with its own block and handler.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.JUN_HAO_GU_5_GU_FANG.get()) {
			JunHaoGu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.KUANGFENGGUGUFANG.get()) {
			Kuangfenggugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.LANGHUNGUGUFANG.get()) {
			LanghunguzhizuoProcedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.LEI_CHUI_GU_GU_FANG.get()) {
			LeiChuiGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.LINGHUNGUGUFANG.get()) {
			LinghunguzhizuoProcedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.LLIANDAOGUGUFANG.get()) {
			Lliandaogugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.LONG_LI_GU_GU_FANG.get()) {
			LongLiGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUOHUAGUGUFANG.get()) {
			LuohuaguzhizuoProcedure.execute(world, entity);
		}
		// Handlers run synchronously inside this method, so any slot writes a handler makes are
		// already visible to the slot-8 reads that follow.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIFENGZHANGUGUFANG.get()) {
			Nifengzhangugufang2Procedure.execute(world, entity);
		}
		// NU_MU_JIN_GANG and NU_MU_XIE_YAN below have separate sheets and separate handlers;
		// sending one sheet to the other's handler would apply the wrong input check.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.NU_MU_JIN_GANG_GU_GU_FANG.get()) {
			NuMuJinGangGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.NU_MU_XIE_YAN_GU_GU_FANG.get()) {
			NuMuXieYanGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.PEN_XIE_GU_GU_FANG.get()) {
			PenXieGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.QUAN_TU_GU_GU_FANG.get()) {
			QuanTuGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.QUANPOGUGUFANG.get()) {
			QuanpoguzhizuoProcedure.execute(world, entity);
		}
		// The SANZHUAN, SIZHUAN and WUZHUAN sheets are ordinary entries in this list, and no order
		// between them is required.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANGBUFANGGUGUFANG.get()) {
			Sanzhuangbufanggugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUSHOULINGGUGUFANG.get()) {
			SanzhuanyushoulingguzhizuoProcedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHANGFENGGUGUFANG.get()) {
			Shangfenggugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_XIN_GU_5_GU_FANG.get()) {
			SheXinGu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_SHUI_GU_GU_FANG.get()) {
			ShiShuiGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_HU_GU_GU_FANG.get()) {
			ShuiHuGuGuFang1Procedure.execute(world, entity);
		}
		// SHUI_LIAN_GU_GU_FANG routes to ShuiLianGuGUFang2Procedure, whose class name must be
		// referenced exactly as written.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_LIAN_GU_GU_FANG.get()) {
			ShuiLianGuGUFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_TI_GU_GU_FANG.get()) {
			ShuiTiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUIYUEGUGUFANG.get()) {
			Shuiyuegugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANFENGLIGUGUFANG.get()) {
			Sizhuanfengligugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANNIFANGZHANGUGUFANG.get()) {
			Sizhuannifangzhangugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANYUANLAOGUGUFANG.get()) {
			Sizhuanyuanlaogugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANYUSHOULINGGUGUFANG.get()) {
			SizhuanyushoulingguzhizuoProcedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SONG_GU_GU_GU_FANG.get()) {
			SongGuGuGuFang1Procedure.execute(world, entity);
		}
		// TIANYUANBAOWANGLIANGUFANG does not share the GUGUFANG ending of most constants, but it
		// is tested the same way.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIANYUANBAOWANGLIANGUFANG.get()) {
			Tianyuanbaowangliangufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_SHOU_QIN_NA_GU_GU_FANG.get()) {
			TieShouQinNaGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.WEIFENGGUGUFANG.get()) {
			Weifenggugufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.WO_YI_GU_GU_FANG.get()) {
			WoYiGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.WU_XING_LIAN_ZHU_GU_GU_FANG.get()) {
			WuXingLianZhuGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANYUANLAOGUGUFANG.get()) {
			Wuzhuanyuanlaogugufang1Procedure.execute(world, entity);
		}
		// This block and the five XIE_* blocks after it each compare a distinct sheet, so a match
		// in one leaves the others false.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_DI_GU_GU_FANG.get()) {
			XieDiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_FEI_GU_GU_FANG.get()) {
			XieFeiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_LUO_GU_GU_FANG.get()) {
			XieLuoGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_WANG_GU_GU_FANG.get()) {
			XieWangGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_YAN_GU_GU_FANG.get()) {
			XieYanGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_ZHUI_GU_GU_FANG.get()) {
			XieZhuiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIONG_TU_GU_GU_FANG.get()) {
			XiongTuGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIONGHUNGUGUFANG.get()) {
			XionghunguzhizuoProcedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUE_DI_ZI_GU_GU_FANG.get()) {
			XueDiZiGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUE_HE_MANG_GU_GU_FANG.get()) {
			XueHeMangGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUE_LU_GU_5_GU_FANG.get()) {
			XueLuGu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUE_SHUI_GU_GU_FANG.get()) {
			XueShuiGuGuFang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEMUTIANHUAGUGUFANG.get()) {
			Xuemutianhuagugufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUN_DIAN_LIU_GUANG_GU_GU_FANG.get()) {
			XunDianLiuGuangGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YAN_LEI_GU_GU_FANG.get()) {
			YanLeiGuGuFang1Procedure.execute(world, entity);
		}
		// YIZHUANJUNHAOGUGUFANG goes to YizhuanjunhaoguzhizuoProcedure here, while the other
		// junhao ranks appear in the second group further down.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANJUNHAOGUGUFANG.get()) {
			YizhuanjunhaoguzhizuoProcedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_HU_GU_5_GU_FANG.get()) {
			YuHuGu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LANG_GU_5_GU_FANG.get()) {
			YuLangGu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LING_GU_5_GU_FANG.get()) {
			YuLingGu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_QUAN_GU_5_GU_FANG.get()) {
			YuQuanGu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SHOU_LING_GU_5_GU_FANG.get()) {
			YuShouLingGu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SUI_GU_GU_FANG.get()) {
			YuSuiGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_XIONG_GU_5_GU_FANG.get()) {
			YuXiongGu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_SHENG_GU_GU_FANG.get()) {
			YueShengGuGuFang2Procedure.execute(world, entity);
		}
		// This block keys on YIZHUANYUSHOULINGGU, a constant without a GU_FANG or GUGUFANG ending,
		// so it fires when that item sits in slot 8.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYUSHOULINGGU.get()) {
			YushoulingguzhizuoProcedure.execute(world, entity);
		}
		// Last block of the first group; the blocks after it are reached in exactly the same way
		// and differ only in the handlers they call.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZOU_XUE_GU_GU_FANG.get()) {
			ZouXueGuGuFang2Procedure.execute(world, entity);
		}
		// The nu dao recipes (GuFang 305-324) and zuanshigu (394), whose endings LianGu2 runs.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUAN_BSS_RGUGUFANG.get()) {
			ErhzuanBSSRgu1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANJUNHAOGUGUFANG.get()) {
			Erzhuanjunhaogu2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANYUHUGUGUFANG.get()) {
			Erzhuanyuhugu1Procedure.execute(world, entity);
		}
		// ERZHUANYUQUANGUGUFANG routes to Erhzuanyuquangu1Procedure; the constant and class are
		// spelled differently, so each must be searched for as written.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANYUQUANGUGUFANG.get()) {
			Erhzuanyuquangu1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANYUXIONGGUGUFANG.get()) {
			Erzhuanyuxionggu1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANJUNHAOGUGUFANG.get()) {
			Sanzhuanjunhaogu2Procedure.execute(world, entity);
		}
		// SANZHUANYUHUGUGUFANG routes to Sanzhunayuhugu1Procedure, spelled as shown.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUHUGUGUFANG.get()) {
			Sanzhunayuhugu1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYULINGGUGUFANG.get()) {
			Sanzhuanyulinggu1Procedure.execute(world, entity);
		}
		// SANZHUANYUQUANGUGUFANG routes to Sanhzuanyuquangu1Procedure, spelled as shown.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANYUQUANGUGUFANG.get()) {
			Sanhzuanyuquangu1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUAN_WST_JGUGUFANG.get()) {
			SizhuanWSTJgu1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANJUNHAOGUGUFANG.get()) {
			SizhuanjunhaoguzhizuoProcedure.execute(world, entity);
		}
		// The constant is SIZHUANQYUQUANGUGUFNAG exactly as shown, so a search for any other
		// spelling will miss this block.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANQYUQUANGUGUFNAG.get()) {
			Sizhuanyuquangu1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANYUHUGUGUFANG.get()) {
			Sizhuanyuhugu1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANYULINGGUGUFANG.get()) {
			Sizhuanyulinggu1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANYUXIONGGUGUFANG.get()) {
			Sizhuanyuxionggu1Procedure.execute(world, entity);
		}
		// YIZHUANXIONGHSOUYINXUEGUGUFANG routes to YizhuanXSYXgu1Procedure, so a search for the
		// constant's full spelling will not find the handler class.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANXIONGHSOUYINXUEGUGUFANG.get()) {
			YizhuanXSYXgu1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYULINGGUGUFANG.get()) {
			Yizhuanyulinggu1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYUQUANGUGUFANG.get()) {
			Yizhuanyuquangu1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYUXIONGGUGUFANG.get()) {
			Yizhuanyuxionggu1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUJUNGUGUFANG.get()) {
			Yujungu1Procedure.execute(world, entity);
		}
		// MANTIANFEIXUEGUGUFANG and ZUANSHIGUGUFANG call handlers ending in wanzheng instead of 1
		// or 2, but the routing rule is the same.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.MANTIANFEIXUEGUGUFANG.get()) {
			MantianfeixueguwanzhengProcedure.execute(world, entity);
		}
		// Last test. After it the method returns, having run only the handler whose sheet matched,
		// or none.
		if ((entity instanceof Player _plrCldRem ? _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuRem ? _menuRem.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZUANSHIGUGUFANG.get()) {
			ZuanshiguwanzhengProcedure.execute(world, entity);
		}
	}
}
