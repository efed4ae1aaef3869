/*
 * Advances an item through a cycle driven by the "推算" flag in its custom data and by its damage. A
 * call on an unflagged stack at damage 0 sets damage to 100 and sets the flag. A call on a flagged
 * stack at damage 0 or 1 clears the flag and, for a player holder, trades this stack for one
 * XINDEXUEDAOPUTONGWEICANFU. YichufumoProcedure.execute follows on each call with a non-null
 * entity.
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

public class XindexuedaoputongxindeProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemStack) {
		if (entity == null)
			return;
		// deduction running and damage nearly gone: swap the item for its finished version
		if ((itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == true && itemStack.getDamageValue() <= 1) {
			{
				String index_key = "推算";
				boolean index_value = false;
				final String _key = index_key;
				final boolean _value = index_value;
				CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putBoolean(_key, _value));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.XINDEXUEDAOPUTONGXINDEWEICANFU.get());
				// Matching by identity, p == itemStack, limits removal to the stack being
				// processed, and the count 1 takes at most one item from it; the crafting grid is
				// searched along with the inventory.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemStack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEXUEDAOPUTONGWEICANFU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// no deduction running: start one with full damage
		if ((itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == false && itemStack.getDamageValue() == 0) {
			itemStack.setDamageValue(100);
			{
				String index_key = "推算";
				boolean index_value = true;
				final String _key = index_key;
				final boolean _value = index_value;
				CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putBoolean(_key, _value));
			}
		}
		YichufumoProcedure.execute(world, itemStack);
	}
}
