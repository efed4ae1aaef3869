/*
 * Crafts one RENSHOUZANGSHENGGUGUFANG when the player's open menu shows a set item in each of
 * slots 0 to 7. Only when all eight match does it take one KONG_BAI_GU_FANG from the inventory,
 * hand over the result and close the menu. The eight menu items themselves are not removed here.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class RenshouzangshenggugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each check falls back to ItemStack.EMPTY, whose item is air, when the entity is not a
		// player or the open menu is not a MenuAccessor, so the test fails and nothing happens.
		// Only item types are compared, not counts or components, and && stops at the first
		// mismatch.
		if (((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck
				? _mCldCheck.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XINZANG.get()
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck
						? _mCldCheck.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIKONGQIAO.get()
				&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck
						? _mCldCheck.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_XIONG_GU.get()
				&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck
						? _mCldCheck.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == Items.BONE
				&& ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck
						? _mCldCheck.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DU_ZHEN_GU.get()
				&& ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck
						? _mCldCheck.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get()
				&& ((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck
						? _mCldCheck.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUO_YOU_GU.get()
				&& ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck
						? _mCldCheck.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) {
			// With a limit of 1, clearOrCountMatchingItems removes at most one matching item, also
			// searching the 2x2 crafting grid, and returns how many it took. A result of 0 means
			// none was found, so the method stops before giving anything.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _plr) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.RENSHOUZANGSHENGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the result into the inventory and drops whatever does not
				// fit near the player.
				ItemHandlerHelper.giveItemToPlayer(_plr, _setstack);
			}
			// The menu is closed only after the result has been given.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
