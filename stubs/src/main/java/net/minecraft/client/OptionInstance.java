// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing; what is drawn is printed.
package net.minecraft.client;

/**
 * set stores any value, unvalidated and unannounced, unlike the game.
 */
public final class OptionInstance<T> {
	private final String key;
	private T value;

	public OptionInstance(String key, T initial) {
		this.key = key;
		this.value = initial;
	}

	public T get() {
		return value;
	}

	public void set(T value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return key + ":" + value;
	}
}
