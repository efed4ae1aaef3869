/*
 * Opens a menu for the player who right-clicks, and does so only on the server. The ServerPlayer
 * check keeps clients out of the branch, since the server sends the menu to them. The player's
 * block position is written into a buffer for the server-side menu and into the opening packet for
 * the client, so both sides see the same position. The base use result is always returned.
 */
package net.veldenia.item;

import io.netty.buffer.Unpooled;

import net.veldenia.world.inventory.DaDuWaGuiMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DaduwaItem extends Item {
	public DaduwaItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// Its own menu (DaDuWaGui), at the player's position.
		if (entity instanceof ServerPlayer _ent) {
			// BlockPos.containing floors each coordinate, so (10.7, 64.0, -3.2) maps to (10, 64,
			// -4).
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY(), entity.getZ());
			// Passing the BlockPos to this overload writes it into the packet, so the client's
			// menu reads the same position.
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					// The title is literal text and is not looked up as a translation key.
					return Component.literal("DaDuWaGui");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The server-side menu is given its own buffer holding the same position,
					// matching the client's data.
					return new DaDuWaGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
		return ar;
	}
}
