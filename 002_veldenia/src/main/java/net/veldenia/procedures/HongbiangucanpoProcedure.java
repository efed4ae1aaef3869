/*
 * Toggles a "推算" flag in the item's custom data according to its damage. An unflagged stack at
 * damage 0 is set to damage 50 and flagged. A flagged stack at damage 1 or less is unflagged and
 * traded for one HONGBIANGUGUFANG. YichufumoProcedure.execute runs at the end of every call,
 * whichever branch fired.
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

public class HongbiangucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && (itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
					_tag.putBoolean(_tagName, _tagValue);
				});
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.HONGBIANGUCANFANG.get())).copy();
				// The filter matches only this very stack, and only if it is a HONGBIANGUCANFANG,
				// removing one; otherwise nothing is removed, yet the HONGBIANGUGUFANG below is
				// still given.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.HONGBIANGUGUFANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Because the block above clears the flag, a stack at damage 0 can pass this check in the
		// same call and be flagged again at damage 50.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
					_tag.putBoolean(_tagName, _tagValue);
				});
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
