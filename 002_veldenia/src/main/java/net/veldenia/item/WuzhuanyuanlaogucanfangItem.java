/*
 * Each tick in an inventory, passes the level, the holder and this stack to
 * Wuzhuanyuanlaogugufang3Procedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.Wuzhuanyuanlaogugufang3Procedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WuzhuanyuanlaogucanfangItem extends Item {
	public WuzhuanyuanlaogucanfangItem() {
		// Durability 102, which also caps the stack at a single item.
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		Wuzhuanyuanlaogugufang3Procedure.execute(world, entity, itemstack);
	}
}
