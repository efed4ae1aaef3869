/*
 * Item of 102 durability and stack size one that only adds an inventory-tick procedure; using it
 * keeps the base Item behaviour.
 */
package net.veldenia.item;

import net.veldenia.procedures.WeiLianHuaZhiLuGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WeiLianHuaZhiLuGu5Item extends Item {
	public WeiLianHuaZhiLuGu5Item() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Runs after the base tick with the holder's position, the holder and the stack, for any
		// entity.
		WeiLianHuaZhiLuGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
	}
}
