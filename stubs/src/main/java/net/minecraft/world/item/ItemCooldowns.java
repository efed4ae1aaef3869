// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): cooldowns count down on the player's ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	private final Map<Item, int[]> cooldowns = new HashMap<>();
	private int tickCount;

	public boolean isOnCooldown(Item item) {
		return getCooldownPercent(item, 0) > 0;
	}

	public float getCooldownPercent(Item item, float partialTick) {
		int[] c = cooldowns.get(item);
		if (c == null)
			return 0;
		float total = c[1] - c[0];
		float left = c[1] - (tickCount + partialTick);
		return Math.max(0, Math.min(1, left / total));
	}

	public void addCooldown(Item item, int ticks) {
		// Unlike the host's, no onCooldownStarted hook is called.
		cooldowns.put(item, new int[] {tickCount, tickCount + ticks});
	}

	public void removeCooldown(Item item) {
		cooldowns.remove(item);
	}

	public void tick() {
		tickCount++;
		cooldowns.values().removeIf(c -> c[1] <= tickCount);
	}
}
