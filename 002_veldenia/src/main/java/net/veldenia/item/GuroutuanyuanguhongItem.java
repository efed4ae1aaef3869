/*
 * A plain stackable item that passes only its holder to
 * GuroutuanyuanguhongWuPinZaiWuPinLanShiMeiKeFaShengProcedure on every inventory tick.
 */
package net.veldenia.item;

import net.veldenia.procedures.GuroutuanyuanguhongWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GuroutuanyuanguhongItem extends Item {
	public GuroutuanyuanguhongItem() {
		super(new Item.Properties());
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// The procedure gets neither the stack nor the world; the holder may be any entity with an
		// inventory, on either side.
		GuroutuanyuanguhongWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(entity);
	}
}
