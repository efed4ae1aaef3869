/*
 * Uses the stack's "推算" flag and damage as a two-stage cycle. An unflagged stack at damage 0 is
 * set to damage 50 and flagged. Once a flagged stack is at damage 1 or less, the flag is cleared,
 * one of that stack is removed from a player and one reward item is given. YichufumoProcedure is
 * called last on every non-null-entity call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class CanPoGuiShiBaoMingYin1Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			// The predicate matches only this exact stack object, so the item comparison after it
			// always holds, and the limit 1 removes a single item from it.
			if (entity instanceof Player player)
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(itemstack.getItem()).getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUISHIBAOMINGYINGUJUAN.get()).copy());
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
