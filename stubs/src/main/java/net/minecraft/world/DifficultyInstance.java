// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world;

public class DifficultyInstance {
	private final float effectiveDifficulty;

	/**
	 * Takes the value directly; the host computes it from difficulty, time and moon phase.
	 */
	public DifficultyInstance(float effectiveDifficulty) {
		this.effectiveDifficulty = effectiveDifficulty;
	}

	public float getEffectiveDifficulty() {
		return effectiveDifficulty;
	}
}
