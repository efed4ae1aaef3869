// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a level's saved data, by name, kept in memory.
package net.minecraft.world.level.saveddata;

import java.util.HashMap;
import java.util.Map;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		// Never reads saved data from disk; the host first tries the factory's deserializer and
		// constructs only when nothing is saved.
		return (T) cache.computeIfAbsent(name, n -> factory.constructor().get());
	}

	public void set(String name, SavedData data) {
		cache.put(name, data);
	}
}
