/*
 * Defines a plain stackable item that runs XieZhuiWuPinZaiShouShangShiMeiKeFaShengProcedure on its
 * holder each tick, but only while the stack is in the holder's selected hotbar slot.
 */
package net.veldenia.item;

import net.veldenia.procedures.XieZhuiWuPinZaiShouShangShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class XieZhuiItem extends Item {
	public XieZhuiItem() {
		super(new Item.Properties());
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		if (selected)
			XieZhuiWuPinZaiShouShangShiMeiKeFaShengProcedure.execute(entity);
	}
}
