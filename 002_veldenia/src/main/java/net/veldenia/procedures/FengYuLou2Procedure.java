/*
 * Opens the FengYuLouGui1 menu for a server-side player and ties it to the block one above the
 * entity's position. A null entity, or any entity that is not a ServerPlayer, gets no menu.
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

public class FengYuLou2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _ent) {
			// The +1 on Y selects the block above the entity's feet; the +0 offsets leave X and Z
			// unchanged.
			BlockPos _bpos = BlockPos.containing(entity.getX() + 0, entity.getY() + 1, entity.getZ() + 0);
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
					// The menu gets a fresh buffer holding the same position that is passed to
					// openMenu, so the server-side menu uses the position sent with the open
					// request.
					return new FengYuLouGui1Menu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
	}
}
