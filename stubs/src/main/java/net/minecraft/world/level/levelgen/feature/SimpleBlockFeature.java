// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): "minecraft:simple_block" sets its block state at the origin.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public class SimpleBlockFeature extends Feature<SimpleBlockConfiguration> {
	public SimpleBlockFeature() {
		super(null);
	}

	/**
	 * Sets the state without the host's canSurvive check and its handling of two-block plants.
	 */
	@Override
	public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> context) {
		return context.level().setBlock(context.origin(), context.config().toPlace(), 2);
	}
}
