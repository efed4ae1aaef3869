/*
 * Works as a two-stage item. A stack without the "推算" flag and at damage 0 is set to damage 50 and
 * flagged. Once a flagged stack is back at damage 1 or less, the flag is cleared, one matching
 * item is removed and an XUEHEGUGUFANG is handed to the player. YichufumoProcedure runs on the
 * stack on every call.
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

public class XuehegucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Runs before the second test, which re-reads the flag just cleared, so the same stack is
		// checked again in this call.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true)
				&& itemstack.getDamageValue() <= 1) {
			{
				boolean _setval = (false);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && (new ItemStack(VeldeniaModItems.XUEHEGUCANFANG.get()).getItem() == p.getItem()), 1,
						_player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				// giveItemToPlayer drops the item at the player if the inventory has no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEHEGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// An unflagged stack that is already damaged is left unchanged.
		if ((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true))
				&& itemstack.getDamageValue() == 0) {
			{
				final int _setval = 50;
				itemstack.setDamageValue(_setval);
			}
			{
				boolean _setval = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
		}
		// Runs whether or not either branch fired.
		YichufumoProcedure.execute(world, itemstack);
	}
}
