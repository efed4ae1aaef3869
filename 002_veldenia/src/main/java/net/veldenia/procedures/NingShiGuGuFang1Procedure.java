/*
 * Completes a recipe when the player's open menu shows an exact arrangement: slots 0 to 6 must
 * hold specific ingredients and slot 7 must be empty. It then takes one blank item from the
 * player's inventory, gives one finished item in exchange and closes the menu. If no blank item
 * can be taken, nothing is given. The menu slots are only read here, never emptied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class NingShiGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// All recipe slots of the open menu must hold the expected ingredients
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mli0 ? _mli0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIZHUOGU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mli1 ? _mli1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JISHIGU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mli2 ? _mli2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIZHUOGU.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mli3 ? _mli3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mli4 ? _mli4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mli5 ? _mli5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIZHUOGU.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mli6 ? _mli6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_YA_3.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mli7 ? _mli7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems removes at most 1 matching item and returns how many
				// it removed. A result of 0 means the player had none, so the reward is withheld.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NING_SHI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes only after a successful exchange. A failed removal returns earlier
			// and leaves the menu open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
