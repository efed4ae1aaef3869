// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.scores;

public interface ScoreHolder {
	String getScoreboardName();

	static ScoreHolder forNameOnly(String name) {
		return new ScoreHolder() {
			@Override
			public String getScoreboardName() {
				return name;
			}
		};
	}
}
