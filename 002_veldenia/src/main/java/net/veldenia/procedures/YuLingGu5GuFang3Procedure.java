/*
 * Handles a use of the stack in two stages keyed on the boolean custom-data tag "推算" and the
 * stack's damage. When the tag is set and damage is at most 1, the tag is cleared, this exact
 * stack is removed once if it is a YU_LING_GU_5_CAN_GU_FANG, and the player gets one
 * YU_LING_GU_5_GU_FANG. When the tag is clear and damage is 0, damage becomes 50 and the tag is
 * set. YichufumoProcedure runs last in every case.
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

public class YuLingGu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")
				&& itemstack.getDamageValue() <= 1)) {
			{
				final String _tagName = "推算";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName, _tagValue);
				});
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_5_CAN_GU_FANG.get());
				// The predicate compares by reference, so only this very stack can match, and at
				// most 1 item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_5_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This runs after the first branch. A stack that entered it with damage 0 also passes here
		// in the same call, so it gets damage 50 and the tag set again.
		if ((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") && new Object() {
			int getDamage(ItemStack _stk) {
				if ((_stk.has(DataComponents.DAMAGE)))
					return (_stk.getDamageValue());
				return 0;
			}
		}.getDamage(itemstack) == 0)) {
			itemstack.setDamageValue(50);
			{
				final String _tagName = "推算";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName, _tagValue);
				});
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
