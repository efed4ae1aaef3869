/*
 * Toggles a "推算" flag in the stack's custom data, with the damage value as a gate. An unset flag
 * on an undamaged stack is armed and the damage is set to 50. A set flag with damage of at most 1
 * is cleared, and one DALONGJUANFENGUCANFANG is swapped for a DALONGJUANFENGUGUFANG.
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

public class Dalongjuanfengugufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null) {
			return;
		}
		// This branch is checked before the arming branch, so a flagged stack with damage 0 is
		// cleared here and then re-armed by the next block in the same call.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			{
				String id = "推算";
				boolean value = (false);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(id, value));
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DALONGJUANFENGUCANFANG.get());
				// Removes at most one item, and only if the passed stack itself sits in the
				// inventory as a DALONGJUANFENGUCANFANG; the replacement below is given either
				// way.
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DALONGJUANFENGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(50);
			{
				String id = "推算";
				boolean value = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(id, value));
			}
		}
		// Runs on every call with a non-null entity, whichever branch fired.
		YichufumoProcedure.execute(world, itemstack);
	}
}
