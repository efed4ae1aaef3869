/*
 * When the stack's "推算" flag is set and its damage has dropped to 1 or less, this clears the flag,
 * takes that exact stack from the player and gives one SHUANGJIANGUGUFANG in its place. When the
 * flag is unset and damage is 0, it sets damage to 50 and raises the flag. Both checks run on
 * every call, in that order. YichufumoProcedure is then called with the same stack whether or not
 * either branch ran.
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

public class ShuangjiangucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Deduction finished: swap the partial recipe for the complete one
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && (itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _toRemove = new ItemStack(VeldeniaModItems.SHUANGJIANGUCANFANG.get());
				// The predicate compares by identity, so only this very stack is taken, at most
				// one item, and other SHUANGJIANGUCANFANG stacks stay. The crafting grid slots are
				// searched as well.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _toRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUANGJIANGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Start a new deduction countdown
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && (itemstack.getDamageValue() == 0)) {
			// The flag set just below marks this damage of 50 as a running countdown, and the
			// first branch ends it once damage reaches 1 or less.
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
