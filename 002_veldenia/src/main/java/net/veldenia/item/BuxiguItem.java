/*
 * Defines a damageable item that, when used, runs a procedure with the player's coordinates, the
 * player and the held stack.
 */
package net.veldenia.item;

import net.veldenia.procedures.BuxiguYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BuxiguItem extends Item {
	public BuxiguItem() {
		// A durability of 102 also limits the stack size to one.
		super(new Item.Properties().durability(102));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// The procedure runs on client and server. The stack is taken from super's pass result,
		// and super's result is returned unchanged.
		BuxiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}
}
