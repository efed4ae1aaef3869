/*
 * Opens the LianGugui menu for a server-side player when the block is right-clicked. The menu's
 * position comes from the player, not from the clicked block. The same position goes both into the
 * menu built on the server and into the openMenu call, so the server and the client build their
 * menus from the same BlockPos.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.world.inventory.LianGuguiMenu;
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

public class TonglianqingluOnBlockRightclickedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Non-player entities and client-side players fall through and nothing opens.
		if (entity instanceof ServerPlayer _ent) {
			// BlockPos.containing floors each coordinate, so a player at (10.7, 64.0, -3.2) gives
			// (10, 65, -4), the block above the feet.
			BlockPos _pos = BlockPos.containing(entity.getX(), entity.getY() + 1, entity.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("LianGugui");
				}

				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// Runs on the server, building the menu from a new buffer that holds only the
					// position.
					return new LianGuguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_pos));
				}
			}, _pos);
		}
	}
}
