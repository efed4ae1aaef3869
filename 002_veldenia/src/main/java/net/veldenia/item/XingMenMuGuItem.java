/*
 * Item with default properties whose inventory tick passes only the holding entity and the stack
 * to its procedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.XingMenMuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class XingMenMuGuItem extends Item {
	public XingMenMuGuItem() {
		// No durability is set, so stacks can hold more than one item.
		super(new Item.Properties());
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// The level is not forwarded; the procedure sees only the entity and the stack.
		XingMenMuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(entity, itemstack);
	}
}
