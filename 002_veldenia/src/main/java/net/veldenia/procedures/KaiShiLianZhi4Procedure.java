/*
 * Runs one action chosen by the item in slot 8 of the player's open mod menu. A fixed list of item
 * types is compared in turn, and a match calls the procedure paired with that item, passing the
 * same world and entity along. The slot is read again for every comparison rather than once, so
 * the outcome depends on the order of the checks and on whether a called procedure changes that
 * slot. A non-player, or a player whose open menu lacks the menu accessor, falls back to an empty
 * stack, whose item is air.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Holds only a static entry point, with no instances or fields.
 */
public class KaiShiLianZhi4Procedure {
	/**
	 * Expects entity to be the player whose menu is open; world is not read here, only handed on
	 * to whichever procedure matches.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any slot access, so no called procedure ever receives null.
		if (entity == null)
			return;
		// The pattern variables _plr and _menuAccessor exist only inside this one condition, which
		// is why each later check repeats the whole instanceof chain. Items are compared by
		// identity with ==, so stack count and data are ignored: a stack of three of the item
		// matches just as a stack of one does.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.FENJIANGUGUFANG.get()) {
			// Runs while the slot still holds the item; if this procedure consumes or swaps it,
			// the checks below see the new contents instead.
			Fenjiangugufang2Procedure.execute(world, entity);
		}
		// These are separate ifs, not else-if, so testing continues after a match; the slot holds
		// one item type at a time, but it can change between checks.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANZHENGUGUFANG.get()) {
			Jianzhengugufang2Procedure.execute(world, entity);
		}
		// Each comparison resolves the registered item through .get() at the moment of the test,
		// not once up front.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANDUN_GU_GU_FANG.get()) {
			JiandunGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANYINGSAN_GU_GU_FANG.get()) {
			JianyingsanGuGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.WUZHUANJIANQIGU_GU_FANG.get()) {
			WuzhuanjianqiguGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIFENXINGGU_GU_FANG.get()) {
			JianqifenxingguGuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANLIAOGUGUFANG.get()) {
			Jianliaogugufang2Procedure.execute(world, entity);
		}
		// Adding a new item means adding another check of this same shape, and its place in the
		// list decides when it is tested relative to the others.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_ZHEN_GU_4_GU_FANG.get()) {
			JianZhenGu4GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.AN_JIAN_GU_GU_FANG.get()) {
			AnJianGuguFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANMEI_GU_GU_FANG.get()) {
			JianmeiGuguFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DUOCHONG_JIANYINGGU_5_GU_FANG.get()) {
			DuochongJianyinggu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANANGU_5_GU_FANG.get()) {
			Jianangu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANMEIGU_5_GU_FANG.get()) {
			Jianmeigu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.QINGLIANTONGLUGUGUFANG.get()) {
			Qingliantonglugugufang2Procedure.execute(world, entity);
		}
		// Each numbered variant is its own item object and needs its own check; a stack of one
		// level never matches another level's entry.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGGU_1GUFANG.get()) {
			Dinggu1gufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGGU_2GUFANG.get()) {
			Dinggu2gufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LUGU_2GUFANG.get()) {
			Lugu2gufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LUGU_3GUFANG.get()) {
			Lugu3gufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGGU_3GUFANG.get()) {
			Dinggu3gufang2Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LU_GU_4_GU_FANG.get()) {
			LuGu4GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DING_GU_4_GU_FANG.get()) {
			DingGu4GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LUGU_5_GU_FANG.get()) {
			Lugu5gufang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DINGGU_5_GU_FANG.get()) {
			Dinggu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DUANJIAN_GU_4_GU_FANG.get()) {
			DuanjianguguFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.QUWUCUNQINGGU_5_GU_FANG.get()) {
			Quwucunqinggu5GuFang1Procedure.execute(world, entity);
		}
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANHUIGU_5_GU_FANG.get()) {
			Jianhuigu5GuFang1Procedure.execute(world, entity);
		}
		// This is the last check, so an item written into slot 8 by any earlier procedure can
		// still be acted on here within the same call.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
				? _menuAccessor.getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.NULIGUGUFANG.get()) {
			Nuligugufang2Procedure.execute(world, entity);
		}
	}
}
