/*
 * Defines a damageable item that hands the world, its holder and itself to a procedure on every
 * tick the stack spends in an inventory.
 */
package net.veldenia.item;

import net.veldenia.procedures.YoulonggucanfangProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class YoulonggucanpoItem extends Item {
	public YoulonggucanpoItem() {
		// A durability of 102 also caps the stack at one item.
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		YoulonggucanfangProcedure.execute(world, entity, itemstack);
	}
}
