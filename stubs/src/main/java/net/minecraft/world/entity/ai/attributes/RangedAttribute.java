// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
	private final double min;
	private final double max;

	/**
	 * Unlike the host, no check throws when min exceeds max or the default lies outside min..max.
	 */
	public RangedAttribute(String descriptionId, double defaultValue, double min, double max) {
		super(descriptionId, defaultValue);
		this.min = min;
		this.max = max;
	}

	@Override
	public double sanitizeValue(double value) {
		return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
	}
}
