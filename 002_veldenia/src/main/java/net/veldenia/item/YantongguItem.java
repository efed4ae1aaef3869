/*
 * Defines a damageable item whose right-click takes the default use result and then hands the
 * player's coordinates, the player and that result's stack to
 * YantongguYouJiKongQiShiShiTiDeWeiZhiProcedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.YantongguYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class YantongguItem extends Item {
	public YantongguItem() {
		// durability(102) means 102 maximum damage and a single-item stack.
		super(new Item.Properties().durability(102));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		YantongguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}
}
