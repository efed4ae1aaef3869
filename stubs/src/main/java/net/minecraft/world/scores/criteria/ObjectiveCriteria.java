// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.scores.criteria;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class ObjectiveCriteria {
	private static final Map<String, ObjectiveCriteria> CRITERIA = new HashMap<>();
	public static final ObjectiveCriteria DUMMY = register("dummy");
	public static final ObjectiveCriteria TRIGGER = register("trigger");
	public static final ObjectiveCriteria DEATH_COUNT = register("deathCount");
	public static final ObjectiveCriteria KILL_COUNT_PLAYERS = register("playerKillCount");
	public static final ObjectiveCriteria KILL_COUNT_ALL = register("totalKillCount");
	public static final ObjectiveCriteria HEALTH = register("health");
	private final String name;

	private ObjectiveCriteria(String name) {
		this.name = name;
	}

	private static ObjectiveCriteria register(String name) {
		ObjectiveCriteria criteria = new ObjectiveCriteria(name);
		CRITERIA.put(name, criteria);
		return criteria;
	}

	public static Optional<ObjectiveCriteria> byName(String name) {
		// Only the names registered here are found, so a stat criterion such as a type and stat
		// joined by a colon gives empty, while the host parses those too.
		return Optional.ofNullable(CRITERIA.get(name));
	}

	public String getName() {
		return name;
	}

	public enum RenderType {
		INTEGER, HEARTS
	}
}
