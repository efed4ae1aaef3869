/*
 * Checks a player's open custom menu for a fixed ingredient layout and, if it matches, trades one
 * blank item from the player's inventory for one finished item. Each slot test compares only the
 * item type, not the count or extra data, and an empty slot reads as air. The exchange, the reward
 * and closing the menu happen in that order, and a missing blank item stops the method before
 * anything is given.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GuZhuGuGuFangZhiZuoProcedure {
	/**
	 * Only a Player whose containerMenu implements MenuAccessor can match. Any other entity or
	 * menu yields ItemStack.EMPTY for slot 0, and its item is air rather than bone, so the
	 * condition fails at its first test.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slots 0-4 must hold the recipe ingredients, slots 5-7 must be empty
		if ((entity instanceof Player _plr
				? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY).getItem() == new ItemStack(Items.BONE).getItem()
				&& (entity instanceof Player _plr
						? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.BAMBOO).getItem()
				&& (entity instanceof Player _plr
						? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).getItem()
				&& (entity instanceof Player _plr
						? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModBlocks.QI_BAO_HUA.get()).getItem()
				&& (entity instanceof Player _plr
						? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == new ItemStack(Items.BONE_MEAL).getItem()
				&& (entity instanceof Player _plr
						? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
				&& (entity instanceof Player _plr
						? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
				&& (entity instanceof Player _plr
						? _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems removes at most one matching item from the inventory
				// and the inventory menu's crafting slots and returns how many it removed. A
				// result of 0 means no blank item was found, so the method returns before giving
				// the result or closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer inserts the stack into the inventory and drops whatever does
				// not fit, so a full inventory does not block the reward.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_ZHU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing runs only after a successful exchange, so a failed check or a missing blank
			// item leaves the menu open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
