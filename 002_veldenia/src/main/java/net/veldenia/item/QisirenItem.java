/*
 * Defines a stackable item whose inventory tick gives its procedure the world, the holder's
 * coordinates and the holder, but not the stack itself.
 */
package net.veldenia.item;

import net.veldenia.procedures.QisirenWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class QisirenItem extends Item {
	public QisirenItem() {
		super(new Item.Properties());
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		// This runs every tick for every copy in an inventory, on both sides, so the procedure's
		// work repeats that often.
		super.inventoryTick(itemstack, world, entity, slot, selected);
		QisirenWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity);
	}
}
