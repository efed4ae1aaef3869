// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeMap {
	private final Map<Holder<Attribute>, AttributeInstance> instances = new LinkedHashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		supplier.bases.forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(attribute, base)));
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return instances.containsKey(attribute);
	}

	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		return instances.get(attribute);
	}

	public double getValue(Holder<Attribute> attribute) {
		AttributeInstance instance = instances.get(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.getRegisteredName());
		return instance.getValue();
	}

	public double getBaseValue(Holder<Attribute> attribute) {
		AttributeInstance instance = instances.get(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.getRegisteredName());
		return instance.getBaseValue();
	}

	/**
	 * Returns every instance, while Minecraft returns only attributes marked client-syncable.
	 */
	public Collection<AttributeInstance> getSyncableAttributes() {
		return instances.values();
	}
}
