// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing; what is drawn is printed.
package net.minecraft.client;

/** The client's options; save() keeps them in memory and counts the saves. */
public class Options {
	private final OptionInstance<Integer> menuBackgroundBlurriness = new OptionInstance<>("menuBackgroundBlurriness", 5);
	public int saves;

	public OptionInstance<Integer> menuBackgroundBlurriness() {
		return menuBackgroundBlurriness;
	}

	public void save() {
		saves++;
	}
}
