// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): NBT data is really kept.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;

public class CompoundTag implements Tag {
	/**
	 * Keeps keys in insertion order, which getAsString and the TagIo encoding then follow; the
	 * host's CompoundTag uses a hash map with no set order.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	@Override
	public byte getId() {
		return TAG_COMPOUND;
	}

	public Set<String> getAllKeys() {
		return tags.keySet();
	}

	public int size() {
		return tags.size();
	}

	public boolean isEmpty() {
		return tags.isEmpty();
	}

	public Tag put(String key, Tag value) {
		return tags.put(key, value);
	}

	public void putByte(String key, byte value) {
		put(key, ByteTag.valueOf(value));
	}

	public void putShort(String key, short value) {
		put(key, ShortTag.valueOf(value));
	}

	public void putInt(String key, int value) {
		put(key, IntTag.valueOf(value));
	}

	public void putLong(String key, long value) {
		put(key, LongTag.valueOf(value));
	}

	public void putFloat(String key, float value) {
		put(key, FloatTag.valueOf(value));
	}

	public void putDouble(String key, double value) {
		put(key, DoubleTag.valueOf(value));
	}

	public void putString(String key, String value) {
		put(key, StringTag.valueOf(value));
	}

	public void putBoolean(String key, boolean value) {
		put(key, ByteTag.valueOf(value));
	}

	public void putUUID(String key, UUID value) {
		// Stored as two longs under key + "Most" and key + "Least"; the host stores one four-int
		// array tag under the key itself, so UUIDs written by one are not read by the other.
		putLong(key + "Most", value.getMostSignificantBits());
		putLong(key + "Least", value.getLeastSignificantBits());
	}

	public UUID getUUID(String key) {
		return new UUID(getLong(key + "Most"), getLong(key + "Least"));
	}

	public boolean hasUUID(String key) {
		return contains(key + "Most") && contains(key + "Least");
	}

	public Tag get(String key) {
		return tags.get(key);
	}

	public byte getTagType(String key) {
		Tag tag = tags.get(key);
		return tag == null ? TAG_END : tag.getId();
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	public boolean contains(String key, int type) {
		byte id = getTagType(key);
		return id == type || type == TAG_ANY_NUMERIC && get(key) instanceof NumericTag;
	}

	private NumericTag number(String key) {
		return tags.get(key) instanceof NumericTag n ? n : null;
	}

	public byte getByte(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsByte();
	}

	public short getShort(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsShort();
	}

	public int getInt(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsInt();
	}

	public long getLong(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsLong();
	}

	public float getFloat(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsFloat();
	}

	public double getDouble(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsDouble();
	}

	public boolean getBoolean(String key) {
		return getByte(key) != 0;
	}

	public String getString(String key) {
		return tags.get(key) instanceof StringTag s ? s.getAsString() : "";
	}

	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public ListTag getList(String key, int type) {
		return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag();
	}

	public void remove(String key) {
		tags.remove(key);
	}

	@Override
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.put(k, v.copy()));
		return copy;
	}

	public CompoundTag merge(CompoundTag other) {
		for (String key : other.getAllKeys()) {
			Tag value = other.get(key);
			if (value instanceof CompoundTag c && get(key) instanceof CompoundTag mine)
				mine.merge(c);
			else
				put(key, value.copy());
		}
		return this;
	}

	@Override
	public String getAsString() {
		StringJoiner out = new StringJoiner(",", "{", "}");
		tags.forEach((k, v) -> out.add((StringTag.quoteAndEscape(k).equals("\"" + k + "\"") && k.matches("[A-Za-z0-9._+-]+") ? k : StringTag.quoteAndEscape(k)) + ":" + (v instanceof StringTag ? v.toString() : v.getAsString())));
		return out.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		return getAsString();
	}
}
