/*
 * Opens the LianGugui menu for a server-side player whose zhuanshu is at least 1; other entities,
 * client-side players and lower values do nothing.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.network.VeldeniaModVariables;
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

public class LianGuAnXiaAnJianShiProcedure {

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 1) {
			if (entity instanceof ServerPlayer _ent) {
				// BlockPos.containing floors each coordinate, so a player at y 64.5 gives block y
				// 65; the same position reaches the server-side menu through the buffer and the
				// client through openMenu.
				BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY() + 1, entity.getZ());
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
						return new LianGuguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
