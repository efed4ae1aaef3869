/*
 * Defines a stackable item with no durability whose only behaviour is to run a procedure with the
 * user's position, the user and the held stack when it is used.
 */
package net.veldenia.item;

import net.veldenia.procedures.HanqiguYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class HanqiguItem extends Item {
	public HanqiguItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// The pass result from super carries the held stack and is returned unchanged after the
		// procedure runs.
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		HanqiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}
}
