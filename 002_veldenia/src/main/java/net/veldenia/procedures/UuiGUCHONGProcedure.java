/*
 * Opens the Uilianhuaguchong menu for a server player, anchored at the block position one above
 * the entity's feet. For any other entity it does nothing.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.world.inventory.UilianhuaguchongMenu;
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

public class UuiGUCHONGProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _plr) {
			// containing floors each coordinate, so (10.7, 64.0, -3.2) becomes (10, 65, -4).
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY() + 1, entity.getZ());
			_plr.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Uilianhuaguchong");
				}

				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The server-side menu reads the anchor position from a fresh buffer. The same
					// position is also passed to openMenu, so both sides build the menu from the
					// same block.
					return new UilianhuaguchongMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
	}
}
