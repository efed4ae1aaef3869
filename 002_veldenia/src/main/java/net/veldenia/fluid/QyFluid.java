/*
 * Defines the still and flowing forms of the qy fluid as two subclasses that share one PROPERTIES
 * object linking the fluid type, both fluids and the liquid block. The links are suppliers, so no
 * registry holder is read while this class initializes; they are resolved only when the game asks
 * for them.
 */
package net.veldenia.fluid;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModFluidTypes;
import net.veldenia.init.VeldeniaModFluids;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class QyFluid extends BaseFlowingFluid {
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(() -> VeldeniaModFluidTypes.QY_TYPE.get(), () -> VeldeniaModFluids.QY.get(), () -> VeldeniaModFluids.FLOWING_QY.get())
			.explosionResistance(100f).block(() -> (LiquidBlock) VeldeniaModBlocks.QY.get());

	private QyFluid() {
		super(PROPERTIES);
	}

	public static class Source extends QyFluid {
		public int getAmount(FluidState state) {
			// The source form always reports the full amount of 8 and has no level property in its
			// state.
			return 8;
		}

		public boolean isSource(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends QyFluid {
		protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
			super.createFluidStateDefinition(builder);
			// Adding LEVEL is what lets getAmount read state.getValue(LEVEL); without it that
			// lookup throws.
			builder.add(LEVEL);
		}

		public int getAmount(FluidState state) {
			return state.getValue(LEVEL);
		}

		public boolean isSource(FluidState state) {
			return false;
		}
	}
}
