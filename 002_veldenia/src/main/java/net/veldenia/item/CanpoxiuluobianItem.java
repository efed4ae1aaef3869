/*
 * Each inventory tick of this 102-durability item runs CnapouxiuluobianliuchengProcedure with the
 * world, the holding entity and the stack.
 */
package net.veldenia.item;

import net.veldenia.procedures.CnapouxiuluobianliuchengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CanpoxiuluobianItem extends Item {
	public CanpoxiuluobianItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// The slot index and selected flag are not forwarded to the procedure.
		CnapouxiuluobianliuchengProcedure.execute(world, entity, itemstack);
	}
}
