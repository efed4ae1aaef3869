/*
 * A 102-durability item that passes the world, its holder and its own stack to
 * Gudaoxindezhunzongshiliucheng1Procedure on every inventory tick.
 */
package net.veldenia.item;

import net.veldenia.procedures.Gudaoxindezhunzongshiliucheng1Procedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Gudaoxindezhunzongshi1Item extends Item {
	public Gudaoxindezhunzongshi1Item() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// The holder may be any entity with an inventory, and the call is made whether or not the
		// slot is selected.
		Gudaoxindezhunzongshiliucheng1Procedure.execute(world, entity, itemstack);
	}
}
