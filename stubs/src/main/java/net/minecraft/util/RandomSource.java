// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	int nextInt();

	int nextInt(int bound);

	long nextLong();

	float nextFloat();

	double nextDouble();

	boolean nextBoolean();

	double nextGaussian();

	default int nextInt(int origin, int bound) {
		// Gives origin when bound is not above it; the host's RandomSource throws
		// IllegalArgumentException instead.
		return origin >= bound ? origin : origin + nextInt(bound - origin);
	}

	static RandomSource create() {
		return create(new Random().nextLong());
	}

	static RandomSource create(long seed) {
		Random random = new Random(seed);
		return new RandomSource() {
			public int nextInt() {
				return random.nextInt();
			}

			public int nextInt(int bound) {
				return random.nextInt(bound);
			}

			public long nextLong() {
				return random.nextLong();
			}

			public float nextFloat() {
				return random.nextFloat();
			}

			public double nextDouble() {
				return random.nextDouble();
			}

			public boolean nextBoolean() {
				return random.nextBoolean();
			}

			public double nextGaussian() {
				return random.nextGaussian();
			}
		};
	}
}
