/*
 * Makes an item with 102 durability that, on every tick in an entity's inventory, passes the
 * world, its holder and its own stack to
 * SizhuanyuxionggucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.SizhuanyuxionggucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SizhuanyuxionggucanfangItem extends Item {
	public SizhuanyuxionggucanfangItem() {
		// With 102 durability the stack also holds at most one item.
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// There is no side check here, so the call runs on both client and server ticks.
		SizhuanyuxionggucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
