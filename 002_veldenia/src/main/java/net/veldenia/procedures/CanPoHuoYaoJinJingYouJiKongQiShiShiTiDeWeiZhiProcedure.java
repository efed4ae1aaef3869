/*
 * Opens the TuiSuanGui menu for a server-side player, tied to the block position one above the
 * entity's position. Any other entity, including a client-side player, is ignored. The position
 * travels to the menu in a fresh buffer on the server and through openMenu's extra data to the
 * client, so both sides build the menu around the same position.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.world.inventory.TuiSuanGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;

public class CanPoHuoYaoJinJingYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _ent) {
			// BlockPos.containing floors each coordinate, so an entity at y 64.7 gives block y 65.
			BlockPos _bpos = BlockPos.containing(entity.getX(), entity.getY() + 1, entity.getZ());
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("TuiSuanGui");
				}

				@Override
				public boolean shouldTriggerClientSideContainerClosingOnOpen() {
					return false;
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, net.minecraft.world.entity.player.Player player) {
					return new TuiSuanGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _bpos);
		}
	}
}
