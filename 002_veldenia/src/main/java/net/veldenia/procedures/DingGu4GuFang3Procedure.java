package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class DingGu4GuFang3Procedure {
	/**
	 * The flag is cleared before the swap, and both branches reread it, so a stack finished at
	 * damage 0 also restarts within this call.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A finished deduction swaps this stack for a fresh recipe item
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("推算")) && (itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DING_GU_4_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// Drops the item at the player if the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Starts a new deduction by using the damage value as a countdown
		if ((!(((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("推算"))) && (itemstack.getDamageValue() == 0)) {
			// 50 is the starting count; the first branch accepts 1 or 0 as finished.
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
