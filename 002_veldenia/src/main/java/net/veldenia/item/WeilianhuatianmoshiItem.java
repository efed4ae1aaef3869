/*
 * Connects an item with 102 durability to two procedures: one runs after the parent right-click
 * handling, the other after each parent inventory tick. Each receives the entity's coordinates,
 * the entity and the stack, and the hooks return the parent's values.
 */
package net.veldenia.item;

import net.veldenia.procedures.WeilianhuatianmoshiWuPinZaiWuPinLanShiMeiKeFaShengProcedure;
import net.veldenia.procedures.WeilianhuatianmoshiYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class WeilianhuatianmoshiItem extends Item {
	public WeilianhuatianmoshiItem() {
		// Setting durability to 102 makes the stack damageable and limits it to one item per slot.
		super(new Item.Properties().durability(102));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// The position passed is the player's own, and the result the game sees is the parent's,
		// returned unchanged.
		WeilianhuatianmoshiYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// This repeats every tick for each slot holding the stack; slot and selected are not
		// passed, so held and carried items behave alike.
		WeilianhuatianmoshiWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
	}
}
