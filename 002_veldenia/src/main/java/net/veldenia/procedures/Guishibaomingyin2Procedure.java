/*
 * Checks the same ten-slot layout as the procedures for slots 1, 3 and 4, and charges the same 80
 * niantou, but writes 32 into sanzhao2 and names slot 2 in its message. execute does nothing on a
 * layout mismatch. If niantou is too low, it only reports that through chat.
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

public class Guishibaomingyin2Procedure {
    /**
     * The menu is looked up afresh for every slot. If the entity is not a Player, or its menu is
     * not a MenuAccessor, each read becomes ItemStack.EMPTY, whose item is air, so only the two
     * air slots could still match. Evaluation stops at the first slot that differs, and reading
     * index 9 requires at least ten slots.
     */
    public static void execute(Entity entity) {
        // Guards against a null entity before anything is read.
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
            // Needs more than 80. For example, 200 passes and becomes 120, while 80 stays
            // untouched with the refusal message.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 80) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // Reads niantou from the attachment again and subtracts the fixed cost of 80.
                    _vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
                    // Any value already in sanzhao2 is overwritten, so binding again simply
                    // replaces it.
                    _vars.sanzhao2 = 32;
                    // Placed after both assignments so the flagged state includes the deduction
                    // and the new sanzhao2 value.
                    _vars.markSyncDirty();
                }
                // The message is gated to the logical server, while the variable changes above are
                // not gated this way.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("绑定完毕 杀招槽位2:归时保命印"), false);
            } else {
                // The layout matched but niantou was 80 or less, so only this message is sent.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("念头不足"), false);
            }
        }
    }
}
