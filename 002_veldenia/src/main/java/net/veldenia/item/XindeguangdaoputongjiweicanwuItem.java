/*
 * Item with 102 durability that, each tick it sits in an entity's inventory, calls its procedure
 * with the level, the holding entity and the stack.
 */
package net.veldenia.item;

import net.veldenia.procedures.XindeguangdaoputongjiweicanwuWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class XindeguangdaoputongjiweicanwuItem extends Item {
	public XindeguangdaoputongjiweicanwuItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		// The base tick runs first, and the world argument may be a client or a server level, so
		// the procedure is reached on both sides.
		super.inventoryTick(itemstack, world, entity, slot, selected);
		XindeguangdaoputongjiweicanwuWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
