/*
 * Damageable item with no right-click hook; each inventory tick passes the holder's position and
 * this stack to one procedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.WeiLianHuaXiGu3WuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WeiLianHuaXiGu3Item extends Item {
	public WeiLianHuaXiGu3Item() {
		super(new Item.Properties().durability(102));
	}

	/**
	 * Runs on client and server every tick after super.inventoryTick, passing the holder as a
	 * plain Entity.
	 */
	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		WeiLianHuaXiGu3WuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
	}
}
