/*
 * When the source entity is a server player, opens PaiMaiHangGuiYuanGuiMenu for them, anchored at
 * the block just above their position. Any other entity, or a client-side player, is ignored.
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

public class PaiMaiHangGuiYuanYouJiShiTiShiProcedure 
{
    public static void execute(LevelAccessor world, Entity sourceentity) 
    {
        if (sourceentity == null)
            return;
        if (sourceentity instanceof ServerPlayer _ent) {
            // The +1 on Y puts the anchor one block above the player. It is passed to openMenu and
            // also written into the menu's extra data.
            BlockPos _bpos = BlockPos.containing(sourceentity.getX() + 0, sourceentity.getY() + 1, sourceentity.getZ() + 0);
            _ent.openMenu(new MenuProvider() {
                @Override
                public Component getDisplayName() {
                    return Component.literal("PaiMaiHangGuiYuanGui");
                }

                @Override
                public boolean shouldTriggerClientSideContainerClosingOnOpen() {
                    // Returning false tells NeoForge not to trigger client-side closing of the
                    // current container when this menu opens.
                    return false;
                }

                @Override
                public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
                    // The position is packed into a fresh buffer so the menu constructor gets it
                    // as extra data here too.
                    return new PaiMaiHangGuiYuanGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
                }
            }, _bpos);
        }
    }
}
