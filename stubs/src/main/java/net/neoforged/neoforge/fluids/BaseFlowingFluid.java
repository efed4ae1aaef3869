// Stand-in for NeoForge 21.1 (the host, not rebuilt): no fluid physics.
package net.neoforged.neoforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class BaseFlowingFluid extends FlowingFluid {
	private final Supplier<? extends FluidType> fluidType;

	protected BaseFlowingFluid(Properties properties) {
		this.fluidType = properties.fluidType;
	}

	public FluidType getFluidType() {
		return fluidType.get();
	}

	@Override
	public abstract int getAmount(FluidState state);

	@Override
	public abstract boolean isSource(FluidState state);

	public static class Properties {
		private final Supplier<? extends FluidType> fluidType;
		private final Supplier<? extends Fluid> still;
		private final Supplier<? extends Fluid> flowing;
		private Supplier<? extends LiquidBlock> block;

		public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
			this.fluidType = fluidType;
			this.still = still;
			this.flowing = flowing;
		}

		/**
		 * The resistance is ignored in this stub; NeoForge stores it as the fluid's explosion
		 * resistance.
		 */
		public Properties explosionResistance(float resistance) {
			return this;
		}

		public Properties block(Supplier<? extends LiquidBlock> block) {
			this.block = block;
			return this;
		}
	}
}
