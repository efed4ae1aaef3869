/*
 * Hooks CanpodaoguangjianyingWuPinZaiWuPinLanShiMeiKeFaShengProcedure into the inventory tick of a
 * single-item, 102-durability stack, so the procedure runs for as long as an entity carries it.
 */
package net.veldenia.item;

import net.veldenia.procedures.CanpodaoguangjianyingWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CanpodaoguangjianyingItem extends Item {
	public CanpodaoguangjianyingItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		CanpodaoguangjianyingWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
