// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.util;

public final class Mth {
	public static final float PI = (float) Math.PI;
	public static final float DEG_TO_RAD = PI / 180;

	private Mth() {
	}

	/** A whole number from min to max, both included; min when max is below it. */
	public static int nextInt(RandomSource random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}

	public static double nextDouble(RandomSource random, double min, double max) {
		return min >= max ? min : random.nextDouble() * (max - min) + min;
	}

	public static float nextFloat(RandomSource random, float min, float max) {
		return min >= max ? min : random.nextFloat() * (max - min) + min;
	}

	public static int clamp(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}

	public static float clamp(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static double clamp(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	public static float sin(float value) {
		// Exact Math.sin here; the host's Mth.sin reads a lookup table, so results can differ
		// slightly.
		return (float) Math.sin(value);
	}

	public static float cos(float value) {
		// Exact here, unlike the host's table-based Mth.cos.
		return (float) Math.cos(value);
	}

	public static float sqrt(float value) {
		return (float) Math.sqrt(value);
	}

	public static int floor(double value) {
		return (int) Math.floor(value);
	}

	public static float abs(float value) {
		return Math.abs(value);
	}

	public static float wrapDegrees(float degrees) {
		float f = degrees % 360;
		if (f >= 180)
			f -= 360;
		if (f < -180)
			f += 360;
		return f;
	}

	public static float lerp(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	public static double lerp(double delta, double start, double end) {
		return start + delta * (end - start);
	}
}
