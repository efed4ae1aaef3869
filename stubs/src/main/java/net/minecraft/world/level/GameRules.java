// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): game rules, vanilla's that the mods name and the ones mods register, with their values.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class GameRules {
	private static final Map<Key<?>, Type<?>> TYPES = new LinkedHashMap<>();
	public static final Key<BooleanValue> RULE_KEEPINVENTORY = register("keepInventory", Category.PLAYER, BooleanValue.create(false));
	public static final Key<BooleanValue> RULE_DAYLIGHT = register("doDaylightCycle", Category.UPDATES, BooleanValue.create(true));
	private final Map<Key<?>, Value<?>> rules = new HashMap<>();

	public GameRules() {
		TYPES.forEach((key, type) -> rules.put(key, type.create()));
	}

	public static <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name, category);
		// A duplicate name replaces the earlier rule; Minecraft throws instead.
		TYPES.put(key, type);
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T getRule(Key<T> key) {
		// Rules registered after construction are made on first read; Minecraft's get returns null
		// for them.
		return (T) rules.computeIfAbsent(key, k -> TYPES.get(k).create());
	}

	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).get();
	}

	public int getInt(Key<IntegerValue> key) {
		return getRule(key).get();
	}

	public enum Category {
		PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC
	}

	/**
	 * Keys compare by identity here; Minecraft's compare by id.
	 */
	public static final class Key<T extends Value<T>> {
		private final String id;
		private final Category category;

		public Key(String id, Category category) {
			this.id = id;
			this.category = category;
		}

		public String getId() {
			return id;
		}

		public Category getCategory() {
			return category;
		}

		@Override
		public String toString() {
			return id;
		}
	}

	public static class Type<T extends Value<T>> {
		private final java.util.function.Supplier<T> constructor;

		Type(java.util.function.Supplier<T> constructor) {
			this.constructor = constructor;
		}

		public T create() {
			return constructor.get();
		}
	}

	public abstract static class Value<T extends Value<T>> {
		public abstract String serialize();
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		BooleanValue(boolean value) {
			this.value = value;
		}

		public static Type<BooleanValue> create(boolean defaultValue) {
			return new Type<>(() -> new BooleanValue(defaultValue));
		}

		public boolean get() {
			return value;
		}

		public void set(boolean value, net.minecraft.server.MinecraftServer server) {
			// The server is ignored; Minecraft also fires the change callback.
			this.value = value;
		}

		@Override
		public String serialize() {
			return Boolean.toString(value);
		}
	}

	public static class IntegerValue extends Value<IntegerValue> {
		private int value;

		IntegerValue(int value) {
			this.value = value;
		}

		public static Type<IntegerValue> create(int defaultValue) {
			return new Type<>(() -> new IntegerValue(defaultValue));
		}

		public int get() {
			return value;
		}

		public void set(int value, net.minecraft.server.MinecraftServer server) {
			this.value = value;
		}

		@Override
		public String serialize() {
			return Integer.toString(value);
		}
	}
}
