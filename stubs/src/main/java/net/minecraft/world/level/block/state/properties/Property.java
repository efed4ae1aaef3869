// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

/**
 * Two properties are equal only when they are the same object; the host compares them by class and
 * name.
 */
public abstract class Property<T extends Comparable<T>> {
	private final String name;

	protected Property(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public abstract Collection<T> getPossibleValues();
}
