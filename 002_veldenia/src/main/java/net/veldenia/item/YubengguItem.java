/*
 * A plain item with default stacking. On right-click it passes the player's position, the player
 * and the held stack to YubengguYouJiKongQiShiShiTiDeWeiZhiProcedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.YubengguYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class YubengguItem extends Item {
	public YubengguItem() {
		super(new Item.Properties());
	}

	/**
	 * The result is taken from super.use and returned untouched. The procedure sees only the
	 * stack, and no side check limits where it runs.
	 */
	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		YubengguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}
}
