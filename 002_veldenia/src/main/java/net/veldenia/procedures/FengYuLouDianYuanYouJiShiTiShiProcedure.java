/*
 * Opens FengYuLouGui1Menu for a server-side player. The menu is tied to the block position one
 * block above the source entity, and that position goes into the menu's construction data.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.world.inventory.FengYuLouGui1Menu;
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

public class FengYuLouDianYuanYouJiShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity sourceentity) {
		if (sourceentity == null)
			return;
		// Only a ServerPlayer can open the menu here. Client-side players and non-player entities
		// get no effect.
		if (sourceentity instanceof ServerPlayer _ent) {
			// BlockPos.containing floors each coordinate. For example, an entity at (10.7, 64.0,
			// -3.2) gives (10, 65, -4).
			BlockPos _bpos = BlockPos.containing(sourceentity.getX() + 0, sourceentity.getY() + 1.00, sourceentity.getZ() + 0);
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("FengYuLouGui1");
				}

				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The server-side menu is built from a fresh buffer that holds only _bpos.
					// This matches the position that openMenu sends to the client, so both sides
					// build the menu from the same data.
					return new FengYuLouGui1Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
	}
}
