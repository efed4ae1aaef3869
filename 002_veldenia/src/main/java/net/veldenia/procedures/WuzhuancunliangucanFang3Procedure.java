/*
 * Runs a recipe fragment's timed deduction. An undamaged, unflagged stack starts it, and a flagged
 * stack whose damage has fallen to 1 or below finishes it. The boolean custom-data tag "推算" marks
 * a deduction in progress. Finishing clears the flag, removes one of this exact stack from a
 * player's inventory and gives the complete recipe. YichufumoProcedure runs on every
 * non-null-entity call.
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

public class WuzhuancunliangucanFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Deduction finished: swap this fragment for the complete recipe
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			if (entity instanceof Player _player) {
				ItemStack _setstack = (itemstack).copy();
				// The single-count copy is only used to compare item types; the limit of 1 removes
				// at most one item.
				_setstack.setCount(1);
				(_player.getInventory()).clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, (_player.inventoryMenu.getCraftSlots()));
			}
			// NeoForge's giveItemToPlayer drops the new recipe at the player when no inventory
			// slot can hold it.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.WUZHUANCUNLIANGU_GU_FANG.get()).copy());
		}
		// Start deduction: damage counts down the remaining time
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(50);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
