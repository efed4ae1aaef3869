// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): NBT data is really kept.
package net.minecraft.nbt;

public class StringTag implements Tag {
	private final String data;

	private StringTag(String data) {
		this.data = data;
	}

	public static StringTag valueOf(String data) {
		return new StringTag(data);
	}

	public static String quoteAndEscape(String text) {
		// Always uses double quotes here; the host picks single quotes for text that holds a
		// double quote first.
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	@Override
	public byte getId() {
		return TAG_STRING;
	}

	@Override
	public Tag copy() {
		return this;
	}

	@Override
	public String getAsString() {
		return data;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof StringTag s && s.data.equals(data);
	}

	@Override
	public int hashCode() {
		return data.hashCode();
	}

	@Override
	public String toString() {
		return quoteAndEscape(data);
	}
}
