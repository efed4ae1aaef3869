/*
 * Switches a stack between two states, kept in its boolean custom-data tag 推算 and its damage
 * value. When the tag is set and damage is 1 or less, the stack is traded for a
 * LING_HU_GU_4_GU_GU_FANG. When the tag is unset and damage is 0, damage is set to 50 and the tag
 * to true. YichufumoProcedure then runs on the stack in every call.
 */
package net.veldenia.procedures;

import java.util.function.Predicate;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class LingHuGu4GuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && (itemstack.getDamageValue() <= 1))) {
			{
				final String _tagName = "推算";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_HU_GU_4_GU_GU_CAN_FANG.get());
				// Matching by identity (p == itemstack) removes at most one item, and only from
				// this exact stack instance in the inventory or the 2x2 crafting grid, never from
				// an equal copy.
				Predicate<ItemStack> predicate = p -> p == itemstack && _setstack.getItem() == p.getItem();
				_player.getInventory().clearOrCountMatchingItems(predicate, 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LING_HU_GU_4_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算"))) && (itemstack.getDamageValue() == 0)) {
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
