// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): NBT data is really kept.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
	private final double data;

	DoubleTag(double data) {
		this.data = data;
	}

	public static DoubleTag valueOf(double data) {
		return new DoubleTag(data);
	}

	@Override
	public Number getAsNumber() {
		return data;
	}

	@Override
	public byte getId() {
		return 6;
	}

	@Override
	public String getAsString() {
		return Double.toString(data) + "d";
	}
}
