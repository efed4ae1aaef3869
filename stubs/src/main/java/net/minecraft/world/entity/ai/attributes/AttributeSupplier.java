// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the attributes an entity type has, with their base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeSupplier {
	final Map<Holder<Attribute>, Double> bases;

	AttributeSupplier(Map<Holder<Attribute>, Double> bases) {
		this.bases = bases;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private final Map<Holder<Attribute>, Double> bases = new LinkedHashMap<>();

		public Builder add(Holder<Attribute> attribute) {
			bases.put(attribute, attribute.value().getDefaultValue());
			return this;
		}

		public Builder add(Holder<Attribute> attribute, double base) {
			bases.put(attribute, base);
			return this;
		}

		public AttributeSupplier build() {
			return new AttributeSupplier(new LinkedHashMap<>(bases));
		}
	}
}
