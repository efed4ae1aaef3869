/*
 * Opens the same PaiMaiHangGuiYuanGuiMenu as PaiMaiHangGuiYuanYouJiShiTiShiProcedure, but for the
 * entity passed in; only a server player gets the menu.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.world.inventory.PaiMaiHangGuiYuanGuiMenu;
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

public class PaiMaiHangJiPai1Procedure 
{
    public static void execute(LevelAccessor world, Entity entity) 
    {
        if (entity == null)
            return;
        if (entity instanceof ServerPlayer _ent) {
            // Anchor is the block containing the point one block above the entity; changing the
            // offset changes the position the menu receives.
            BlockPos _bpos = BlockPos.containing(entity.getX() + 0, entity.getY() + 1, entity.getZ() + 0);
            _ent.openMenu(new MenuProvider() {
                @Override
                public Component getDisplayName() {
                    return Component.literal("PaiMaiHangGuiYuanGui");
                }

                @Override
                public boolean shouldTriggerClientSideContainerClosingOnOpen() {
                    // Opening this menu does not trigger client-side closing of a container that
                    // is already open.
                    return false;
                }

                @Override
                public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
                    // The menu is built from a new buffer that holds only the anchor position,
                    // which matches the position passed to openMenu.
                    return new PaiMaiHangGuiYuanGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
                }
            }, _bpos);
        }
    }
}
