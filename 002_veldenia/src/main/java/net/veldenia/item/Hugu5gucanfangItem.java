/*
 * A damageable item, one per stack with 102 durability, that passes the world, the entity holding
 * it and the stack to a procedure on every inventory tick.
 */
package net.veldenia.item;

import net.veldenia.procedures.Hugu5gufang3Procedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Hugu5gucanfangItem extends Item {
	public Hugu5gucanfangItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		Hugu5gufang3Procedure.execute(world, entity, itemstack);
	}
}
