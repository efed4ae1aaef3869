/*
 * Item with 102 durability that calls JiezegucanfangProcedure with the world, holder and stack
 * every tick it sits in an entity's inventory.
 */
package net.veldenia.item;

import net.veldenia.procedures.JiezegucanfangProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class JiezegucanpoItem extends Item {
	public JiezegucanpoItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		// The default tick runs first, then the procedure.
		super.inventoryTick(itemstack, world, entity, slot, selected);
		JiezegucanfangProcedure.execute(world, entity, itemstack);
	}
}
