// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): an item's custom NBT, kept as an unchanging copy.
package net.minecraft.world.item.component;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class CustomData {
	public static final CustomData EMPTY = new CustomData(new CompoundTag());
	private final CompoundTag tag;

	private CustomData(CompoundTag tag) {
		this.tag = tag;
	}

	public static CustomData of(CompoundTag tag) {
		return new CustomData(tag.copy());
	}

	public CompoundTag copyTag() {
		return tag.copy();
	}

	/** The tag itself, not to be changed. */
	public CompoundTag getUnsafe() {
		return tag;
	}

	public boolean isEmpty() {
		return tag.isEmpty();
	}

	public boolean contains(String key) {
		return tag.contains(key);
	}

	public CustomData update(Consumer<CompoundTag> updater) {
		CompoundTag copy = tag.copy();
		updater.accept(copy);
		return new CustomData(copy);
	}

	public static CustomData getOrEmpty(ItemStack stack, DataComponentType<CustomData> type) {
		return stack.getOrDefault(type, EMPTY);
	}

	public static CustomData getOrEmpty(ItemStack stack) {
		return getOrEmpty(stack, net.minecraft.core.component.DataComponents.CUSTOM_DATA);
	}

	public boolean getBoolean(String key) {
		return tag.getBoolean(key);
	}

	public static void set(DataComponentType<CustomData> type, ItemStack stack, CompoundTag tag) {
		if (tag.isEmpty())
			stack.remove(type);
		else
			stack.set(type, of(tag));
	}

	public static void update(DataComponentType<CustomData> type, ItemStack stack, Consumer<CompoundTag> updater) {
		CustomData updated = stack.getOrDefault(type, EMPTY).update(updater);
		if (updated.tag.isEmpty())
			stack.remove(type);
		else
			stack.set(type, updated);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CustomData d && d.tag.equals(tag);
	}

	@Override
	public int hashCode() {
		return tag.hashCode();
	}

	@Override
	public String toString() {
		return tag.toString();
	}
}
