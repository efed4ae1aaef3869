/*
 * Converts a stack whose "推算" flag is set and whose damage is 0 or 1 into a fresh
 * SHANGFENGGUGUFANG item. It also arms an unflagged stack at damage 0 by setting its damage to 50
 * and the flag. Both checks read the custom data anew, and YichufumoProcedure then runs on the
 * stack on every call that has a non-null entity.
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

public class Shangfenggugufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Damage 1 also passes here, while arming below needs exactly 0.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && ((itemstack.getDamageValue()) <= 1)) {
			{
				final String _tagName = "推算";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHANGFENGGUCANFANG.get());
				// This removes at most one item, and only from this exact stack (an identity
				// check) when it is SHANGFENGGUCANFANG. The crafting grid is searched as well.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack copyiedStack = new ItemStack(VeldeniaModItems.SHANGFENGGUGUFANG.get()).copy();
				copyiedStack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, copyiedStack);
			}
		}
		// The tag is read again here, so this check sees the false written above when the first
		// branch ran.
		if ((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			{
				final String _tagName = "推算";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
