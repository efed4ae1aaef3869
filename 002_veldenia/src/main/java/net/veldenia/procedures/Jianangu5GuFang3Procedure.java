/*
 * Toggles an item stack between two states kept in a boolean custom-data flag. An unmarked stack
 * with damage 0 is marked and set to damage 50. A marked stack whose damage is back to 1 or less
 * is unmarked, taken from the player and replaced by a new JIANANGU_5_GU_FANG item.
 * YichufumoProcedure then runs on the same stack unless the entity is null.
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

public class Jianangu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((CustomData.getOrEmpty(itemstack).copyTag().getBoolean("\u63A8\u7B97")) == true) && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", false));
			if (entity instanceof Player player) {
				ItemStack _setstack = itemstack;
				// Matching is by identity (p == itemstack), so only this exact stack loses one
				// item; craft slots are searched too.
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANANGU_5_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The flag is read again here, so a stack just unmarked above with damage 0 is re-marked
		// in the same call.
		if (!((CustomData.getOrEmpty(itemstack).copyTag().getBoolean("\u63A8\u7B97")) == true) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
