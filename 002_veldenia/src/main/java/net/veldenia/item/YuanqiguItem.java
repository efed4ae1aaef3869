/*
 * A plain item with default stacking whose only behaviour is on right-click: it passes the
 * player's x, y, z, the player and the held stack to YuanqiguYouJiKongQiShiShiTiDeWeiZhiProcedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.YuanqiguYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class YuanqiguItem extends Item {
	public YuanqiguItem() {
		super(new Item.Properties());
	}

	/**
	 * The base result is returned as is, so the procedure never changes the interaction result;
	 * with no side check, both sides run it.
	 */
	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		YuanqiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}
}
