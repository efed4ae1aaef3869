/*
 * Item with 102 durability that calls Jieligugufang3Procedure with the world, holder and stack
 * each tick it is in an entity's inventory.
 */
package net.veldenia.item;

import net.veldenia.procedures.Jieligugufang3Procedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class JieligucanfangItem extends Item {
	public JieligucanfangItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		// The default tick behaviour runs before the procedure.
		super.inventoryTick(itemstack, world, entity, slot, selected);
		Jieligugufang3Procedure.execute(world, entity, itemstack);
	}
}
