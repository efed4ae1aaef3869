// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a player's progress on each advancement.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;

public class PlayerAdvancements {
	private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();

	public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
		return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.criteria()));
	}

	public boolean award(AdvancementHolder advancement, String criterion) {
		boolean granted = getOrStartProgress(advancement).grantProgress(criterion);
		// On completion this stub only prints a line, while Minecraft also grants the
		// advancement's rewards.
		if (granted && getOrStartProgress(advancement).isDone())
			System.out.println("[host] advancement made: " + advancement.id());
		return granted;
	}

	public boolean revoke(AdvancementHolder advancement, String criterion) {
		return getOrStartProgress(advancement).revokeProgress(criterion);
	}
}
