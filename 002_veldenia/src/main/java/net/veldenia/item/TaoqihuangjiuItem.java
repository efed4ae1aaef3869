/*
 * Makes a drinkable item. Right-click begins a 32-tick drinking use; when it ends,
 * Taoqihuangjiu2Procedure acts on the drinker and one item is consumed.
 */
package net.veldenia.item;

import net.veldenia.procedures.Taoqihuangjiu2Procedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class TaoqihuangjiuItem extends Item {
	public TaoqihuangjiuItem() {
		super(new Item.Properties());
	}

	@Override
	public UseAnim getUseAnimation(ItemStack itemstack) {
		return UseAnim.DRINK;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity livingEntity) {
		// At the normal 20 ticks per second, drinking takes 1.6 seconds.
		return 32;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// The use starts at once and returns a consume result, so the game continues it until
		// finishUsingItem.
		return ItemUtils.startUsingInstantly(world, entity, hand);
	}

	@Override
	public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
		Taoqihuangjiu2Procedure.execute(entity);
		// Shrinking happens after the procedure. A stack of 5 becomes 4; the last item leaves an
		// empty stack, which is returned.
		itemstack.shrink(1);
		return itemstack;
	}
}
