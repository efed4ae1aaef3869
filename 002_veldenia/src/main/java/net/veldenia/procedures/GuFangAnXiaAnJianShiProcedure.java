/*
 * Opens the GuFanggui menu for a server-side player, built around a position one block above the
 * player.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.world.inventory.GuFangguiMenu;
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

public class GuFangAnXiaAnJianShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only a ServerPlayer can open the menu, so on the client and for other entities the call
		// does nothing.
		if (entity instanceof ServerPlayer _ent) {
			// One block above the entity's feet. The same position is written into the menu's
			// buffer and passed to openMenu, so server and client build the menu from one
			// position.
			BlockPos _menuPos = BlockPos.containing(entity.getX(), entity.getY() + 1, entity.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					// The title is the fixed literal text GuFanggui.
					return Component.literal("GuFanggui");
				}

				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The menu is built from a new buffer holding only _menuPos.
					return new GuFangguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_menuPos));
				}
			}, _menuPos);
		}
	}
}
