/*
 * Runs a two-step cycle on an item stack, using a boolean custom-data flag 推算 and the stack's
 * damage value. A stack with the flag clear and no damage is set to damage 50 with the flag on. A
 * flagged stack whose damage has fallen to 1 or below is removed from the player and replaced by
 * one BAONAOGUGUFANG. YichufumoProcedure runs on the stack on every call, whichever branch
 * applied.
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

public class BaonaogucanpoWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			{
				String _key = "推算";
				boolean _value = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_key, _value));
			}
			// Removal only succeeds if this exact stack is a BAONAOGUCANPO, but the BAONAOGUGUFANG
			// below is given either way.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.BAONAOGUCANPO.get());
				// Takes one BAONAOGUCANPO from the inventory, matching this exact stack.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAONAOGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts into the inventory and drops the item near the player
				// when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Needs the flag clear and damage exactly 0; once it sets damage 50 and the flag, this
		// branch stays off until the first branch clears the flag.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _key = "推算";
				boolean _value = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_key, _value));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
