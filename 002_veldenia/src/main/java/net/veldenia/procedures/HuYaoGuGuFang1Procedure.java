/*
 * Completes a recipe in an open mod menu. When slots 0 to 3 hold GUCAIYUANSHI, a cherry log, white
 * wool and raw chicken, and slots 4 to 7 are empty, it trades one KONG_BAI_GU_FANG from the
 * player's inventory for one HU_YAO_GU_GU_FANG and closes the menu.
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

public class HuYaoGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a Player or the open
		// menu is not a MenuAccessor. The item of EMPTY is air, which fails the slot 0 test, so
		// such calls do nothing. An empty slot also reads as air, which is why Blocks.AIR.asItem()
		// tests slots 4 to 7 for emptiness. Only item types are compared, so stack counts are
		// ignored.
		if ((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma32 ? _ma32.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma33 ? _ma33.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.CHERRY_LOG.asItem()
				&& (entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma34 ? _ma34.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.WHITE_WOOL.asItem()
				&& (entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma35 ? _ma35.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Items.CHICKEN
				&& (entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma36 ? _ma36.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma37 ? _ma37.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma38 ? _ma38.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma39 ? _ma39.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()) {
			// Removes at most one blank item. The menu ingredients are not consumed here, and the
			// result is given only if a blank item was found.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, the call returns how many items it removed. A result of 0
				// means the player held no blank, and returning here skips both the grant and
				// closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_YAO_GU_GU_FANG.get());
				_setstack.setCount(1);
				// giveItemToPlayer puts the result into the inventory, or drops it near the player
				// if it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes only after a successful trade, because the early return above skips
			// this step.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
