// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no fluid physics.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class FlowingFluid extends Fluid {
	public static final IntegerProperty LEVEL = IntegerProperty.create("level", 1, 8);
}
