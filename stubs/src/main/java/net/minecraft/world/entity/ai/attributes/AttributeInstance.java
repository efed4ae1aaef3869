// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): a base value and its modifiers, as the host computes them.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
	private final Holder<Attribute> attribute;
	private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
	private double baseValue;

	public AttributeInstance(Holder<Attribute> attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	public Holder<Attribute> getAttribute() {
		return attribute;
	}

	public double getBaseValue() {
		return baseValue;
	}

	public void setBaseValue(double baseValue) {
		this.baseValue = baseValue;
	}

	public void addTransientModifier(AttributeModifier modifier) {
		// The host throws IllegalArgumentException when the id is already present; this stub
		// replaces the old modifier.
		modifiers.put(modifier.id(), modifier);
	}

	public void addPermanentModifier(AttributeModifier modifier) {
		// Permanent and transient modifiers are kept alike here, but the host saves only permanent
		// ones.
		modifiers.put(modifier.id(), modifier);
	}

	public void removeModifier(ResourceLocation id) {
		modifiers.remove(id);
	}

	public boolean hasModifier(ResourceLocation id) {
		return modifiers.containsKey(id);
	}

	public double getValue() {
		double value = baseValue;
		for (AttributeModifier m : modifiers.values())
			if (m.operation() == AttributeModifier.Operation.ADD_VALUE)
				value += m.amount();
		double result = value;
		for (AttributeModifier m : modifiers.values())
			if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE)
				result += value * m.amount();
		for (AttributeModifier m : modifiers.values())
			if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
				result *= 1 + m.amount();
		return attribute.value().sanitizeValue(result);
	}
}
