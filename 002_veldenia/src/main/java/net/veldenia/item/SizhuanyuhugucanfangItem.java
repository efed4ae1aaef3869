/*
 * Defines an item with 102 durability that, on every tick it spends in an inventory, passes the
 * level, the entity holding it and its own stack to a procedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.SizhuanyuhugucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SizhuanyuhugucanfangItem extends Item {
	public SizhuanyuhugucanfangItem() {
		// Setting durability also caps the stack at one item, so each stack keeps its own damage
		// count.
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		SizhuanyuhugucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
