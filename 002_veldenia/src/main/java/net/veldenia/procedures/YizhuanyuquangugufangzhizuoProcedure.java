/*
 * Checks the player's open MenuAccessor menu for a fixed pattern: QUANROU, GUCAIXIANXUE,
 * GUCAIYUANSHI and QUANYAN in slots 0 to 3, with slots 4 to 7 empty. On a match it trades one
 * KONG_BAI_GU_FANG from the inventory for one YIZHUANYUQUANGUGUFANG, then closes the menu. The
 * menu slots are only read, never changed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YizhuanyuquangugufangzhizuoProcedure {
	public YizhuanyuquangugufangzhizuoProcedure() {
	}

	public static void execute(Entity entity) {
		if (entity == null) return;
		// Only the item type is compared, so any stack size matches. A non-player or another menu
		// type yields ItemStack.EMPTY, whose air item fails the slot 0 test. An empty slot among 4
		// to 7 reports the air item and passes.
		if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck1
				? _mnCldCheck1.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.QUANROU.get() && (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck1
						? _mnCldCheck1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
				&& (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck1
						? _mnCldCheck1.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck1
						? _mnCldCheck1.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QUANYAN.get()
				&& (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck1
						? _mnCldCheck1.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck1
						? _mnCldCheck1.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck1
						? _mnCldCheck1.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldCheck1
						? _mnCldCheck1.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// consume one blank recipe and hand out the finished one
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			// Reached only after clearOrCountMatchingItems removed one blank, with a limit of 1.
			// When the inventory holds none, that call returns 0 and the method exits before any
			// item is given.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANYUQUANGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack in the inventory and drops whatever does not
				// fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
