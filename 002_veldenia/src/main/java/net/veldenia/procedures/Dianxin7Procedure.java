/*
 * Opens the Shuangdian7 menu for a server-side player, anchored at the block one above the
 * entity's position. The same position is written into the menu's construction buffer and passed
 * to openMenu, so the server menu and the data sent to the client carry the same BlockPos.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.world.inventory.Shuangdian7Menu;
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

public class Dianxin7Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Other entities, and calls on the client side, open nothing.
		if (entity instanceof ServerPlayer _ent) {
			// BlockPos.containing floors each coordinate, so a player at y 64.5 gives y 65.
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY() + 1, entity.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Shuangdian7");
				}

				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					return new Shuangdian7Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
	}
}
