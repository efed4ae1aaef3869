/*
 * Runs a two-state cycle on an item stack, using a boolean custom-data flag together with its
 * damage value. An unflagged stack at damage 0 is flagged and set to damage 50. A flagged stack at
 * damage 1 or less is unflagged, removed from a player's inventory and replaced by one different
 * item. YichufumoProcedure is then called with the same stack on every path past the null check.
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

public class FudichouxingucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// With no entity nothing happens at all, not even the closing YichufumoProcedure call.
		if (entity == null)
			return;
		// Deduction finished: swap the fragment for the completed recipe
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == true) && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.FUDICHOUXINGUCANFANG.get());
				// The predicate matches only the very instance passed in (reference equality) and
				// only if its item is FUDICHOUXINGUCANFANG, so at most one item is removed from
				// the inventory or the crafting slots.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FUDICHOUXINGUGGUFANG.get()).copy();
				_setstack.setCount(1);
				// If the inventory has no room, giveItemToPlayer drops the item into the world
				// instead.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Start a new deduction
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			// The first branch clears the flag before this check runs, so a stack at damage 0 can
			// pass both branches in one call.
			itemstack.setDamageValue(50);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
