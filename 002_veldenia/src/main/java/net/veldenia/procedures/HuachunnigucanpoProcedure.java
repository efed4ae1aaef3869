/*
 * Toggles a boolean "推算" flag in the stack's custom data, using damage as a gate. Once the stack
 * is flagged and nearly unworn, it is swapped for a HUACHUNNIGUGUFANG. The stack is then passed to
 * YichufumoProcedure whenever the entity is non-null.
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

public class HuachunnigucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// With the flag set and damage 0 or 1, the flag is cleared. That exact stack instance is
		// removed only if it is a HUACHUNNIGUCANFANG. The new item goes into the inventory or is
		// dropped if it can't fit.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) != false)
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUACHUNNIGUCANFANG.get()).copy();
				_setstack.setCount(1);
				ItemStack _stkToRemove = _setstack;
				_player.getInventory().clearOrCountMatchingItems(_p -> _p == itemstack && _stkToRemove.getItem() == _p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUACHUNNIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The flag is read afresh here, so a stack at damage 0 that was cleared above also gets
		// damage 50 and the flag set again in the same call.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) != true)
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
