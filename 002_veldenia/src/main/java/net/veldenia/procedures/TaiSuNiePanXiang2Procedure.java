/*
 * Checks whether a player has one fixed arrangement of items in the first ten slots of an open mod
 * menu and, if so, spends 200 niantou to set sanzhao2 to 36. execute gets the 太素涅槃相 scoreboard
 * score from getEntityScore and uses it to pick one of two layouts, which differ only in what slot
 * 1 must hold. Both branches then run the same niantou check and the same write to the player's
 * PLAYER_VARIABLES attachment. The scoreboard is only read, and chat messages are sent only on the
 * server side.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class TaiSuNiePanXiang2Procedure {
    /**
     * Returns at once for a null entity. For a non-player, or a player whose open menu is not a
     * VeldeniaModMenus.MenuAccessor, every slot read falls back to ItemStack.EMPTY, whose item is
     * air, so the slot 0 test fails and nothing changes.
     */
    public static void execute(Entity entity) {
        if (entity == null) {
            return;
        }

        // With a score of 5 or more, slot 1 must stay empty
        if (getEntityScore("太素涅槃相", entity) >= 5) {
            // Each operand repeats the same pattern match and reads one slot by index, so indices
            // 0 to 9 assume the menu exposes at least ten slots. An empty slot holds air, which is
            // why slots 1, 5 and 9 are compared with Blocks.AIR.asItem(). The && chain stops at
            // the first mismatch, so later slots are read only while the earlier ones match, and a
            // right item in the wrong slot fails.
            if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(0).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.DING_HUN_GU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(1).getItem()
                    : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(2).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFEIGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(3).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.MUGANGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(4).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUISHENGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(5).getItem()
                    : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(6).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.TUPIGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(7).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SHU_GU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(8).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUOXINGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(9).getItem()
                    : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {

                // The test is strict. With niantou at exactly 200 the player gets the shortage
                // message and nothing is written. With 350 the write below leaves 150.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 200) {
                    {
                        // The subtraction on the next line reads niantou before this block changes
                        // it, so the player is charged exactly 200 once per successful call.
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 200;
                        // 36 replaces whatever sanzhao2 held before. Running the procedure again
                        // with the same layout charges another 200 and writes the same value.
                        _vars.sanzhao2 = 36;
                        // Called once, after both fields are written, so niantou and sanzhao2 are
                        // flagged together.
                        _vars.markSyncDirty();
                    }
                    // Because of the isClientSide check, a client-side run still changes the
                    // variables but sends no text. Passing false puts the message in chat rather
                    // than on the action bar.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("绑定完毕 杀招槽位2:太素涅槃相"), false);
                } else {
                    // Reached only when the layout matched but niantou was 200 or less. A layout
                    // mismatch sends no message at all.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("念头不足"), false);
                }
            }
        } else {
            // Below a score of 5, slot 1 needs a yin or yang Gu
            if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(0).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.DING_HUN_GU.get()
                    && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(1).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIN_GU.get()
                    || ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(1).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.YANG_GU.get())
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(2).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFEIGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(3).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.MUGANGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(4).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUISHENGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(5).getItem()
                    : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(6).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.TUPIGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(7).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SHU_GU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(8).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUOXINGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
                    ? _menu.getSlots().get(9).getItem()
                    : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {

                // Uses the same cost, threshold and write as the other branch. Here slot 1 accepts
                // either YIN_GU or YANG_GU, and an empty slot 1 fails the layout test above.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 200) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 200;
                        _vars.sanzhao2 = 36;
                        _vars.markSyncDirty();
                    }
                    // Sends the same success text as the other branch, and only on the server.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("绑定完毕 杀招槽位2:太素涅槃相"), false);
                } else {
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("念头不足"), false);
                }
            }
        }
    }

    /**
     * Looks up the objective by name and reads the entity's score in it, keyed by the entity's
     * scoreboard name. If no objective has that name it returns 0, which sends execute down the
     * below-5 branch.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard scoreboard = entity.level().getScoreboard();
        Objective scoreboardObjective = scoreboard.getObjective(score);
        if (scoreboardObjective != null) {
            // getOrCreatePlayerScore adds an entry for this holder when none exists. A first read
            // can therefore create a score rather than only reading one.
            return scoreboard.getOrCreatePlayerScore(
                            ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective)
                    .get();
        }
        return 0;
    }
}
