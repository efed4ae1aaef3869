/*
 * Defines a damageable item that calls TianyuanbaowanglianWuPinZaiWuPinLanShiMeiKeFaShengProcedure
 * with the world, its holder and its own stack on every tick it is carried in an inventory.
 */
package net.veldenia.item;

import net.veldenia.procedures.TianyuanbaowanglianWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TianyuanbaowanglianItem extends Item {
	public TianyuanbaowanglianItem() {
		// 102 is the maximum damage, and damageable items stack to one.
		super(new Item.Properties().durability(102));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		TianyuanbaowanglianWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
