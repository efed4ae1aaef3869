// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): NBT data is really kept.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
	private final long data;

	LongTag(long data) {
		this.data = data;
	}

	public static LongTag valueOf(long data) {
		return new LongTag(data);
	}

	@Override
	public Number getAsNumber() {
		return data;
	}

	@Override
	public byte getId() {
		return 4;
	}

	@Override
	public String getAsString() {
		return Long.toString(data) + "L";
	}
}
