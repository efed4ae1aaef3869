// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no fluid physics; a fluid has its states.
package net.minecraft.world.level.material;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class Fluid {
	protected final StateDefinition<Fluid, FluidState> stateDefinition;
	private final FluidState defaultState;

	protected Fluid() {
		StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>();
		createFluidStateDefinition(builder);
		stateDefinition = builder.create();
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> p : stateDefinition.getProperties())
			values.put(p, (Comparable<?>) p.getPossibleValues().iterator().next());
		defaultState = new FluidState(this, values);
	}

	protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
	}

	public final FluidState defaultFluidState() {
		return defaultState;
	}

	/**
	 * Fixed false and 0 unless a subclass overrides them; in the host each fluid must define
	 * these.
	 */
	public boolean isSource(FluidState state) {
		return false;
	}

	public int getAmount(FluidState state) {
		return 0;
	}
}
