/*
 * Crafts a SHI_JIN_ZHI_LI_GU when the player's open mod menu holds an exact layout: JING_LI_GU,
 * iron ingot, iron block, GUCAIYUANSHI and iron nugget in slots 0 to 4, with slots 5 to 7 empty.
 * One KONG_BAI_GU_FANG is then taken from the player's inventory. After that the result is given
 * and the menu closed. If the player has no KONG_BAI_GU_FANG, nothing is given.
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

public class ShiJinZhiLiGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// An entity that is not a player with a MenuAccessor menu yields ItemStack.EMPTY, whose
		// item is air, so the slot 0 test fails. Empty slots also report air, which is how slots 5
		// to 7 are required to be empty. Only item types are compared, not counts.
		if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCmpd
				? _plrCmpd.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JING_LI_GU.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCmpd
						? _plrCmpd.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == Items.IRON_INGOT)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCmpd
						? _plrCmpd.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.IRON_BLOCK.asItem())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCmpd
						? _plrCmpd.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCmpd
						? _plrCmpd.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Items.IRON_NUGGET)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCmpd
						? _plrCmpd.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCmpd
						? _plrCmpd.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrCmpd
						? _plrCmpd.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) { /* remove 1x空白蛊坊 from player inventory */
				final ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems removes at most one match, also searching the 2x2
				// crafting grid, and returns how many it removed. A result of 0 means the player
				// had none, so the method returns before giving or closing.
				if (_player.getInventory().clearOrCountMatchingItems(
						p -> _stktoremove.getItem() == p.getItem(),
						1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_JIN_ZHI_LI_GU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack into the inventory and drops anything that does
				// not fit at the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				_player.closeContainer();
			}
		}
	}
}
