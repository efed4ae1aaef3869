// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the one block state a "minecraft:simple_block" feature places.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds a fixed BlockState, where the host's holds a BlockStateProvider.
 */
public record SimpleBlockConfiguration(BlockState toPlace) implements FeatureConfiguration {
}
