// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): goals are kept, not run.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
	private final List<Goal> goals = new ArrayList<>();

	/**
	 * The priority is ignored here; the host orders goals by it.
	 */
	public void addGoal(int priority, Goal goal) {
		goals.add(goal);
	}

	public void removeGoal(Goal goal) {
		goals.remove(goal);
	}

	public List<Goal> getAvailableGoals() {
		return goals;
	}
}
