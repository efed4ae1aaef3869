/*
 * Ticks an item with 102 durability: on every inventory tick, after the base Item tick, the level,
 * the holder and this stack go to its procedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.XindeguangdaopuzhuandashiweicanwuWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class XindeguangdaopuzhuandashiweicanwuItem extends Item {
	public XindeguangdaopuzhuandashiweicanwuItem() {
		// Max damage is 102 and the stack starts undamaged; durability also forces a stack size of
		// one.
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		XindeguangdaopuzhuandashiweicanwuWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
