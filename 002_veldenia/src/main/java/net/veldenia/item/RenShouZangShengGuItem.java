/*
 * Defines a stackable item with default properties whose use action sends the world, the player's
 * coordinates and the player to its procedure. Unlike most use-driven items here, it does not pass
 * the stack.
 */
package net.veldenia.item;

import net.veldenia.procedures.RenShouZangShengGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RenShouZangShengGuItem extends Item {
	public RenShouZangShengGuItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// The default result is still computed and returned, but its stack is not handed on, so
		// the procedure cannot reach this particular stack through this call.
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		RenShouZangShengGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity);
		return ar;
	}
}
