/*
 * Defines an item with 102 durability that runs one procedure when the player uses it and another
 * whenever its holder swings it. Both get the level, the holder's position, the holder and the
 * stack.
 */
package net.veldenia.item;

import net.veldenia.procedures.XieZhuiGuShiTiHuiDongWuPinShiProcedure;
import net.veldenia.procedures.XieZhuiGuYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class XieZhuiGuItem extends Item {
	public XieZhuiGuItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		XieZhuiGuYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		// super.use's result is returned unchanged, so the use procedure cannot alter the
		// interaction outcome.
		return ar;
	}

	@Override
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity, InteractionHand hand) {
		boolean retval = super.onEntitySwing(itemstack, entity, hand);
		// The level is taken from the entity because this callback receives none; the return value
		// is super's, so the swing procedure has no say in it.
		XieZhuiGuShiTiHuiDongWuPinShiProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
		return retval;
	}
}
