/*
 * Toggles an item between two states kept in its "推算" custom-data flag and its damage value. A
 * flagged stack at damage 1 or less loses the flag, is taken from a player's inventory and is
 * replaced by one NIAN_GU_GU_FANG. An unflagged stack at damage 0 is set to damage 50 and flagged.
 * YichufumoProcedure then runs on every call with a non-null entity.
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

public class NianGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if(entity == null)
			return;
		if ((((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) 
				&& (itemstack.getDamageValue() <= 1))) {
			{
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> {
						// Matches by identity, so only this very stack is counted, and at most one
						// item of it is removed.
						return p == itemstack && itemstack.getItem() == p.getItem();
					}, 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NIAN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The flag is read again after the branch above. So a flagged stack at damage 0 has its
		// flag cleared there and is then flagged again here with damage 50.
		if ((!((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) 
				&& (itemstack.getDamageValue() == 0))) {
			itemstack.setDamageValue(50);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", _setval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
