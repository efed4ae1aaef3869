/*
 * Passes the world, the holding entity and the stack to a procedure on every tick the item spends
 * in an inventory.
 */
package net.veldenia.item;

import net.veldenia.procedures.MoceGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MoceGuItem extends Item {
	public MoceGuItem() {
		super(new Item.Properties());
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Runs for any slot, whether or not it is selected.
		MoceGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
