/*
 * Makes one XINGDUNGUGUFANG from the player's open menu. When slots 0 to 7 hold the expected
 * items, it takes one KONG_BAI_GU_FANG from the player's inventory, gives the result and closes
 * the menu. Only item types are compared, not counts.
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

public class XingdungugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each test reads a slot of the open menu when the entity is a player whose menu is a
		// MenuAccessor, and uses ItemStack.EMPTY otherwise. An empty stack's item is air, which is
		// what Blocks.AIR.asItem() returns, so slots 5 to 7 pass only when empty. Any other entity
		// or menu fails at the slot 0 test.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XINGGUANGGU.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XING_BAN_DIAN_GU.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGXINGSHI.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Items.GLOWSTONE_DUST)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// A return value of 0 means no matching item was found, so the method stops before
				// giving the result or closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINGDUNGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the stack at the player when the inventory has no room
				// for it.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
