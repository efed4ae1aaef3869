/*
 * Hooks right-click use and melee hits to procedures; use passes the held stack at the user's
 * position, and a hit passes the target's level and position.
 */
package net.veldenia.item;

import net.veldenia.procedures.WeilianhuadahuiguShengWuBeiGongJuJiZhongShiProcedure;
import net.veldenia.procedures.WeilianhuadahuiguYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WeilianhuadahuiguItem extends Item {
	public WeilianhuadahuiguItem() {
		// 102 points of durability, and vanilla limits damageable items like this to one per
		// stack.
		super(new Item.Properties().durability(102));
	}

	/**
	 * super.use passes with the held stack for a non-food item, so the procedure gets that stack
	 * and cannot change the returned result.
	 */
	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		WeilianhuadahuiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}

	/**
	 * entity is the target and sourceentity the attacker; the procedure runs in the target's level
	 * at the target's coordinates, and the attacker is not passed on.
	 */
	@Override
	public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.hurtEnemy(itemstack, entity, sourceentity);
		WeilianhuadahuiguShengWuBeiGongJuJiZhongShiProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
		return retval;
	}
}
