// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): NBT data is really kept.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.StringJoiner;

public class ListTag extends ArrayList<Tag> implements Tag {
	@Override
	public byte getId() {
		return TAG_LIST;
	}

	public byte getElementType() {
		// Taken from the first element; the host keeps a type field and refuses elements of
		// another type, while this ArrayList accepts any mix.
		return isEmpty() ? TAG_END : get(0).getId();
	}

	@Override
	public ListTag copy() {
		ListTag copy = new ListTag();
		for (Tag tag : this)
			copy.add(tag.copy());
		return copy;
	}

	public CompoundTag getCompound(int index) {
		return index >= 0 && index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public String getString(int index) {
		return index >= 0 && index < size() ? get(index).getAsString() : "";
	}

	public double getDouble(int index) {
		return index >= 0 && index < size() && get(index) instanceof NumericTag n ? n.getAsDouble() : 0;
	}

	public int getInt(int index) {
		return index >= 0 && index < size() && get(index) instanceof NumericTag n ? n.getAsInt() : 0;
	}

	@Override
	public String getAsString() {
		StringJoiner out = new StringJoiner(",", "[", "]");
		for (Tag tag : this)
			out.add(tag instanceof StringTag ? tag.toString() : tag.getAsString());
		return out.toString();
	}

	@Override
	public String toString() {
		return getAsString();
	}
}
