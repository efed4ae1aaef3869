/*
 * Checks a player's open menu for a fixed item in each of slots 0 to 7. If all match, it trades
 * one KONG_BAI_GU_FANG from the inventory for one TIEKEHUAZHONGGUGUFANG, then closes the menu.
 * Only item types are compared, so counts and other stack data in the menu slots are not checked.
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

public class TiekehuazhonggugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot read falls back to an empty stack when the entity is not a player or the open
		// menu is not a MenuAccessor. An empty stack fails the first comparison, so nothing
		// happens in those cases.
		if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get((0)).getItem() : ItemStack.EMPTY).getItem() == Items.NETHERITE_HOE
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get((1)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_YIN_SHE_LI_GU.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get((2)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_YIN_SHE_LI_GU.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get((3)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get((4)).getItem() : ItemStack.EMPTY).getItem() == Items.WHEAT_SEEDS
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get((5)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIEKEHUAZHONGZI.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get((6)).getItem() : ItemStack.EMPTY).getItem() == Blocks.BONE_BLOCK.asItem()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt) ? _mt.getSlots().get((7)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			// Removes at most one KONG_BAI_GU_FANG, searching the crafting grid too. A result of 0
			// means none was found, and the method returns before giving anything.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _entity) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.TIEKEHUAZHONGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer places the stack in the inventory and drops near the player
				// whatever does not fit.
				ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
			}
			// Only reached on success. A failed slot check or a missing KONG_BAI_GU_FANG leaves
			// the menu open.
			if (entity instanceof Player _plr)
				_plr.closeContainer();
		}
	}
}
