/*
 * Runs a fixed recipe check against the player's open menu, which must expose its slots through
 * the menu accessor. Slots 0 to 7 must hold the listed items in order, and slots 5 to 7 must be
 * empty. On a match it spends one blank item from the inventory, gives one result item and closes
 * the menu. Entities that are not players, and menus that are not accessors, read as empty stacks,
 * so the first check fails and nothing happens.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JiShiGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The checks run left to right and stop at the first mismatch. A menu with fewer than
		// eight slots is only indexed past its end once slots 0 to 4 already match.
		if (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mean ? _mean.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHIZHUOGU.get()
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mean ? _mean.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == (VeldeniaModBlocks.ZHOUHUICAO.get()).asItem()
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mean ? _mean.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHIZHUOGU.get()
				&& ((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mean ? _mean.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Items.GOLD_INGOT
				&& ((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mean ? _mean.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHE_DU_2.get() && ((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mean ? _mean.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mean ? _mean.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mean ? _mean.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one blank item from the player's inventory. The output below is
				// given only when one was found. The slot inputs
				// are not consumed here.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// Giving happens only after the blank was removed, because the return above skips
				// it when none was found.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JI_SHI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// The helper places the stack in the inventory, or drops what does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing the menu ends the session after each success.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
