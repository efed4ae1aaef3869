/*
 * Registers the qy fluid as a source and a flowing variant under the veldenia namespace, and on
 * the physical client marks both as translucent once setup runs.
 */
package net.veldenia.init;

import net.veldenia.fluid.QyFluid;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class VeldeniaModFluids {
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(BuiltInRegistries.FLUID, "veldenia");
	public static final DeferredHolder<Fluid, FlowingFluid> QY = REGISTRY.register("qy", () -> new QyFluid.Source());
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_QY = REGISTRY.register("flowing_qy", () -> new QyFluid.Flowing());

	/**
	 * Dist.CLIENT keeps this class and its render-type references from loading on a dedicated
	 * server.
	 */
	@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
	public static class FluidsClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// A fluid with no entry renders in the solid layer, so the source and the flowing
			// fluid each need their own call. get() works here because registration has finished
			// before client setup.
			ItemBlockRenderTypes.setRenderLayer(QY.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_QY.get(), RenderType.translucent());
		}
	}
}
