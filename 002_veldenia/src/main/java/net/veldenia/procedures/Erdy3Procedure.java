/*
 * Opens the Erzhuanshangdian menu for a server-side player. The extra data passed to the menu is
 * the block position one above the player, written into a freshly allocated buffer that the menu
 * constructor reads.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.world.inventory.ErzhuanshangdianMenu;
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

public class Erdy3Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _ent) {
			// BlockPos.containing floors each coordinate, so a player standing at y 64.5 gives
			// block y 65.
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY() + 1, entity.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Erzhuanshangdian");
				}

				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					// Returning false asks openMenu not to trigger a client-side close of the
					// current screen before this menu opens.
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					return new ErzhuanshangdianMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
	}
}
