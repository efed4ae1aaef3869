/*
 * On each inventory tick, passes the level, the holding entity and the stack to
 * QijiaGuGuFang3Procedure, on client and server alike.
 */
package net.veldenia.item;

import net.veldenia.procedures.QijiaGuGuFang3Procedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class QijiaGucanFangItem extends Item {
	public QijiaGucanFangItem() {
		// A maximum damage of 102, which also makes the item unstackable.
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		QijiaGuGuFang3Procedure.execute(world, entity, itemstack);
	}
}
