/*
 * Opens the Shangdian9 menu for a server-side player, tied to the block position one above the
 * entity's feet; any other entity, including a client-side player, gets nothing.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.world.inventory.Shangdian9Menu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;

public class Gufang9Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _ent) {
			// BlockPos.containing floors each coordinate after the +1, so feet at (10.7, 64.0,
			// -3.2) give (10, 65, -4).
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY() + 1, entity.getZ());
			// The position is handed to openMenu for the client's copy of the menu, and createMenu
			// writes it into a fresh buffer for the server-side Shangdian9Menu.
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Shangdian9");
				}

				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					return new Shangdian9Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
	}
}
