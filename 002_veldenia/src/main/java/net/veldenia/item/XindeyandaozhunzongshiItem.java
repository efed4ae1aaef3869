/*
 * Item with 102 durability that hands the level, the holding entity and the stack to its procedure
 * each time it ticks in an inventory.
 */
package net.veldenia.item;

import net.veldenia.procedures.XindeyandaozhunzongshiWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class XindeyandaozhunzongshiItem extends Item {
	public XindeyandaozhunzongshiItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// The holder is typed only as Entity here and is passed on without being narrowed to a
		// player.
		XindeyandaozhunzongshiWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
