/*
 * Defines a damageable item that, when used, runs
 * TieShouQinNaGuYouJiKongQiShiShiTiDeWeiZhiProcedure at the player's coordinates.
 */
package net.veldenia.item;

import net.veldenia.procedures.TieShouQinNaGuYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TieShouQinNaGuItem extends Item {
	public TieShouQinNaGuItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// Vanilla's result is computed first, its held stack is given to the procedure, and the
		// same result is returned unchanged, so the interaction outcome stays vanilla's.
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		TieShouQinNaGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}
}
