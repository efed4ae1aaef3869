// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a configured feature read from data/<namespace>/worldgen/configured_feature/.
package net.minecraft.world.level.levelgen.feature;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
	/**
	 * Skips the host's ensureCanWrite check on the origin before placing.
	 */
	public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
		return feature.place(new FeaturePlaceContext<>(Optional.empty(), level, generator, random, origin, config));
	}
}
