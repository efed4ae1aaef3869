// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): NBT data is really kept.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
	public abstract Number getAsNumber();

	public long getAsLong() {
		return getAsNumber().longValue();
	}

	public int getAsInt() {
		return getAsNumber().intValue();
	}

	public short getAsShort() {
		return getAsNumber().shortValue();
	}

	public byte getAsByte() {
		return getAsNumber().byteValue();
	}

	public double getAsDouble() {
		return getAsNumber().doubleValue();
	}

	public float getAsFloat() {
		return getAsNumber().floatValue();
	}

	@Override
	public Tag copy() {
		return this;
	}

	@Override
	public boolean equals(Object o) {
		// Boxed equals makes NaN equal NaN and 0.0 unequal to -0.0, whereas the host's tags
		// compare with ==.
		return o != null && o.getClass() == getClass() && ((NumericTag) o).getAsNumber().equals(getAsNumber());
	}

	@Override
	public int hashCode() {
		return getAsNumber().hashCode();
	}

	@Override
	public String toString() {
		return getAsString();
	}
}
