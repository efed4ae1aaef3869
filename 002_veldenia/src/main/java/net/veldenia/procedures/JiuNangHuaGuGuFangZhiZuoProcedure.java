/*
 * Crafts a JIU_NANG_HUA_GU_GU_FANG when the player's open menu holds a fixed layout: LIU_SHEN_CAO,
 * GUCAIYUANSHI, a potion, JIU_GONG_HUA and NAI_CHA_HUA in slots 0 to 4, and nothing in slots 5 to
 * 7. When the layout matches, it consumes one KONG_BAI_GU_FANG from the player's inventory, gives
 * the product and closes the menu.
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

public class JiuNangHuaGuGuFangZhiZuoProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If the entity is not a Player or its open menu is not a MenuAccessor, every slot reads
		// as ItemStack.EMPTY, whose item is air, so the slot 0 test fails and nothing happens.
		// Only item types are compared, not counts or potion contents.
		if (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1 ? _mp1.getSlots()
				.get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.LIU_SHEN_CAO.get().asItem()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1 ? _mp1.getSlots()
						.get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1 ? _mp1.getSlots()
						.get(2).getItem() : ItemStack.EMPTY)).getItem() == Items.POTION
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1 ? _mp1.getSlots()
						.get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.JIU_GONG_HUA.get().asItem()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1 ? _mp1.getSlots()
						.get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.NAI_CHA_HUA.get().asItem()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1 ? _mp1.getSlots()
						.get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1 ? _mp1.getSlots()
						.get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1 ? _mp1.getSlots()
						.get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				// Removes at most one matching item, also searching the player's crafting grid. A
				// return of 0 means none was found, and the method exits before giving anything.
				// This method does not remove the items in the menu slots.
				if (_player.getInventory().clearOrCountMatchingItems(
						p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIU_NANG_HUA_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after the product has been handed over.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
