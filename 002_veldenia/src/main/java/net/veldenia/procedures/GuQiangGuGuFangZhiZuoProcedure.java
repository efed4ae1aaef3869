/*
 * Crafts one GU_QIANG_GU_GU_FANG for a player whose open menu holds the right ingredients. Menu
 * slots 0–3 must hold a bone, a stick, an iron ingot and GUCAIYUANSHI, in that order. Slots 4–7
 * must be empty. Only item types are compared; stack sizes are neither checked nor consumed. When
 * the check passes, one KONG_BAI_GU_FANG is taken from the player's inventory. The result is given
 * only if that removal succeeded, and the menu is then closed.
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

public class GuQiangGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a non-player, or a menu that is not a MenuAccessor, each slot read falls back to the
		// empty stack's item, which is air. Air never equals a bone, so the first test fails and
		// nothing happens. For slots 4–7, "== AIR" is how the check requires an empty slot.
		if (((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
				? (_ma.getSlots().get(0)).getItem().getItem()
				: ItemStack.EMPTY.getItem()) == Items.BONE)
				&& ((entity instanceof Player _plr42 && _plr42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
						? (_ma.getSlots().get(1)).getItem().getItem()
						: ItemStack.EMPTY.getItem()) == Items.STICK)
				&& ((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
						? (_ma.getSlots().get(2)).getItem().getItem()
						: ItemStack.EMPTY.getItem()) == Items.IRON_INGOT)
				&& ((entity instanceof Player _plr48 && _plr48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
						? (_ma.getSlots().get(3)).getItem().getItem()
						: ItemStack.EMPTY.getItem()) == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
						? (_ma.getSlots().get(4)).getItem().getItem()
						: ItemStack.EMPTY.getItem()) == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
						? (_ma.getSlots().get(5)).getItem().getItem()
						: ItemStack.EMPTY.getItem()) == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr57 && _plr57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
						? (_ma.getSlots().get(6)).getItem().getItem()
						: ItemStack.EMPTY.getItem()) == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
						? (_ma.getSlots().get(7)).getItem().getItem()
						: ItemStack.EMPTY.getItem()) == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _ist = new ItemStack((VeldeniaModItems.KONG_BAI_GU_FANG.get()));
				// clearOrCountMatchingItems with a maximum of 1 removes at most one matching item
				// and returns how many it removed. A result of 0 means the player has none, so the
				// method returns before giving anything or closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _ist.getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// Reached only after one KONG_BAI_GU_FANG was removed. The new item goes to the
				// inventory through giveItemToPlayer, which can drop it in the world if there is
				// no room.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GU_QIANG_GU_GU_FANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closes the menu last, after the item has been given, so the player always sees the
			// result outside the menu.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
