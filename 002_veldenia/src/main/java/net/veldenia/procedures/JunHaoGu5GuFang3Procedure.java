/*
 * Drives a two-stage cycle stored on the item stack, using a boolean custom-data flag "推算" and the
 * damage value. A fresh stack (flag clear, damage 0) is set to damage 50 and the flag is raised.
 * Once damage is back to 1 or below with the flag raised, the stack is swapped for one
 * JUN_HAO_GU_5_GU_FANG.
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

public class JunHaoGu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.JUN_HAO_GU_5_CAN_GU_FANG.get());
				// The match is by identity (p == itemstack), so only this exact stack is cleared,
				// and only if its item is JUN_HAO_GU_5_CAN_GU_FANG.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player player) {
				ItemStack _setval = new ItemStack(VeldeniaModItems.JUN_HAO_GU_5_GU_FANG.get()).copy();
				_setval.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, _setval);
			}
		}
		// This runs after the block above. A stack that finished at damage 0 has just had its flag
		// cleared, so it re-enters here at damage 50 in the same call.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(50);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
