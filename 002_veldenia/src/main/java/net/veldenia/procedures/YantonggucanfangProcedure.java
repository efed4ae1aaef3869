/*
 * Switches an item between two states using the 推算 boolean in its custom data. A stack with the
 * flag set and damage of at most 1 has the flag cleared, is removed from the player's inventory
 * and is replaced with one YANTONGGUGUFANG. A stack without the flag at damage 0 is set to damage
 * 50 and flagged. YichufumoProcedure then runs on the stack whenever the entity is not null.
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

public class YantonggucanfangProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
				.getBoolean("推算"))
				== true && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				final String _tagName2 = _tagName;
				final boolean _tagValue2 = _tagValue;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName2, _tagValue2);
				});
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YANTONGGUCANPO.get()).copy();
				// Removal matches the very same stack object and also needs it to be
				// YANTONGGUCANPO; otherwise nothing is removed, yet the new item below is still
				// given.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YANTONGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This check reads the flag after the block above may have cleared it, so a flagged stack
		// at damage 0 also passes here in the same call.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
				.getBoolean("推算")) == false) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				final String _tagName2 = _tagName;
				final boolean _tagValue2 = _tagValue;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName2, _tagValue2);
				});
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
