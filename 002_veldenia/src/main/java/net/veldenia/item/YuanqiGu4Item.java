/*
 * A damageable item with maximum damage 102, capped at one per stack. Right-click use passes the
 * player's position and the held stack to YuanqiGu4YouJiKongQiShiShiTiDeWeiZhiProcedure, and each
 * inventory tick passes the level, the holder and the stack to
 * YuanqiGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.YuanqiGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure;
import net.veldenia.procedures.YuanqiGu4YouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class YuanqiGu4Item extends Item {
	public YuanqiGu4Item() {
		super(new Item.Properties().durability(102));
	}

	/**
	 * The base result is returned unchanged, so the procedure cannot change the interaction
	 * outcome; it receives only the stack from the used hand. Without a side check, both the
	 * client and the server run it.
	 */
	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		YuanqiGu4YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}

	/**
	 * This runs each tick while the stack is held in an inventory, after the base tick.
	 */
	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		YuanqiGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
