// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): NBT data is really kept.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
	private final short data;

	ShortTag(short data) {
		this.data = data;
	}

	public static ShortTag valueOf(short data) {
		return new ShortTag(data);
	}

	@Override
	public Number getAsNumber() {
		return data;
	}

	@Override
	public byte getId() {
		return 2;
	}

	@Override
	public String getAsString() {
		return Short.toString(data) + "s";
	}
}
