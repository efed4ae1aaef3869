/*
 * Checks the item types in slots 0 to 7 of a player's open mod menu against a fixed pattern. On a
 * match it trades one KONG_BAI_GU_FANG from the player's inventory for one LING_HU_GU_GU_FANG and
 * closes the menu. The menu slots are only read, never emptied.
 */
package net.veldenia.procedures;

import java.util.function.Predicate;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class LingHuGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only item types are compared, so any stack size passes. The pattern is HU_YAO_GU in
		// slots 0 and 5, cherry logs in 1, 4 and 6, sweet berries in 2, and GUCAIYUANSHI in 3 and
		// 7. Slot 8 is not examined. For a non-player or another menu type every slot reads as
		// empty, so the check fails.
		if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp0 ? _mp0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HU_YAO_GU.get())
				&& ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1 ? _mp1.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Blocks.CHERRY_LOG.asItem()) && (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == Items.SWEET_BERRIES)
						&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp3 ? _mp3.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())))
				&& ((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp4 ? _mp4.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.CHERRY_LOG.asItem()) && (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp5 ? _mp5.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HU_YAO_GU.get())
						&& ((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp6 ? _mp6.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.CHERRY_LOG.asItem())
								&& (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp7 ? _mp7.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())))) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				Predicate<ItemStack> predicate = p -> _setstack.getItem() == p.getItem();
				// The call returns how many items it removed, at most 1. A result of 0 means no
				// KONG_BAI_GU_FANG in the inventory or crafting grid, and the early return then
				// skips both the reward and closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(predicate, 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_HU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
