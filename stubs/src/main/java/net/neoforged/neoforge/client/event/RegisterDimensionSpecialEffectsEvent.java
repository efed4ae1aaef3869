// Stand-in for NeoForge 21.1 (the host, not rebuilt): the effects are kept by dimension type.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterDimensionSpecialEffectsEvent extends Event implements IModBusEvent {
	public static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new LinkedHashMap<>();

	public void register(ResourceLocation dimensionType, DimensionSpecialEffects effects) {
		EFFECTS.put(dimensionType, effects);
	}
}
