/*
 * Moves an item between two states using a boolean custom-data flag. An undamaged, unflagged stack
 * is set to 50 damage and flagged; a flagged stack with damage 1 or less is unflagged, taken from
 * the player's inventory, and a JINLONGGUGUFANG is given in return. YichufumoProcedure then runs
 * on every call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JinlonggucanpoProcedure {

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean(("推算"))) == true) {
			if (itemstack.getDamageValue() <= 1) {
				{
					String _tagname = "推算";
					boolean _tagvalue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagname, _tagvalue));
				}
				if (entity instanceof Player _player) {
					Item _setstack = VeldeniaModItems.JINLONGGUCANFANG.get();
					ItemStack _stktoremove = new ItemStack(_setstack);
					// Removes one item only from the exact stack instance passed in, compared by
					// reference, and only if it is JINLONGGUCANFANG.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JINLONGGUGUFANG.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		}
		// Re-reads the flag after the block above, so a flagged stack at damage 0 is unflagged
		// there and then flagged again here at damage 50 in the same call.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean(("推算"))) == false) {
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(50);
				{
					String _tagname = "推算";
					boolean _tagvalue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagname, _tagvalue));
				}
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
