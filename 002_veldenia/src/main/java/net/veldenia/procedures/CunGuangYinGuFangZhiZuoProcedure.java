/*
 * Checks the player's open menu as a recipe. Slots 0 to 7 must hold, in order, a clock,
 * GUCAIYUANSHI, a gold ingot, a gold nugget, raw gold and three empty slots. On a match it spends
 * one KONG_BAI_GU_FANG from the inventory, gives one CUNGUANGYING_GU_FANG and closes the menu.
 * Matching looks only at item types, never counts, and the menu's own slots are not emptied.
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

public class CunGuangYinGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// When the entity is not a player or its menu is not a MenuAccessor, every lookup returns
		// ItemStack.EMPTY, so slot 0 reads air instead of a clock and nothing happens. Truly empty
		// slots read air too, which lets slots 5 to 7 pass.
		if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == Items.CLOCK)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == Items.GOLD_INGOT)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Items.GOLD_NUGGET)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Items.RAW_GOLD)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())) {
			// Takes one KONG_BAI_GU_FANG, including from the inventory crafting grid; if none is
			// found, the count is 0 and the method stops with no reward.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			// The reward is one stack of a single CUNGUANGYING_GU_FANG; it is dropped near the
			// player if the inventory is full.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CUNGUANGYING_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing the container happens last, once the swap is done.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
