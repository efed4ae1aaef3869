// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.client;

/**
 * Only the partial tick exists here; the game's tracker also gives tick deltas.
 */
public interface DeltaTracker {
	DeltaTracker ZERO = new DeltaTracker() {
		@Override
		public float getGameTimeDeltaPartialTick(boolean runsNormally) {
			return 0;
		}
	};

	float getGameTimeDeltaPartialTick(boolean runsNormally);
}
