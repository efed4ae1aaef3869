/*
 * Wipes every enchantment on the given stack by replacing its enchantments component with an empty
 * list, changing the caller's stack in place.
 */
package net.veldenia.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.LevelAccessor;

public class YichufumoProcedure {
	// Removes every enchantment from the stack (移除附魔).
	public static void execute(LevelAccessor world, ItemStack itemstack) {
		itemstack.set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
	}
}
