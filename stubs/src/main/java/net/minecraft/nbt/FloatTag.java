// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): NBT data is really kept.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
	private final float data;

	FloatTag(float data) {
		this.data = data;
	}

	public static FloatTag valueOf(float data) {
		return new FloatTag(data);
	}

	@Override
	public Number getAsNumber() {
		return data;
	}

	@Override
	public byte getId() {
		return 5;
	}

	@Override
	public String getAsString() {
		return Float.toString(data) + "f";
	}
}
