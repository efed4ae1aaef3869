/*
 * Checks the item layout of the player's open mod menu and, on a match, trades one
 * KONG_BAI_GU_FANG from the player's inventory for one ZHAOQI_GU_GU_FANG, then closes the menu.
 * Slots 0 to 5 must hold the listed items and slots 6 and 7 must be empty. Only item types are
 * compared, so counts don't matter. The menu slots are read but never emptied here.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Zhaoqigugufang1Procedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// When the entity isn't a player, or its open menu isn't a MenuAccessor, each lookup
		// yields ItemStack.EMPTY, whose item is air, so slot 0 fails and nothing happens. Empty
		// slots also report air, which is how slots 6 and 7 are tested.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTower0 ? _mTower0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem()) == VeldeniaModItems.HU_GU.get()
				&& (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTower1 ? _mTower1.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem()) == VeldeniaModItems.SHENG_JI_XIE.get()
						&& (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTower2 ? _mTower2.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem()) == VeldeniaModItems.GUCAIYUANSHI.get()
								&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTower3
										? _mTower3.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem()) == VeldeniaModItems.ERZHUANSHENGQI.get()
										&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTower4
												? _mTower4.getSlots().get(4).getItem()
												: ItemStack.EMPTY).getItem()) == VeldeniaModItems.YIZHUANSHENGQI.get()
												&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTower5
														? _mTower5.getSlots().get(5).getItem()
														: ItemStack.EMPTY).getItem()) == VeldeniaModItems.YIZHUANYUANQI.get()
														&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTower6
																? _mTower6.getSlots().get(6).getItem()
																: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()
																&& ((entity instanceof Player _plr7
																		&& _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTower7
																				? _mTower7.getSlots().get(7).getItem()
																				: ItemStack.EMPTY)
																				.getItem()) == Blocks.AIR.asItem()))))))) {
			// Consume one blank recipe and hand out the finished one
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> {
					// At most one blank recipe is removed, including from the crafting grid. If
					// none is found, nothing is removed and nothing is given.
					ItemStack _ist = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
					// Only the item type is compared, so any KONG_BAI_GU_FANG stack matches
					// whatever its components.
					if (_ist.getItem() == p.getItem())
						return true;
					return false;
				}, 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			// Because of the early return above, this point is reached only after one blank recipe
			// was removed.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHAOQI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts the stack into the player's inventory and drops
				// whatever doesn't fit near the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes only on success. A failed layout check or a missing blank recipe
			// leaves it open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
