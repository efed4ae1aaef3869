/*
 * Defines a damageable item that runs a procedure with the world, the holder and the stack on
 * every inventory tick.
 */
package net.veldenia.item;

import net.veldenia.procedures.CanPoGuiShiBaoMingYin1Procedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CanPoGuiShiBaoMingYinItem extends Item {
	public CanPoGuiShiBaoMingYinItem() {
		// Setting a durability of 102 also caps the stack at one item.
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Called every tick on both client and server, after super, while the stack sits in an
		// inventory.
		CanPoGuiShiBaoMingYin1Procedure.execute(world, entity, itemstack);
	}
}
