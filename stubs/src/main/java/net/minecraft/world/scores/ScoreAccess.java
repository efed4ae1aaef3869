// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.scores;

public interface ScoreAccess {
	int get();

	void set(int value);

	default int add(int amount) {
		int value = get() + amount;
		set(value);
		return value;
	}

	default int increment() {
		return add(1);
	}

	default void reset() {
		set(0);
	}

	boolean locked();

	void unlock();

	void lock();
}
