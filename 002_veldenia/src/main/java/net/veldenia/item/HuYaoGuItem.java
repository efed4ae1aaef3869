/*
 * Reacts to swings and to being carried. Each swing passes the swinging entity's level,
 * coordinates, the entity and the stack to one procedure, and every inventory tick passes the
 * world, the holder and the stack to another.
 */
package net.veldenia.item;

import net.veldenia.procedures.HuYaoGuShiTiHuiDongWuPinShiProcedure;
import net.veldenia.procedures.HuYaoGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class HuYaoGuItem extends Item {
	public HuYaoGuItem() {
		super(new Item.Properties());
	}

	@Override
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity, InteractionHand hand) {
		// The base result is kept and returned after the procedure runs, so the procedure cannot
		// cancel the swing.
		boolean retval = super.onEntitySwing(itemstack, entity, hand);
		HuYaoGuShiTiHuiDongWuPinShiProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
		return retval;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		HuYaoGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
