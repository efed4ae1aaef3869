// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a score; the callers use it as its own access.
package net.minecraft.world.scores;

public class Score implements ReadOnlyScoreInfo, ScoreAccess {
	private int value;
	private boolean locked = true;

	@Override
	public int value() {
		return value;
	}

	public void value(int value) {
		this.value = value;
	}

	@Override
	public int get() {
		return value;
	}

	@Override
	public void set(int value) {
		this.value = value;
	}

	@Override
	public boolean isLocked() {
		return locked;
	}

	@Override
	public boolean locked() {
		return locked;
	}

	@Override
	public void unlock() {
		locked = false;
	}

	@Override
	public void lock() {
		locked = true;
	}
}
