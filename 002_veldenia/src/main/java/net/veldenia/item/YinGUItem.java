/*
 * Defines a plain item with two hooks that share only the stack. Right-click runs the default use
 * logic and passes the player's coordinates, the player and the resulting stack to
 * YinGUYouJiKongQiShiShiTiDeWeiZhiProcedure. Every tick the stack spends in an entity's inventory,
 * the holder and the stack go to YinGUWuPinZaiWuPinLanShiMeiKeFaShengProcedure.
 */
package net.veldenia.item;

import net.veldenia.procedures.YinGUWuPinZaiWuPinLanShiMeiKeFaShengProcedure;
import net.veldenia.procedures.YinGUYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class YinGUItem extends Item {
	public YinGUItem() {
		// Default properties: no durability, so normal stacking applies.
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// The default use result is taken first; its holder is returned unchanged after the
		// procedure runs.
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		YinGUYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		// Called every tick on both logical sides; the tick procedure gets the holder and stack
		// but not the world, slot or selected flag.
		super.inventoryTick(itemstack, world, entity, slot, selected);
		YinGUWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(entity, itemstack);
	}
}
