/*
 * Defines a damageable item with 102 durability whose inventory tick hands the world, the holder
 * and the stack to a procedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.JiShuiGuGuFang3Procedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class JiShuiGuCanGuFangItem extends Item {
	public JiShuiGuCanGuFangItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// The call comes after the base tick, and the slot and selected flag are not passed on.
		JiShuiGuGuFang3Procedure.execute(world, entity, itemstack);
	}
}
