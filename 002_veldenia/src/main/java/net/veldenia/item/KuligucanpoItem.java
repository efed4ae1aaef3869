/*
 * Each inventory tick first runs the base tick, then calls a procedure with the level, the holding
 * entity and the stack. Durability 102 makes the item damageable and unstackable.
 */
package net.veldenia.item;

import net.veldenia.procedures.KuligucanfangProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class KuligucanpoItem extends Item {
	public KuligucanpoItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		KuligucanfangProcedure.execute(world, entity, itemstack);
	}
}
