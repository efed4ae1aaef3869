/*
 * A stackable item that, on every inventory tick, calls
 * GuZhuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure with the world, the holder's coordinates,
 * the holder and the stack.
 */
package net.veldenia.item;

import net.veldenia.procedures.GuZhuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GuZhuGuItem extends Item {
	public GuZhuGuItem() {
		super(new Item.Properties());
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// The coordinates are read from the holding entity fresh on each tick, on both client and
		// server.
		GuZhuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
	}
}
