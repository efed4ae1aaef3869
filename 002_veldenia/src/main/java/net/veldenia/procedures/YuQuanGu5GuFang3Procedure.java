/*
 * Flips a boolean custom-data flag on the given stack according to its damage value. A flagged
 * stack at damage 1 or less is unflagged, and a player also receives a fresh YU_QUAN_GU_5_GU_FANG.
 * An unflagged stack at damage 0 is flagged and set to damage 50. YichufumoProcedure always runs
 * last.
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

public class YuQuanGu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The flag is read from a copied tag. A stack with no custom data or no such key reads as
		// false.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63a8\u7b97") && itemstack.getDamageValue() <= 1) {
			{
				String _key = "\u63a8\u7b97";
				boolean _value = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_key, _value));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.YU_QUAN_GU_5_CAN_GU_FANG.get());
				// At most one item is removed, and only when the given stack itself is a
				// YU_QUAN_GU_5_CAN_GU_FANG. The new item below is given either way.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_QUAN_GU_5_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The tag is read again here. With damage 0, a stack unflagged just above is flagged again
		// in the same call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63a8\u7b97") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _key = "\u63a8\u7b97";
				boolean _value = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_key, _value));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
