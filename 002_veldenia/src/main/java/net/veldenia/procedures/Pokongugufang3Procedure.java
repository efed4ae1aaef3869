/*
 * Runs a two-stage cycle on one item stack, tracked by the boolean custom-data flag "推算" and the
 * stack's damage. An unflagged stack at damage 0 is set to damage 50 and flagged. A flagged stack
 * whose damage is down to 1 or less is unflagged; for a player holder, one item is taken from that
 * exact stack if it is a POKONGUCANFANG, and one POKONGUGUFANG is given. YichufumoProcedure then
 * runs on the stack on every call with a non-null entity.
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

public class Pokongugufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			{
				boolean _setval = (false);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}

			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.POKONGUCANFANG.get())).copy();
				_setstack.setCount(1);
				ItemStack _stktoremove = _setstack;
				// p == itemstack compares identity, so only this exact stack can lose an item, and
				// only when it is a POKONGUCANFANG; the craft grid slots are searched too.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.POKONGUGUFANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The flag is read again here, so a flagged stack at damage 0 is cleared by the block
		// above and then flagged again here with damage 50.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算"))
				&& itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				boolean _setval = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
