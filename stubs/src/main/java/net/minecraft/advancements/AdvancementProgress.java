// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Every criterion is required; the game's requirements can let any one of a group suffice.
 */
public class AdvancementProgress {
	private final List<String> criteria;
	private final Set<String> done = new LinkedHashSet<>();

	public AdvancementProgress(List<String> criteria) {
		this.criteria = criteria;
	}

	public boolean isDone() {
		return !criteria.isEmpty() && done.containsAll(criteria);
	}

	public boolean hasProgress() {
		return !done.isEmpty();
	}

	public boolean grantProgress(String criterion) {
		return criteria.contains(criterion) && done.add(criterion);
	}

	public boolean revokeProgress(String criterion) {
		return done.remove(criterion);
	}

	public Iterable<String> getRemainingCriteria() {
		List<String> left = new ArrayList<>(criteria);
		left.removeAll(done);
		return left;
	}

	public Iterable<String> getCompletedCriteria() {
		return new ArrayList<>(done);
	}
}
