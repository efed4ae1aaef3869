// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.Holder;

/** The enchantments of a stack with their levels; unchanging, changed through a Mutable copy. */
public final class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(new LinkedHashMap<>());
	final Map<Holder<Enchantment>, Integer> levels;

	ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
		this.levels = levels;
	}

	public int getLevel(Holder<Enchantment> enchantment) {
		for (Map.Entry<Holder<Enchantment>, Integer> e : levels.entrySet())
			if (e.getKey().equals(enchantment) || enchantment.equals(e.getKey()))
				return e.getValue();
		return 0;
	}

	/**
	 * The map's own key set, not read-only as in Minecraft, so removing through it changes this
	 * object.
	 */
	public Set<Holder<Enchantment>> keySet() {
		return levels.keySet();
	}

	public Set<Map.Entry<Holder<Enchantment>, Integer>> entrySet() {
		return levels.entrySet();
	}

	public boolean isEmpty() {
		return levels.isEmpty();
	}

	public int size() {
		return levels.size();
	}

	@Override
	public String toString() {
		return levels.toString();
	}

	public static class Mutable {
		private final Map<Holder<Enchantment>, Integer> levels;

		public Mutable(ItemEnchantments from) {
			levels = new LinkedHashMap<>(from.levels);
		}

		public void set(Holder<Enchantment> enchantment, int level) {
			removeIf(h -> h.equals(enchantment));
			// No upper bound: Minecraft caps a level at 255 here, while a larger level is stored
			// as given.
			if (level > 0)
				levels.put(enchantment, level);
		}

		public void upgrade(Holder<Enchantment> enchantment, int level) {
			if (level > new ItemEnchantments(levels).getLevel(enchantment))
				set(enchantment, level);
		}

		public void removeIf(Predicate<Holder<Enchantment>> test) {
			levels.keySet().removeIf(test);
		}

		public int getLevel(Holder<Enchantment> enchantment) {
			return new ItemEnchantments(levels).getLevel(enchantment);
		}

		public ItemEnchantments toImmutable() {
			return new ItemEnchantments(new LinkedHashMap<>(levels));
		}
	}
}
