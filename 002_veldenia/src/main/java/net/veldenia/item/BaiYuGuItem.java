/*
 * Calls its procedure every inventory tick with the world, the holding entity and the stack, for
 * an item that can take 102 damage.
 */
package net.veldenia.item;

import net.veldenia.procedures.BaiYuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BaiYuGuItem extends Item {
	public BaiYuGuItem() {
		// Setting a durability also caps the stack at one, so each stack carries its own damage
		// value.
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		BaiYuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
