/*
 * Defines a damageable item that runs a procedure each inventory tick with the level, the holding
 * entity and the stack itself.
 */
package net.veldenia.item;

import net.veldenia.procedures.DanQiaoHuoTanGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DanQiaoHuoTanGuItem extends Item {
	public DanQiaoHuoTanGuItem() {
		// Durability of 102 also limits the stack to one, so damage is tracked per item.
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		DanQiaoHuoTanGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
