// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): an entity's synced values, kept by id.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
	private final Map<Integer, Object> values;

	private SynchedEntityData(Map<Integer, Object> values) {
		this.values = values;
	}

	/** Ids count up along each class's hierarchy, as the host numbers them. */
	public static <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
		int id;
		synchronized (ID_COUNTS) {
			int base = 0;
			for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass())
				if (ID_COUNTS.containsKey(c)) {
					base = ID_COUNTS.get(c) + 1;
					break;
				}
			// Ids have no upper limit here, unlike Minecraft, which throws once an id passes its
			// maximum.
			id = ID_COUNTS.containsKey(clazz) ? ID_COUNTS.get(clazz) + 1 : base;
			ID_COUNTS.put(clazz, id);
		}
		return new EntityDataAccessor<>(id, serializer);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) {
		if (!values.containsKey(accessor.id()))
			throw new IllegalArgumentException("Unknown data accessor " + accessor.id());
		return (T) values.get(accessor.id());
	}

	/**
	 * Only stores the value; Minecraft also marks it dirty and calls the holder's
	 * onSyncedDataUpdated when it changes.
	 */
	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		get(accessor);
		values.put(accessor.id(), value);
	}

	public static class Builder {
		private final Map<Integer, Object> values = new HashMap<>();

		public Builder(SyncedDataHolder entity) {
		}

		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			if (values.containsKey(accessor.id()))
				throw new IllegalArgumentException("Duplicate id value for " + accessor.id() + "!");
			values.put(accessor.id(), value);
			return this;
		}

		public SynchedEntityData build() {
			return new SynchedEntityData(values);
		}
	}
}
