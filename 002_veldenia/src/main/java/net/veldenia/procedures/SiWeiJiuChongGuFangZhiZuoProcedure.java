/*
 * Checks the player's open menu for a fixed set of items. If all of them match, it exchanges one
 * KONG_BAI_GU_FANG from the inventory for one SI_WEI_JIU_CHONG_GU_FANG and closes the menu. Only
 * the item types in menu slots 0 to 7 are compared; counts are not checked, and the menu slots are
 * not changed here.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SiWeiJiuChongGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slots 0 and 1 need JIU_CHONG, slot 2 needs GUCAIYUANSHI, slots 3 to 6 need the four
		// named items, and slot 7 must be empty. A non-player, or a menu that is not a
		// MenuAccessor, yields ItemStack.EMPTY, whose item is air, so the check fails at slot 0.
		if ((((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIU_CHONG.get())
				&& ((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIU_CHONG.get()
				&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SUAN_JIU.get()
								&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TIAN_JIU.get()
										&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)).getItem() == VeldeniaModItems.KUJIU.get()
												&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LLAJIU.get()
														&& (((entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()))))))) {
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Takes one KONG_BAI_GU_FANG from the inventory. If there is none, nothing is
				// removed and the reward below is not given.
				if (player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player player) {
				// Reached only when the removal above took an item, because a count of 0 returns
				// before this point.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SI_WEI_JIU_CHONG_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
			if (entity instanceof Player _player) {
				// Runs only after a successful exchange. A failed check or a missing
				// KONG_BAI_GU_FANG leaves the menu open.
				_player.closeContainer();
			}
		}
	}
}
