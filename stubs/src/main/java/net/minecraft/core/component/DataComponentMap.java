// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.core.component;

import java.util.Set;

public interface DataComponentMap {
	<T> T get(DataComponentType<? extends T> type);

	Set<DataComponentType<?>> keySet();

	default <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
		T value = get(type);
		return value != null ? value : fallback;
	}

	default boolean has(DataComponentType<?> type) {
		return get(type) != null;
	}
}
