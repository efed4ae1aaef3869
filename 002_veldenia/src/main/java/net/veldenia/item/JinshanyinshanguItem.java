/*
 * Builds an item with 102 durability and a one-slot inventory in its container component. On use
 * it opens JinshanyinshanGuiMenu, but only on the server. The server then sends the player's block
 * position and a flag for which hand was used, both to its own menu and to the client. Separately,
 * the item passes the world, the holder and the stack to its procedure on every inventory tick.
 */
package net.veldenia.item;

import io.netty.buffer.Unpooled;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.procedures.JinshanyinshanguWuPinZaiWuPinLanShiMeiKeFaShengProcedure;
import net.veldenia.world.inventory.JinshanyinshanGuiMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.ComponentItemHandler;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class JinshanyinshanguItem extends Item {
	public JinshanyinshanguItem() {
		super(new Item.Properties().durability(102));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// The default pass result is taken first, and only a ServerPlayer opens the menu, so a
		// client call does nothing beyond that.
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// Its own menu (JinshanyinshanGui), at the player's position, bound to the Gu in this hand.
		if (entity instanceof ServerPlayer _ent) {
			// BlockPos.containing floors each coordinate, so a player at (10.7, 64.0, -3.2) gives
			// (10, 64, -4); this one value feeds both buffers below.
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY(), entity.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					// Literal text, not a translation key, so the title is the same in every
					// language.
					return Component.literal("JinshanyinshanGui");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The server menu reads from a local buffer written in the same order as the
					// client packet, position first and then true for the main hand; both writes
					// must follow the menu's read order, or the two sides would build different
					// menus.
					return new JinshanyinshanGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos).writeBoolean(hand == InteractionHand.MAIN_HAND));
				}
			}, buf -> buf.writeBlockPos(_bpos).writeBoolean(hand == InteractionHand.MAIN_HAND));
		}
		// Whether or not a menu opened, the game acts on the default pass result.
		return ar;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// This runs every tick while the item is carried, apart from any menu.
		JinshanyinshanguWuPinZaiWuPinLanShiMeiKeFaShengProcedure.execute(world, entity, itemstack);
	}

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The Gu keeps what it multiplies in slot 0 of its container component; its inventory procedure reads it and its GUI puts it in.
		event.registerItem(Capabilities.ItemHandler.ITEM, (stack, context) -> new ComponentItemHandler(stack, DataComponents.CONTAINER, 1), VeldeniaModItems.JINSHANYINSHANGU.get());
	}
}
