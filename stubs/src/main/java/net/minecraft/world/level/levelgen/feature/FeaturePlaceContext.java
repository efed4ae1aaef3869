// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level.levelgen.feature;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record FeaturePlaceContext<FC extends FeatureConfiguration>(Optional<ConfiguredFeature<?, ?>> topFeature, WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin, FC config) {
	public WorldGenLevel level() {
		return level;
	}

	public BlockPos origin() {
		return origin;
	}

	public RandomSource random() {
		return random;
	}

	public FC config() {
		return config;
	}
}
