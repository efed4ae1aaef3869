// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((ItemLike) null);
	private final Item item;
	private int count;
	private int damage;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean isEmpty() {
		return this == EMPTY || item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void grow(int amount) {
		setCount(count + amount);
	}

	public void shrink(int amount) {
		grow(-amount);
	}

	public int getMaxStackSize() {
		return getItem().getDefaultMaxStackSize();
	}

	public int getDamageValue() {
		return damage;
	}

	public void setDamageValue(int damage) {
		this.damage = Math.max(0, damage);
	}

	public int getMaxDamage() {
		return getItem().getMaxDamage();
	}

	public ItemStack copy() {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		return copy;
	}

	public Component getHoverName() {
		return Component.translatable(getItem().getDescriptionId());
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}
