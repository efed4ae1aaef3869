/*
 * Defines a damageable item with two procedure hooks. Using it runs one procedure that receives
 * only the world and the player, with no position or stack. Every inventory tick runs a second
 * procedure with the world, the holder and the stack.
 */
package net.veldenia.item;

import net.veldenia.procedures.CanPoHuoYaoJinJingWuPinZaiWuPinLanShiMeiKeFaShengProcedure;
import net.veldenia.procedures.CanPoHuoYaoJinJingYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CanPoHuoYaoJinJingItem extends Item {
	public CanPoHuoYaoJinJingItem() {
		// A durability of 102 also limits the stack to one.
		super(new Item.Properties().durability(102));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// This runs on both sides, and super's pass result is returned whatever the procedure
		// does.
		CanPoHuoYaoJinJingYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity);
		return ar;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Runs every tick on client and server while the stack is in an inventory, after the
		// vanilla tick.
		CanPoHuoYaoJinJingWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
