/*
 * Delegates both use and inventory ticks of this damageable item to procedures, passing the world,
 * the entity's position, the entity and the stack. The class itself adds no fields.
 */
package net.veldenia.item;

import net.veldenia.procedures.WeilianhujingtiepiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure;
import net.veldenia.procedures.WeilianhujingtiepiguYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WeilianhujingtiepiguItem extends Item {
	public WeilianhujingtiepiguItem() {
		// Setting durability also sets the stack limit to one.
		super(new Item.Properties().durability(102));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// The procedure is given the base result's stack, which is the one in the used hand.
		WeilianhujingtiepiguYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Invoked on every tick the stack is in an inventory, held or not.
		WeilianhujingtiepiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
	}
}
