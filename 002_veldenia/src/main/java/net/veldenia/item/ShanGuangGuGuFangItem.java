/*
 * Single-stack item that carries a 17-slot inventory inside its own data component and exposes it
 * through the item-handler capability. Every inventory tick the procedure is handed only the
 * stack. Any world or holder logic therefore has to come from the stack's own data. The capability
 * is the route by which other code reaches the stored slots.
 */
package net.veldenia.item;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.procedures.ShanGuangGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.ComponentItemHandler;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ShanGuangGuGuFangItem extends Item {
	public ShanGuangGuGuFangItem() {
		// stacksTo(1) keeps each stack, and with it each stored container, on its own.
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		ShanGuangGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(itemstack);
	}

	/**
	 * Found on the mod event bus through the class-level annotation; each capability lookup builds
	 * a fresh handler over the component rather than caching one.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The stack keeps a 17-slot inventory in its container component; the procedures fill and read it.
		event.registerItem(Capabilities.ItemHandler.ITEM, (stack, context) -> new ComponentItemHandler(stack, DataComponents.CONTAINER, 17), VeldeniaModItems.SHAN_GUANG_GU_GU_FANG.get());
	}
}
