/*
 * Opens the SanzhuanshangdinguiMenu for a server-side player, giving the menu the block position
 * one above the player's feet through a byte buffer; null or non-player entities cause nothing.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.world.inventory.SanzhuanshangdinguiMenu;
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

public class Szdy4Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only a ServerPlayer can open the menu here; any other entity falls through with no
		// effect.
		if (entity instanceof ServerPlayer _ent) {
			// BlockPos.containing floors each coordinate, so a player at (10.7, 64.0, -3.2) gives
			// (10, 65, -4).
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY() + 1, entity.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Sanzhuanshangdingui");
				}

				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The same _bpos is passed to openMenu below, so both sides of the menu get
					// one position.
					return new SanzhuanshangdinguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
	}
}
