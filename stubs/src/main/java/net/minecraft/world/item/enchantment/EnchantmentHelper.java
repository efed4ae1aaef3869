// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
	private EnchantmentHelper() {
	}

	public static ItemEnchantments updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> updater) {
		// Always the ENCHANTMENTS component; Minecraft uses STORED_ENCHANTMENTS for an enchanted
		// book.
		ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
		updater.accept(mutable);
		ItemEnchantments result = mutable.toImmutable();
		stack.set(DataComponents.ENCHANTMENTS, result);
		return result;
	}

	public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
		return stack.getEnchantmentLevel(enchantment);
	}
}
