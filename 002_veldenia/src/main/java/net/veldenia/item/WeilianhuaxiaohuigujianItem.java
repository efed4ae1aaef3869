/*
 * Reacts to two events and has no per-tick hook. A player's use calls
 * WeilianhuaxiaohuigujianYouJiKongQiShiShiTiDeWeiZhiProcedure, and hitting a living entity calls
 * WeilianhuaxiaohuigujianShengWuBeiGongJuJiZhongShiProcedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.WeilianhuaxiaohuigujianShengWuBeiGongJuJiZhongShiProcedure;
import net.veldenia.procedures.WeilianhuaxiaohuigujianYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WeilianhuaxiaohuigujianItem extends Item {
	public WeilianhuaxiaohuigujianItem() {
		super(new Item.Properties().durability(102));
	}

	/**
	 * The base result comes first, then the procedure runs with the player's position and the held
	 * stack. The base holder is returned unchanged.
	 */
	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		WeilianhuaxiaohuigujianYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}

	/**
	 * Here entity is the one being hit and sourceentity is the attacker.
	 */
	@Override
	public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The base return value is captured before the procedure runs and returned unchanged
		// afterwards.
		boolean retval = super.hurtEnemy(itemstack, entity, sourceentity);
		// The level and coordinates come from the target, not the attacker, and sourceentity is
		// not passed on. The procedure therefore knows only the victim and the weapon stack.
		WeilianhuaxiaohuigujianShengWuBeiGongJuJiZhongShiProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
		return retval;
	}
}
