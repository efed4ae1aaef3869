/*
 * Turns one KONG_BAI_GU_FANG into one XIAO_HUN_GU_GU_FANG when the player's open menu holds the
 * right stacks. It reads slots 0 to 7 of that menu, which must be a VeldeniaModMenus.MenuAccessor,
 * and compares item types only, ignoring counts. When the layout matches, it takes the blank item,
 * hands over the result and closes the menu.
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

public class XiaoHunGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		// If the entity is not a player, or its open menu is not a MenuAccessor, every slot read
		// falls back to ItemStack.EMPTY, whose item is air; the soul sand test then fails and
		// nothing happens.
		if (entity == null)
			return;
		// Ingredients must match the recipe layout exactly, with the last three slots empty
		if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((0)).getItem() : ItemStack.EMPTY)).getItem() == (Blocks.SOUL_SAND.asItem())
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((1)).getItem() : ItemStack.EMPTY)).getItem() == (Blocks.SOUL_SOIL.asItem())
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((2)).getItem() : ItemStack.EMPTY)).getItem() == (VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((3)).getItem() : ItemStack.EMPTY)).getItem() == (VeldeniaModItems.FANRENHUNPO.get())
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((4)).getItem() : ItemStack.EMPTY)).getItem() == (VeldeniaModBlocks.GUI_LIAN_KUI.get().asItem())
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((5)).getItem() : ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem())
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((6)).getItem() : ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem())
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mennu1 ? _mennu1.getSlots().get((7)).getItem() : ItemStack.EMPTY)).getItem() == (Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems removes up to one matching item from the inventory and
				// the player's 2x2 crafting grid and returns how many it removed. A result of 0
				// means none was found, so the call returns before any result is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XIAO_HUN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack into the inventory and drops whatever does not
				// fit at the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed after the exchange; the stacks in the checked slots are not
			// changed by this method.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
