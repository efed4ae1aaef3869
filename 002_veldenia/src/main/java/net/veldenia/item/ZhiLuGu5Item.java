/*
 * A damageable item that runs one procedure when it is used and another on every inventory tick,
 * and keeps a one-slot container on the stack. use passes the holder's position, the holder and
 * the held stack. inventoryTick passes the world, the holder and the stack. Both procedures
 * therefore work on the same stack, and through the capability registered at startup they can
 * reach the same slot 0.
 */
package net.veldenia.item;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.procedures.ZhiLuGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure;
import net.veldenia.procedures.ZhiLuGu5YouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.ComponentItemHandler;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ZhiLuGu5Item extends Item {
	public ZhiLuGu5Item() {
		// Maximum damage is 102. In vanilla, setting durability also caps the stack size at one.
		super(new Item.Properties().durability(102));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// ar.getObject() is the stack that super.use returned. The procedure may change that
		// stack, but the result given back is still the one super.use built.
		ZhiLuGu5YouJiKongQiShiShiTiDeWeiZhiProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		ZhiLuGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The Gu keeps the broken recipe it works out in slot 0 of its container component; its procedures and its GUI read and write it.
		event.registerItem(Capabilities.ItemHandler.ITEM, (stack, context) -> new ComponentItemHandler(stack, DataComponents.CONTAINER, 1), VeldeniaModItems.ZHI_LU_GU_5.get());
	}
}
