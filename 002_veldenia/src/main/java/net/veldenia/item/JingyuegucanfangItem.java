/*
 * Makes an item with 102 durability that runs Jingyuegugufang3Procedure with the world, the holder
 * and the stack on every inventory tick.
 */
package net.veldenia.item;

import net.veldenia.procedures.Jingyuegugufang3Procedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class JingyuegucanfangItem extends Item {
	public JingyuegucanfangItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// The call is unconditional and sits after super, which does nothing for a plain Item.
		Jingyuegugufang3Procedure.execute(world, entity, itemstack);
	}
}
