/*
 * Toggles an item between two states, kept in the boolean custom-data key "推算". An unflagged stack
 * at damage 0 is set to damage 50 and flagged. A flagged stack back down to damage 1 or less is
 * unflagged, taken from the player and replaced by one XIU_LUO_BIAN. YichufumoProcedure gets the
 * stack on every call with a non-null entity.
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

public class CnapouxiuluobianliuchengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == true) && itemstack.getDamageValue() <= 1) {
			{
				final String _tagName = "推算";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CANPOXIULUOBIAN.get());
				// The predicate matches only this exact stack instance, and only while it is a
				// CANPOXIULUOBIAN. At most one item is removed, counting the crafting slots as
				// well.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.XIU_LUO_BIAN.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The flag is read again here, after the first branch. So a stack at damage 0 that was
		// just unflagged above also passes this check in the same call.
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == true) && itemstack.getDamageValue() == 0) {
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
