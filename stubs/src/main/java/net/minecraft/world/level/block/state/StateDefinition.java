// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

/** The properties a block's states have. */
public class StateDefinition<O, S> {
	private final Map<String, Property<?>> properties = new LinkedHashMap<>();

	public Property<?> getProperty(String name) {
		return properties.get(name);
	}

	public Collection<Property<?>> getProperties() {
		return properties.values();
	}

	public static class Builder<O, S> {
		final List<Property<?>> properties = new ArrayList<>();

		public Builder<O, S> add(Property<?>... added) {
			properties.addAll(List.of(added));
			return this;
		}

		/**
		 * Keeps only the properties and builds no states; a repeated name replaces the earlier
		 * one, where the host throws.
		 */
		public StateDefinition<O, S> create() {
			StateDefinition<O, S> definition = new StateDefinition<>();
			for (Property<?> p : properties)
				definition.properties.put(p.getName(), p);
			return definition;
		}
	}
}
