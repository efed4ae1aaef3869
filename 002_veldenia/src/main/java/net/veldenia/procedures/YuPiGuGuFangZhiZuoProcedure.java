/*
 * Turns a filled recipe menu into a finished recipe item. When slots 0 to 4 of the open menu hold
 * emerald, GUCAIYUANSHI, emerald, emerald block and leather, and slots 5 to 7 are empty, the code
 * takes one KONG_BAI_GU_FANG from the player. It then gives one YU_PI_GU_GU_FANG and closes the
 * menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YuPiGuGuFangZhiZuoProcedure {
	/**
	 * Each slot read falls back to ItemStack.EMPTY when the entity is not a player or its open
	 * menu is not a MenuAccessor. An empty stack's item is air, so that fallback fails the emerald
	 * test on slot 0. It also lets a truly empty slot pass the air tests on slots 5 to 7.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// recipe: slots 0-4 hold the ingredients, slots 5-7 must stay empty
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == Items.EMERALD
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr1.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == Items.EMERALD
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr3.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.EMERALD_BLOCK.asItem()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr4.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Items.LEATHER
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr5.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr6.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr7.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())) {
			// consume one blank recipe and hand out the finished one
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems removes at most one matching item from the inventory
				// or the 2x2 crafting grid and returns how many it removed. A result of 0 means
				// the player has no blank recipe, so the method leaves before any reward or menu
				// close.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), (1), _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_PI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack into the inventory and drops what does not fit
				// at the player, so a full inventory does not block the reward.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
