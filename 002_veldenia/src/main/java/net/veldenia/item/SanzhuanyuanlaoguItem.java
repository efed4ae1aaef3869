/*
 * A default-stackable item with two hooks. Right-click runs a procedure given the position, player
 * and held stack. While in an inventory, a per-tick procedure gets the world, the holder and this
 * stack. The class holds no state shared between them.
 */
package net.veldenia.item;

import net.veldenia.procedures.SanzhuanyuanlaoguWuPinZaiWuPinLanShiMeiKeFaShengProcedure;
import net.veldenia.procedures.SanzhuanyuanlaoguYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SanzhuanyuanlaoguItem extends Item {
	public SanzhuanyuanlaoguItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// ar is returned unchanged after the procedure runs.
		SanzhuanyuanlaoguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// entity is whatever owns the inventory, not necessarily a Player. The call repeats every
		// tick on both sides.
		SanzhuanyuanlaoguWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}
}
