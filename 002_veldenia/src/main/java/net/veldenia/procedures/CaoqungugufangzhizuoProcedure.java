/*
 * Crafts one CAOQUNGUGUFANG when the player's open menu matches a fixed pattern. The pattern is
 * CHUI_XIAO_CAO, string, SHENG_JI_XIE, GUCAIYUANSHI and short grass in slots 0 to 4, with nothing
 * in slots 5 to 7. On a match it spends one KONG_BAI_GU_FANG from the player's inventory, gives
 * the result and closes the menu. A player without a KONG_BAI_GU_FANG gets nothing.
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

public class CaoqungugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only item types are compared, not counts. An entity that is not a player, or a menu that
		// is not a MenuAccessor, yields an empty stack for every slot, whose item is AIR, so the
		// slot 0 test fails and nothing happens.
		if (((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11 ? _menu11.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModBlocks.CHUI_XIAO_CAO.get().asItem())
				&& ((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12 ? _menu12.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == Items.STRING)
				&& ((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13 ? _menu13.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHENG_JI_XIE.get())
				&& ((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14 ? _menu14.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15 ? _menu15.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.SHORT_GRASS.asItem())
				&& ((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu16 ? _menu16.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17 ? _menu17.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18 ? _menu18.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())) {
			// With a limit of 1 the call removes at most one matching item, searching the
			// inventory and the crafting grid, and returns how many it took. A return of 0 means
			// the player had none, and the method stops there.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.CAOQUNGUGUFANG.get())).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts into the inventory and drops any leftover at the
				// player, so a full inventory does not lose the result.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes only after a successful craft, because the case without a
			// KONG_BAI_GU_FANG returned earlier.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
