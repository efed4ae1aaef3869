/*
 * Runs a two-state cycle on an item stack, driven by the boolean custom-data flag "推算" and the
 * stack's damage. An unflagged stack at damage 0 is set to damage 50 and flagged. A flagged stack
 * whose damage is 1 or less is unflagged, removed from the player's inventory and replaced with
 * one new SHENGQI_GU_5_GU_FANG. Every call then passes the stack to YichufumoProcedure.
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

public class ShengqiGu5GuFang4Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The flag is cleared before the removal, so at damage 0 the second check below also
		// passes in the same call and sets damage 50 and the flag again.
		if ((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && ((itemstack).getDamageValue() <= 1)) {
			{
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
			{
				Entity _player = entity;
				// Only this ticking stack matches, so no other copy of the item is taken.
				if (_player instanceof Player _player2)
					_player2.getInventory().clearOrCountMatchingItems(p -> p == itemstack && itemstack.getItem() == p.getItem(), 1, _player2.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.SHENGQI_GU_5_GU_FANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// After the damage is set to 50, the first branch waits until the damage comes back down
		// to 1 or less.
		if ((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false && ((itemstack).getDamageValue() == 0)) {
			(itemstack).setDamageValue(50);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
