// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level.block.state.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IntegerProperty extends Property<Integer> {
	private final List<Integer> values = new ArrayList<>();

	protected IntegerProperty(String name, int min, int max) {
		super(name);
		for (int i = min; i <= max; i++)
			values.add(i);
	}

	/**
	 * No range check, unlike the host, which throws for a min below 0 or a max not above min.
	 */
	public static IntegerProperty create(String name, int min, int max) {
		return new IntegerProperty(name, min, max);
	}

	@Override
	public Collection<Integer> getPossibleValues() {
		return values;
	}
}
