/*
 * Handles a use of the stack that toggles it through a two-state cycle kept in a boolean "推算"
 * custom-data tag and in its damage value. Arming sets the tag and damage 50. Once armed and at
 * damage 1 or below, it disarms, takes the held stack from a player and gives them one
 * QIANQIGUGUFNAG. The call to YichufumoProcedure comes last on every call with a non-null entity.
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

public class QianqigucanopoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Completion needs the tag armed and damage at most 1. For example, a stack still at
		// damage 40 with the tag set passes neither branch and is left unchanged.
		if ((((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && (itemstack.getDamageValue() <= 1)) {
			String _tagName = "推算";
			boolean _tagValue = (false);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANQIGUCANPO.get());
				// The predicate matches by identity (p == itemstack), so only this exact stack
				// counts, and only if it is a QIANQIGUCANPO; at most 1 is removed.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANQIGUGUFNAG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Arming needs damage exactly 0. The first branch clears the tag, so a stack at damage 0
		// also passes this check in the same call.
		if (!(((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			String _tagName = "推算";
			boolean _tagValue = (true);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
