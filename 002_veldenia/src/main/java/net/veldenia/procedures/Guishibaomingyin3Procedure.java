/*
 * Fills the third sanzhao slot: with the fixed ten-slot layout present in the player's open menu,
 * execute deducts 80 niantou, sets sanzhao3 to 32, flags the variables for syncing and sends a
 * server-side chat message. Its recipe and cost match the other slot procedures, and only the
 * field and message differ. A shortfall in niantou only produces a different message.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class Guishibaomingyin3Procedure {
    /**
     * Every comparison repeats the Player and MenuAccessor pattern match. When either fails, the
     * stack is ItemStack.EMPTY, which is air, so it can pass only at slots 4 and 8. The chain
     * short-circuits on the first wrong item. get(9) assumes ten or more slots, and stack sizes
     * are never checked.
     */
    public static void execute(Entity entity) {
        // Returns early for a null entity, so nothing is read or written.
        if (entity == null) {
            return;
        }
        // Slots 0-9 of the open menu must hold the exact recipe; slots 4 and 8 must be empty
        if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna
                ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FUZHEGU.get()
                && ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.SHIBIGU.get() && ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.CUN_GUANG_YIN_3.get() && ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.NINGSHIGU.get() && ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY)
                .getItem() == Blocks.AIR.asItem() && ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.YANSHIGU.get() && ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.SUTAIGU_2.get() && ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.SHIZHIGU.get() && ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(8).getItem() : ItemStack.EMPTY)
                .getItem() == Blocks.AIR.asItem() && ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(9).getItem() : ItemStack.EMPTY)
                .getItem() == VeldeniaModItems.SUTAIGU.get()) {
            // Uses a strict comparison: 81 is the smallest integer that passes, leaving 1 after
            // the deduction.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 80) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // Deducts the cost from a fresh read of niantou; for example, 95 becomes 15.
                    _vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
                    // Overwrites sanzhao3 unconditionally, so an earlier binding in this slot is
                    // lost.
                    _vars.sanzhao3 = 32;
                    // Runs once after both fields change, so a single flag covers them.
                    _vars.markSyncDirty();
                }
                // Sent only when not on the client side; the false argument routes the text to
                // chat instead of the action bar.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("绑定完毕 杀招槽位3:归时保命印"), false);
            } else {
                // Covers a matching layout with niantou of 80 or below; the variables stay as they
                // were.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("念头不足"), false);
            }
        }
    }
}
