// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a feature is placed when code asks; no world generation calls it.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
	/**
	 * The codec is ignored; the host builds the feature's configured codec from it.
	 */
	public Feature(Codec<FC> codec) {
	}

	public abstract boolean place(FeaturePlaceContext<FC> context);
}
