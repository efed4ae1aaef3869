/*
 * Turns one KONG_BAI_GU_FANG from the player's inventory into one QINGTONGGUGUFANG when the
 * player's open menu shows a set pattern. That pattern is raw copper in slot 0, a copper ingot in
 * slot 1, GUCAIYUANSHI in slot 2, and slots 3 to 7 empty. The pattern is checked first, then the
 * blank item is removed, then the product is given and the menu is closed. If the pattern does not
 * match or no blank item is found, nothing changes.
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

public class QingtonggugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each test falls back to an empty stack when the entity is not a player or the menu is
		// not a MenuAccessor. An empty stack reports the air item, so the fallback fails the slot
		// 0 test but passes the tests for slots 3 to 7, and that is how those slots are required
		// to be empty. Only the item type is compared, never the count.
		if ((((entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma0)
				? ma0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == Items.RAW_COPPER)
				&& (((entity instanceof Player _plrCldCheck52 && _plrCldCheck52.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma1)
						? ma1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == Items.COPPER_INGOT)
				&& (((entity instanceof Player _plrCldCheck80 && _plrCldCheck80.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma2)
						? ma2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& (((entity instanceof Player _plrCldCheck108 && _plrCldCheck108.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma3)
						? ma3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _plrCldCheck136 && _plrCldCheck136.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma4)
						? ma4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _plrCldCheck164 && _plrCldCheck164.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma5)
						? ma5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _plrCldCheck192 && _plrCldCheck192.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma6)
						? ma6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _plrCldCheck220 && _plrCldCheck220.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma7)
						? ma7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1 this removes at most one matching item and returns how many it
				// removed. A result of 0 means the player had none, so the method returns before
				// any product is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.QINGTONGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
