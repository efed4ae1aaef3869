/*
 * Runs a procedure on every inventory tick of this 102-durability item, passing the world, the
 * holding entity and the stack but no coordinates.
 */
package net.veldenia.item;

import net.veldenia.procedures.WoYiGuGuFang3Procedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WoYiGuCanGuFangItem extends Item {
	public WoYiGuCanGuFangItem() {
		// Durability caps stacks at one.
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		WoYiGuGuFang3Procedure.execute(world, entity, itemstack);
	}
}
