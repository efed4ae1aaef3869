/*
 * Acts as a recipe check for a mod menu that exposes its slots through MenuAccessor. If slots 0 to
 * 7 hold the required item pattern, one KONG_BAI_GU_FANG is taken from the player's inventory and
 * exchanged for one JINGQIGUGUFANG, and then the menu is closed. Only item types are compared, so
 * stack counts and components in the slots do not matter.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Jingqigugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Required pattern: slots 0 to 2 HUANG_LUO_TIAN_NIU_GU, 3 GUCAIYUANSHI, 4 and 5 XUEQIGU, 6
		// cooked beef, 7 GUCAIYUANSHI. A non-player or a menu without MenuAccessor yields
		// ItemStack.EMPTY, so the match fails, and the && chain stops at the first mismatch.
		if (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
				? _mA.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()
				&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
						? _mA.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()
				&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
						? _mA.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()
				&& ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
						? _mA.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
						? _mA.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUEQIGU.get()
				&& ((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
						? _mA.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUEQIGU.get()
				&& ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
						? _mA.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Items.COOKED_BEEF
				&& ((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA
						? _mA.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item and also searches the crafting grid; a return
				// of 0 means none was held, so the procedure ends before giving any reward.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// A single stack of count 1 is handed over through NeoForge's ItemHandlerHelper.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGQIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
