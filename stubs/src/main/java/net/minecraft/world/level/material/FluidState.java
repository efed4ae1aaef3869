// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level.material;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class FluidState {
	/**
	 * Its fluid is null, so getType gives null; in the host the empty state's type is the empty
	 * fluid.
	 */
	public static final FluidState EMPTY = new FluidState(null, Map.of());
	private final Fluid fluid;
	private final Map<Property<?>, Comparable<?>> values;

	public FluidState(Fluid fluid, Map<Property<?>, Comparable<?>> values) {
		this.fluid = fluid;
		this.values = values;
	}

	public Fluid getType() {
		return fluid;
	}

	public boolean isEmpty() {
		return fluid == null;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		return (T) values.get(property);
	}

	/** The block this fluid state stands for: water for any fluid, as this stand-in keeps no fluid blocks of its own. */
	public net.minecraft.world.level.block.state.BlockState createLegacyBlock() {
		return isEmpty() ? net.minecraft.world.level.block.Blocks.AIR.defaultBlockState() : net.minecraft.world.level.block.Blocks.WATER.defaultBlockState();
	}

	public boolean isSource() {
		return fluid != null && fluid.isSource(this);
	}

	public int getAmount() {
		return fluid == null ? 0 : fluid.getAmount(this);
	}
}
