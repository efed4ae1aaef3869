/*
 * Opens DuShiFangDianYuanShangDianMenu for a server-side player and passes the block one above the
 * player's position as the menu's extra data.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.world.inventory.DuShiFangDianYuanShangDianMenu;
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

public class DuShiFangDianYuan2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Client-side or non-player entities fall through here, so nothing opens.
		if (entity instanceof ServerPlayer _ent) {
			// BlockPos.containing floors each coordinate, so a player at (-0.5, 64.0, 2.7) gives
			// (-1, 65, 2).
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY() + 1, entity.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("DuShiFangDianYuanShangDian");
				}

				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The position written into this fresh buffer is the same one handed to
					// openMenu, so server and client build the menu around the same block.
					return new DuShiFangDianYuanShangDianMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
	}
}
