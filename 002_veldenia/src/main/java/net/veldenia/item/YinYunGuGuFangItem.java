/*
 * Gives a one-per-slot item a 17-slot item handler held in the stack's container component. Unlike
 * the tick-driven variants, it calls YinYunGuGuFangYouJiKongQiShiShiTiDeWeiZhiProcedure only when
 * right-clicked, passing just the held stack. The contents live in the component, so they travel
 * with the stack.
 */
package net.veldenia.item;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.procedures.YinYunGuGuFangYouJiKongQiShiShiTiDeWeiZhiProcedure;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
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
public class YinYunGuGuFangItem extends Item {
	public YinYunGuGuFangItem() {
		// stacksTo(1) gives each copy its own slot and its own container contents.
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// The base result wraps the stack in the used hand. Only that stack reaches the procedure,
		// and the result is returned unchanged.
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		YinYunGuGuFangYouJiKongQiShiShiTiDeWeiZhiProcedure.execute(ar.getObject());
		return ar;
	}

	/**
	 * The MOD-bus subscriber annotation on the class registers this method, and every lookup makes
	 * a new handler over the same stored component.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The stack keeps a 17-slot inventory in its container component; the procedures fill and read it.
		event.registerItem(Capabilities.ItemHandler.ITEM, (stack, context) -> new ComponentItemHandler(stack, DataComponents.CONTAINER, 17), VeldeniaModItems.YIN_YUN_GU_GU_FANG.get());
	}
}
