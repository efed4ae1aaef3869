/*
 * Makes an item with 102 durability whose inventory tick passes the world, the holder and the
 * stack to its procedure, with no side check before the call.
 */
package net.veldenia.item;

import net.veldenia.procedures.JingtiepogucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class JingtiepogucanfangItem extends Item {
	public JingtiepogucanfangItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Any Entity whose inventory ticks reaches this line, not only players, and it runs on
		// every tick the stack is carried.
		JingtiepogucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
