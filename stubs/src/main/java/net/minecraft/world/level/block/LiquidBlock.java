// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no fluid physics.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;

public class LiquidBlock extends Block {
	protected final FlowingFluid fluid;

	/**
	 * Declares no level property, unlike the host's LiquidBlock, whose states carry a level from 0
	 * to 15.
	 */
	public LiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) {
		super(properties);
		this.fluid = fluid;
	}
}
