/*
 * Each inventory tick, this item with 102 durability calls its procedure with the level, the
 * carrying entity and the stack itself.
 */
package net.veldenia.item;

import net.veldenia.procedures.XindeyandaodashiWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class XindeyandaodashiItem extends Item {
	public XindeyandaodashiItem() {
		// Max damage is 102, and durability also limits each stack to one item.
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		XindeyandaodashiWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
