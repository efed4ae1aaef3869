// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): NBT data is really kept.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
	private final byte data;

	ByteTag(byte data) {
		this.data = data;
	}

	public static ByteTag valueOf(boolean data) {
		// A new tag on every call; the host hands out cached instances for byte values.
		return new ByteTag((byte) (data ? 1 : 0));
	}

	public static ByteTag valueOf(byte data) {
		return new ByteTag(data);
	}

	@Override
	public Number getAsNumber() {
		return data;
	}

	@Override
	public byte getId() {
		return 1;
	}

	@Override
	public String getAsString() {
		return Byte.toString(data) + "b";
	}
}
