// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the server's objectives and scores, really kept.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.numbers.NumberFormat;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
	private final Map<String, Objective> objectives = new LinkedHashMap<>();
	private final Map<String, Map<Objective, Score>> playerScores = new HashMap<>();

	@Nullable
	public Objective getObjective(@Nullable String name) {
		return name == null ? null : objectives.get(name);
	}

	public Collection<Objective> getObjectives() {
		return objectives.values();
	}

	public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate, @Nullable NumberFormat numberFormat) {
		if (objectives.containsKey(name))
			throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
		Objective objective = new Objective(this, name, criteria, displayName, renderType, displayAutoUpdate, numberFormat);
		objectives.put(name, objective);
		return objective;
	}

	public void removeObjective(Objective objective) {
		objectives.remove(objective.getName());
		playerScores.values().forEach(m -> m.remove(objective));
	}

	public Score getOrCreatePlayerScore(ScoreHolder holder, Objective objective) {
		return getOrCreatePlayerScore(holder, objective, false);
	}

	public Score getOrCreatePlayerScore(ScoreHolder holder, Objective objective, boolean forceWritable) {
		// forceWritable is ignored and the Score itself comes back; the host returns a ScoreAccess
		// that refuses writes to read-only criteria unless forceWritable is set.
		return playerScores.computeIfAbsent(holder.getScoreboardName(), k -> new HashMap<>()).computeIfAbsent(objective, o -> new Score());
	}

	@Nullable
	public ReadOnlyScoreInfo getPlayerScoreInfo(ScoreHolder holder, Objective objective) {
		Map<Objective, Score> scores = playerScores.get(holder.getScoreboardName());
		return scores == null ? null : scores.get(objective);
	}

	public void resetSinglePlayerScore(ScoreHolder holder, Objective objective) {
		Map<Objective, Score> scores = playerScores.get(holder.getScoreboardName());
		if (scores != null)
			scores.remove(objective);
	}
}
