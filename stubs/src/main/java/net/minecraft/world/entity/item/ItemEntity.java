// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): an item lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		item = stack;
	}

	public ItemStack getItem() {
		return item;
	}

	public void setItem(ItemStack stack) {
		item = stack;
	}

	public void setPickUpDelay(int ticks) {
		pickupDelay = ticks;
	}

	public void setNoPickUpDelay() {
		pickupDelay = 0;
	}

	public boolean hasPickUpDelay() {
		return pickupDelay > 0;
	}

	/**
	 * Only the pickup delay counts down here; the host also moves, merges and ages the item,
	 * removing it after 6000 ticks.
	 */
	@Override
	public void tick() {
		super.tick();
		if (pickupDelay > 0 && pickupDelay != 32767)
			pickupDelay--;
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		if (!item.isEmpty())
			tag.put("Item", item.save(registryAccess()));
	}
}
