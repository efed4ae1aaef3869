/*
 * Binds to the fourth sanzhao slot with the same ten-slot layout and the same 80 niantou cost as
 * the procedures for slots 1 to 3. On a match with enough niantou, execute lowers niantou, writes
 * 32 into sanzhao4, flags the variables for syncing and sends a chat message from the server side.
 * A mismatched layout changes nothing.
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

public class Guishibaomingyin4Procedure {
    /**
     * Slots are fetched by index from the entity's current container menu, which is re-resolved
     * for each one. A non-Player entity, or a menu that is not a MenuAccessor, gives
     * ItemStack.EMPTY, an air stack, so only the air checks at slots 4 and 8 can succeed. The
     * first wrong item ends evaluation, the menu must offer at least ten slots, and counts are
     * ignored.
     */
    public static void execute(Entity entity) {
        // A null entity leaves immediately, before any menu or attachment lookup.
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
            // Strictly greater than 80: 80 is refused, while 90 passes and drops to 10.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 80) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // Subtracts 80 from niantou, read again from the attachment.
                    _vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
                    // Replaces any previous sanzhao4 value; there is no check for an existing
                    // binding.
                    _vars.sanzhao4 = 32;
                    // Called once both fields are updated, so the flagged state carries both
                    // changes.
                    _vars.markSyncDirty();
                }
                // Messaging happens only on the logical server, and false shows it in chat rather
                // than on the action bar.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("绑定完毕 杀招槽位4:归时保命印"), false);
            } else {
                // The layout matched but niantou was 80 or less; only this message results and
                // nothing is deducted.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("念头不足"), false);
            }
        }
    }
}
