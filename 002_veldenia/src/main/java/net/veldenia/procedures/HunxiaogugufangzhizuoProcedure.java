/*
 * Crafts one HUNXIAOGUGUFANG when the player's open menu holds the expected ingredients. Slots 0
 * to 7 of a VeldeniaModMenus.MenuAccessor menu are compared by item type, with slot 7 required to
 * be empty; then one KONG_BAI_GU_FANG is taken from the player's inventory, the result is given,
 * and the menu is closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HunxiaogugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity or another menu type makes each slot read as ItemStack.EMPTY, whose
		// item is air, so the first test fails and nothing happens. Counts are ignored: one item
		// per slot is enough.
		if ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ret2 ? _ret2.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAO_HUN_GU.get()
				&& (entity instanceof Player _player12 && _player12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ret12 ? _ret12.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Items.GHAST_TEAR
				&& (entity instanceof Player _player21 && _player21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ret21 ? _ret21.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANHUNPO.get()
				&& (entity instanceof Player _player30 && _player30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ret30 ? _ret30.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _player39 && _player39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ret39 ? _ret39.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.GUI_LIAN_KUI.get().asItem()
				&& (entity instanceof Player _player48 && _player48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ret48 ? _ret48.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRENHUNPO.get()
				&& (entity instanceof Player _player57 && _player57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ret57 ? _ret57.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANHUNPO.get()
				&& (entity instanceof Player _player66 && _player66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ret66 ? _ret66.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// With a limit of 1, this removes at most one KONG_BAI_GU_FANG, searching the
			// inventory and the crafting slots passed in, and returns how many it removed; 0 means
			// none was found, so no result is given.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			// giveItemToPlayer puts the stack in the inventory and drops whatever does not fit at
			// the player.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUNXIAOGUGUFANG.get());
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				_player.closeContainer();
			}
		}
	}
}
