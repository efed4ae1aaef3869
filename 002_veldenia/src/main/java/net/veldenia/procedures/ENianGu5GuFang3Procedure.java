/*
 * Runs a two-stage cycle on one item stack, using the boolean custom-data flag 推算 and the stack's
 * damage as a timer. A stack with the flag false and damage 0 is armed: its damage is set to 50
 * and the flag to true. Once the flag is true and damage is 1 or 0, the flag is cleared, this
 * stack is taken from a player's inventory, and one E_NIAN_GU_5_GU_FANG is given instead.
 * YichufumoProcedure runs at the end of every call.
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

public class ENianGu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both tests read the stack as it is now. A stack with no custom data reads the flag as
		// false through CustomData.EMPTY, so it can only reach the arming branch below.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == true && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.E_NIAN_GU_5_CAN_GU_FANG.get());
				// Only this ticking stack matches, so no other copy of the item is taken. If none
				// is held nothing is removed, but the stack below is still given.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.E_NIAN_GU_5_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This test runs after the swap branch and sees the flag that branch cleared, so when
		// damage was 0 there, both branches act in the same call.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
