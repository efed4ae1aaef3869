/*
 * Runs a two-state cycle on a ticking stack, stored in its "推算" custom-data flag and its damage
 * value, then passes the stack to YichufumoProcedure whenever the entity is non-null.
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

public class Wuwangugufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// When the flag is set and damage is 0 or 1, this clears the flag, takes this stack out
		// and gives one WUWANGUGUFANG. giveItemToPlayer drops the item at the player if the
		// inventory has no room.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			{
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
			if (entity instanceof Player player) {
				ItemStack _toDeleteHandstack = new ItemStack((VeldeniaModItems.WUWANGUCANFANG.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _toDeleteHandstack.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player player) {
				ItemStack _giveHandstack = new ItemStack((VeldeniaModItems.WUWANGUGUFANG.get())).copy();
				_giveHandstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _giveHandstack);
			}
		}
		// This runs after the branch above. At damage 0 a flagged stack is swapped and then gets
		// damage 50 and the flag set again in the same call, while at damage 1 only the swap
		// happens.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
