/*
 * Performs a crafting step from the player's open menu. If menu slots 0–7 hold YU_PI_GU,
 * BAI_SHI_GU, GUCAIYUANSHI, an emerald, a diamond and three empty slots, in that order, it takes
 * one KONG_BAI_GU_FANG from the player's inventory, gives one BAI_YU_GU_GU_FANG and closes the
 * menu. Only item types are compared, not counts. The items in the menu slots are not removed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BaiYuGuGuFangZhiZuoProcedure {

	/**
	 * A null entity returns at once.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each operand repeats the player and MenuAccessor test. When that test fails, the slot
		// reads as ItemStack.EMPTY, whose item is air. The && chain stops at the first mismatch,
		// and an empty slot passes the three air checks.
		if ((entity instanceof Player _plrSlotEquVal0 && _plrSlotEquVal0.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mmSlotEqu0
				? _mmSlotEqu0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_PI_GU.get()
				&& (entity instanceof Player _plrSlotEquVal1 && _plrSlotEquVal1.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mmSlotEqu1
						? _mmSlotEqu1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_SHI_GU.get()
				&& (entity instanceof Player _plrSlotEquVal2 && _plrSlotEquVal2.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mmSlotEqu2
						? _mmSlotEqu2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plrSlotEquVal3 && _plrSlotEquVal3.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mmSlotEqu3
						? _mmSlotEqu3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Items.EMERALD
				&& (entity instanceof Player _plrSlotEquVal4 && _plrSlotEquVal4.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mmSlotEqu4
						? _mmSlotEqu4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Items.DIAMOND
				&& (entity instanceof Player _plrSlotEquVal5 && _plrSlotEquVal5.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mmSlotEqu5
						? _mmSlotEqu5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrSlotEquVal6 && _plrSlotEquVal6.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mmSlotEqu6
						? _mmSlotEqu6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrSlotEquVal7 && _plrSlotEquVal7.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mmSlotEqu7
						? _mmSlotEqu7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				// Items are matched by type only, so a KONG_BAI_GU_FANG carrying any data
				// components is also accepted.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG from the inventory, including the crafting
				// grid. If none was found, nothing is given and the menu stays open.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_YU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts the stack into the inventory and drops any part that
				// does not fit at the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// This is reached only after a successful removal, so the player has to reopen the
			// menu before crafting again.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
