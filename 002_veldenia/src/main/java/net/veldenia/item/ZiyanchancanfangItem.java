/*
 * A damageable item that calls ZiyanchancanpoProcedure with the world, the holding entity and the
 * stack every tick it sits in an inventory.
 */
package net.veldenia.item;

import net.veldenia.procedures.ZiyanchancanpoProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ZiyanchancanfangItem extends Item {
	public ZiyanchancanfangItem() {
		// Maximum damage is 102, which in vanilla also caps the stack at one.
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		ZiyanchancanpoProcedure.execute(world, entity, itemstack);
	}
}
