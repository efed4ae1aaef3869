// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing; what is drawn is printed.
package net.minecraft.client;

/**
 * The key can't be rebound and no shared map holds the mapping, unlike the game.
 */
public class KeyMapping {
	private final String name;
	private final int defaultKey;
	private final String category;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int defaultKey, String category) {
		this.name = name;
		this.defaultKey = defaultKey;
		this.category = category;
	}

	public String getName() {
		return name;
	}

	public String getCategory() {
		return category;
	}

	/** The GLFW code of the key this mapping is bound to. */
	public int getDefaultKeyCode() {
		return defaultKey;
	}

	public boolean isDown() {
		return isDown;
	}

	public void setDown(boolean isDown) {
		this.isDown = isDown;
	}

	/** Counts one press, as the host does when the bound key goes down. */
	public void click() {
		clickCount++;
	}

	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}
}
