/*
 * Trades one KONG_BAI_GU_FANG from the player's inventory for one YIZHUANXIONGHSOUYINXUEGUGUFANG
 * when the open menu holds a set layout. Slots 0–3 must hold XUELIANCAO, GUCAIXIANXUE,
 * GUCAIYUANSHI and GU_CAI_CHAN_CHU_SHI in that order, and slots 4–7 must be empty. If the layout
 * matches, one KONG_BAI_GU_FANG is removed, the result is given and the menu is closed. If none is
 * found, the call ends with nothing given.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YizhuanXSYXgugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null) {
			return;
		}
		// If the entity is not a player or its menu is not a MenuAccessor, every test reads
		// ItemStack.EMPTY, whose item is air, so slot 0 fails and nothing happens. Slots 4–7 are
		// compared with air because an empty slot reports that item.
		if ((entity instanceof Player _plrSlotItem10 && _plrSlotItem10.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots10 ? guiSlots10.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == (VeldeniaModBlocks.XUELIANCAO.get()).asItem()
				&& (entity instanceof Player _plrSlotItem11 && _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots11 ? guiSlots11.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == (VeldeniaModItems.GUCAIXIANXUE.get())
				&& (entity instanceof Player _plrSlotItem12 && _plrSlotItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots12 ? guiSlots12.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == (VeldeniaModItems.GUCAIYUANSHI.get())
				&& (entity instanceof Player _plrSlotItem13 && _plrSlotItem13.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots13 ? guiSlots13.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == (VeldeniaModItems.GU_CAI_CHAN_CHU_SHI.get())
				&& (entity instanceof Player _plrSlotItem14 && _plrSlotItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots14 ? guiSlots14.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR.asItem())
				&& (entity instanceof Player _plrSlotItem15 && _plrSlotItem15.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots15 ? guiSlots15.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR.asItem())
				&& (entity instanceof Player _plrSlotItem16 && _plrSlotItem16.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots16 ? guiSlots16.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR.asItem())
				&& (entity instanceof Player _plrSlotItem17 && _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor guiSlots17 ? guiSlots17.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == (Blocks.AIR.asItem())) {
			// clearOrCountMatchingItems removes at most 1 matching item across the inventory and
			// crafting grid and returns how many it removed. A result of 0 means none was there,
			// so the call ends before anything is given.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack((VeldeniaModItems.KONG_BAI_GU_FANG.get())).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player) {
				// giveItemToPlayer puts the result in the inventory, or drops it near the player
				// when it does not fit.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.YIZHUANXIONGHSOUYINXUEGUGUFANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
			}
			// The menu is closed only after the item was removed and the result given.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
