/*
 * Crafts one DAHUIGUGUFANG for a player whose open menu holds a set layout. It checks the item
 * types in menu slots 0-7, then takes one KONG_BAI_GU_FANG from the player's inventory. The result
 * is given only if that removal succeeded, and the menu is then closed.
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

public class DahuigugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		// A null entity ends the call before any slot is read.
		if (entity == null)
			return;
		// Slots 0-4 must hold the ingredients and slots 5-7 must be empty
		if (((((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess0
				? _mAccess0.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIAOHUIGU.get()
				&& ((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess1
						? _mAccess1.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == Items.WOODEN_SWORD
				&& ((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess2
						? _mAccess2.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHEXINGU.get())
				&& ((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess3
						? _mAccess3.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == Items.GOLD_INGOT)
				&& ((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess4
						? _mAccess4.getSlots().get(4).getItem()
						: ItemStack.EMPTY))
								.getItem() == VeldeniaModBlocks.CHUI_XIAO_CAO.get()
										.asItem()
				&& ((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess5
						? _mAccess5.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess6
						? _mAccess6.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess7
						? _mAccess7.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			// Reaching here means the types matched; counts are not checked, so one gold ingot
			// passes as well as a stack. A non-player, or a menu that is not a MenuAccessor, reads
			// every slot as ItemStack.EMPTY, whose item is air, so slot 0 fails and this block is
			// skipped.
			int _removed = 0;
			// With a limit of 1, clearOrCountMatchingItems removes at most one KONG_BAI_GU_FANG,
			// also searching the player's 2x2 crafting grid. It returns the number taken, so
			// _removed is 0 or 1.
			if (entity instanceof Player _player)
				_removed = _player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			// Without a blank in the inventory nothing is given, but the menu still closes below.
			if (_removed > 0 && entity instanceof Player _player) {
				final ItemStack _setstack = new ItemStack(VeldeniaModItems.DAHUIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack into the inventory and drops it at the player
				// when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed once the layout matches. A failed check leaves it open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
