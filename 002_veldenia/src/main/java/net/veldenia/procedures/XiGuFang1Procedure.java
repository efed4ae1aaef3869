/*
 * Checks the player's open menu, when it implements VeldeniaModMenus.MenuAccessor, for HEYU, a
 * feather, GUCAIYUANSHI, HEDAN and GUCAIYUANSHI in slots 0 to 4, with slots 5 to 7 empty. On a
 * match it swaps one KONG_BAI_GU_FANG from the inventory for one XI_GU_1_GU_FANG, then closes the
 * menu. Only item types are compared, so stack sizes do not matter, and this method does not take
 * the ingredients from the menu slots.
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

public class XiGuFang1Procedure {
	public static void execute(Entity entity) {
		// For a non-player entity, or a menu without MenuAccessor, every slot reads as
		// ItemStack.EMPTY, whose item is air. That fails the HEYU check on slot 0, while a truly
		// empty slot passes the air checks on slots 5 to 7.
		if (entity == null)
			return;
		// Exact ingredient layout in the open menu turns a blank recipe into this recipe
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0 ? _ma0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HEYU.get()
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Items.FEATHER
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4 ? _ma4.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6 ? _ma6.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HEDAN.get()
				&& ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma8 ? _ma8.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma10 ? _ma10.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma12 ? _ma12.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma14 ? _ma14.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player player) {
				// The blank recipe may come from any inventory stack or the 2x2 crafting grid.
				// clearOrCountMatchingItems removes at most one and returns how many it removed.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// The new recipe below is given only when a
				// blank recipe was found.
				if (player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XI_GU_1_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
			// The menu closes only after a successful swap; a missing blank recipe returns earlier
			// and leaves it open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
