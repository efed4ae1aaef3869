// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): NBT data is really kept.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
	private final int data;

	IntTag(int data) {
		this.data = data;
	}

	public static IntTag valueOf(int data) {
		return new IntTag(data);
	}

	@Override
	public Number getAsNumber() {
		return data;
	}

	@Override
	public byte getId() {
		return 3;
	}

	@Override
	public String getAsString() {
		return Integer.toString(data) + "";
	}
}
