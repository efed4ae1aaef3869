/*
 * An item with max damage 102, so limited to one per stack, that calls
 * BaiXiangXianSheGuGuFang1Procedure on each inventory tick with the world, the holder and the
 * stack.
 */
package net.veldenia.item;

import net.veldenia.procedures.BaiXiangXianSheGuGuFang1Procedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BaiXiangXianSheGuCanGuFangItem extends Item {
	public BaiXiangXianSheGuCanGuFangItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// The slot and selected flags are discarded, so the call happens for the item in any slot,
		// held or not.
		BaiXiangXianSheGuGuFang1Procedure.execute(world, entity, itemstack);
	}
}
