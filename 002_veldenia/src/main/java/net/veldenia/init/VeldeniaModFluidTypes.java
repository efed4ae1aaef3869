package net.veldenia.init;

import net.veldenia.fluid.types.QyFluidType;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class VeldeniaModFluidTypes {
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, "veldenia");
	/**
	 * Uses the same id, qy, as the source fluid in VeldeniaModFluids. The type is built only when
	 * registration runs.
	 */
	public static final DeferredHolder<FluidType, FluidType> QY_TYPE = REGISTRY.register("qy", () -> new QyFluidType());
}
