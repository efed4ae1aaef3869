/*
 * turns a filled menu into a HEI_ZONG_GU_GU_FANG. When the player's open menu holds the expected
 * items in slots 0 to 7, one KONG_BAI_GU_FANG is removed from the inventory. The result is then
 * given and the menu is closed.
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

public class HeiZongGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// each slot read falls back to ItemStack.EMPTY, whose item is air, when the entity is not
		// a player or the open menu is not a MenuAccessor, so such calls fail at slot 0 and do
		// nothing; items are compared by type only, and slots 6 and 7 must be empty.
		if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
				? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOU_PI_GU.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOU_PI_GU.get())
						&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.HEI_SHI_GU.get())
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
										&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(4).getItem()
												: ItemStack.EMPTY).getItem() == Items.LEATHER_CHESTPLATE)
												&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
														? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
														.getItem() == VeldeniaModItems.ZHI_XIN_CAO_GEN.get())
														&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
																.getItem() == Blocks.AIR.asItem())
																&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
																		? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
																		.getItem() == Blocks.AIR.asItem()))))))))) {
			{
				final ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				if (entity instanceof Player _playerHasItem) {
					// with a limit of 1 this removes at most one KONG_BAI_GU_FANG, also searching
					// the inventory menu's crafting slots, and returns how many it removed; 0
					// means none was found, so the method returns before anything is given.
					if (_playerHasItem.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _playerHasItem.inventoryMenu.getCraftSlots()) == 0)
						return;
				}
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HEI_ZONG_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer adds the result to the inventory and drops what does not fit at
				// the player's position.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
