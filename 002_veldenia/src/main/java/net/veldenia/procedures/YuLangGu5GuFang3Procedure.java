/*
 * Converts an item stack between two states using a boolean custom-data flag and its damage value,
 * then always hands the stack to YichufumoProcedure. When the flag is set and damage is 1 or less,
 * the flag is cleared, this exact stack is taken from the player's inventory and one
 * YU_LANG_GU_5_GU_FANG is given in its place. When the flag is clear and damage is 0, damage is
 * set to 50 and the flag is set.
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

public class YuLangGu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both checks read the flag fresh, so a stack that enters this branch with damage 0 and
		// has its flag cleared also meets the second condition below.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") == true && itemstack.getDamageValue() <= 1) {
			{
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", _setval));
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_5_CAN_GU_FANG.get());
				// The predicate matches only this exact stack instance (p == itemstack), and only
				// while it is a YU_LANG_GU_5_CAN_GU_FANG, and at most one item is removed.
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_5_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the item in the world if the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") == false && itemstack.getDamageValue() == 0) {
			// At damage 50 the first branch's "damage ≤ 1" test stays closed until the damage
			// falls back.
			itemstack.setDamageValue(50);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", _setval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
