/*
 * Crafts a QING_RE_GU_GU_FANG from the player's open menu. Menu slots 0 to 7 must hold, in order,
 * SHUI_GUANG_GU, a snowball, GUCAIYUANSHI, H_HAN_BING_CAO, a water bucket and three empty slots.
 * When they do, one KONG_BAI_GU_FANG is taken from the inventory, the result is given and the menu
 * is closed. Only item types are compared, never counts, and the menu items stay in place.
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

public class QingReGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Without a player or a menu implementing MenuAccessor, every read is ItemStack.EMPTY,
		// whose item is air, so the first test fails. Blocks.AIR.asItem() is the item of an empty
		// stack, so the last three tests require slots 5 to 7 to be empty.
		if (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna)
				? _mna.getSlots().get(0).getItem()
				: ItemStack.EMPTY)
				.getItem() == (VeldeniaModItems.SHUI_GUANG_GU.get())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna)
						? _mna.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
						.getItem() == Items.SNOWBALL
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna)
						? _mna.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
						.getItem() == (VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna)
						? _mna.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.getItem() == ((VeldeniaModBlocks.H_HAN_BING_CAO.get())).asItem()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna)
						? _mna.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
						.getItem() == Items.WATER_BUCKET
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna)
						? _mna.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna)
						? _mna.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna)
						? _mna.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()) {
			// With a limit of 1, clearOrCountMatchingItems removes at most one KONG_BAI_GU_FANG,
			// also searching the inventory crafting grid, and returns how many it removed. A
			// result of 0 ends the method with nothing given.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_RE_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops whatever does not fit in the inventory at the player's
				// position.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after a successful craft, since the return above skips this
			// step.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
