/*
 * Runs the same flag-and-damage cycle as SizhuanhuilianguGuFang3Procedure, with different items in
 * the payout. When the flag is clear and damage is 0, the cycle restarts at damage 50 with the
 * flag raised. When the flag is raised and damage is at most 1, the flag is cleared, this stack is
 * removed only if it is a SIZHUANJUNHAOGUCANFANG item, and one SIZHUANJUNHAOGUGUFANG is given.
 * YichufumoProcedure runs after both checks on every call with a non-null entity.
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

public class SizhuanjunhaogucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// With the flag set, damage 2 does nothing here, while damage 1 or 0 triggers the payout.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) && itemstack.getDamageValue() <= 1) {
			{
				final String _tagName = "\u63A8\u7B97";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANJUNHAOGUCANFANG.get());
				// Only this ticking stack matches, so no other copy of the item is taken. If the
				// player holds none, nothing is removed, but the reward is still given.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANJUNHAOGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// If the stack was already at damage 0 when the payout ran, it reaches this check with its
		// flag now clear, so it is restarted at 50 in the same call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				final String _tagName = "\u63A8\u7B97";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
