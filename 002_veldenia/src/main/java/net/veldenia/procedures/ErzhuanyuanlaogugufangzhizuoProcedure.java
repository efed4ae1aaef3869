/*
 * Crafts one ERZHUANYUANLAOGUGUFANG for a player whose open menu matches a fixed eight-slot
 * layout, paying with one KONG_BAI_GU_FANG from the inventory. Slot contents are read through
 * VeldeniaModMenus.MenuAccessor. For a non-player entity or any other menu, each read falls back
 * to ItemStack.EMPTY, so the first check fails and nothing happens. Only the item type in each
 * slot is compared, never its count.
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

public class ErzhuanyuanlaogugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Recipe layout: slots 0-2 yuan lao gu, 3 gucai yuanshi, 4 ender pearl, 5-7 empty
		if ((((entity instanceof Player _pl1 && _pl1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1) ? _mp1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get())
				&& (((entity instanceof Player _pl2 && _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2) ? _mp2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get())
				&& (((entity instanceof Player _pl3 && _pl3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp3) ? _mp3.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get())
				&& (((entity instanceof Player _pl4 && _pl4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp4) ? _mp4.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& (((entity instanceof Player _pl5 && _pl5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp5) ? _mp5.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.ENDER_PEARL)
				&& (((entity instanceof Player _pl6 && _pl6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp6) ? _mp6.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _pl7 && _pl7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp7) ? _mp7.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _pl8 && _pl8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8) ? _mp8.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
			    ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
			
			    // clearOrCountMatchingItems removes at most one matching item from anywhere in the
			    // inventory, including the crafting grid, and returns how many it removed. A
			    // result of 0 means the player had none, so the procedure returns before granting
			    // anything.
			    if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
			    	return;
			
			}
			if (entity instanceof Player _player) {
			    ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANYUANLAOGUGUFANG.get()).copy();
			    _setstack.setCount(1);
			    // If the inventory has no room, giveItemToPlayer drops the result at the player,
			    // so it is not lost.
			    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing runs only after payment and grant, so a player without a KONG_BAI_GU_FANG
			// keeps the menu open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
