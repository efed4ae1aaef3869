/*
 * Defines a damageable item that passes the world, its holder and its stack to
 * TiePiGu2DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure on each tick it is in an inventory.
 */
package net.veldenia.item;

import net.veldenia.procedures.TiePiGu2DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TiePiGu2Item extends Item {
	public TiePiGu2Item() {
		// A maximum damage of 102, so only one fits per stack.
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		TiePiGu2DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
