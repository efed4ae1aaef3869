// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): an enchantment is a data-driven entry, read from data/<namespace>/enchantment/.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

public record Enchantment(Component description, int maxLevel) {
	public int getMaxLevel() {
		return maxLevel;
	}
}
