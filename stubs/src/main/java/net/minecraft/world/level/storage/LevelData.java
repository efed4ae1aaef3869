// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the level's time and game rules.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public class LevelData {
	private final GameRules gameRules;
	private long gameTime;
	private long dayTime;

	public LevelData(GameRules gameRules) {
		this.gameRules = gameRules;
	}

	public GameRules getGameRules() {
		return gameRules;
	}

	public long getGameTime() {
		return gameTime;
	}

	public long getDayTime() {
		return dayTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	/** One tick of time. */
	public void tick() {
		gameTime++;
		// Day time always advances here; the host advances it only while the daylight-cycle game
		// rule is on.
		dayTime++;
	}
}
