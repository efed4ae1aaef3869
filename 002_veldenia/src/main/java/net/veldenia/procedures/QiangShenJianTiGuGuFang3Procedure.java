/*
 * Ties a boolean flag in the stack's custom data to its damage value. When the flag is unset and
 * damage is 0, it sets damage to 50 and raises the flag. When the flag is set and damage is 1 or
 * less, it clears the flag, takes this exact stack from a player and gives them one new
 * QIANG_SHEN_JIAN_TI_GU_GU_FANG. YichufumoProcedure runs after both checks on every call.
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

public class QiangShenJianTiGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A stack with no custom data reads as an empty tag, so a missing flag counts as false
		// here.
		if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) == true) {
			if ((itemstack).getDamageValue() <= 1) {
				{
					String _tagName = "\u63A8\u7B97";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player player) {
					ItemStack _stktoremove = itemstack;
					// Only this ticking stack matches, so no other copy of the item is taken.
					player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer drops the new stack at the player when it does not fit in
					// the inventory.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANG_SHEN_JIAN_TI_GU_GU_FANG.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		}
		// The flag is read again here, so a change made in the block above is already seen.
		if (!(((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) == true)) {
			if ((itemstack).getDamageValue() == 0) {
				itemstack.setDamageValue(50);
				{
					String _tagName = "\u63A8\u7B97";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
