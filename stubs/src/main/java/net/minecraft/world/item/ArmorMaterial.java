// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.item;

import java.util.Map;

public record ArmorMaterial(Map<ArmorItem.Type, Integer> defense, int enchantmentValue) {
	public int getDefense(ArmorItem.Type type) {
		return defense.getOrDefault(type, 0);
	}
}
