/*
 * Checks whether a player's open mod menu holds one fixed arrangement of items in its first ten
 * slots and, if so, spends 200 niantou to set sanzhao3 to 36. The 太素涅槃相 score, read by
 * getEntityScore, decides whether slot 1 must be empty or must hold YIN_GU or YANG_GU. All other
 * slots have the same requirement in both cases. On a match, the niantou check, the write to
 * PLAYER_VARIABLES and the server-only chat messages are identical in both branches.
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

public class TaiSuNiePanXiang3Procedure {
    /**
     * A null entity is ignored. A non-player, or a player whose open menu is not a
     * VeldeniaModMenus.MenuAccessor, yields ItemStack.EMPTY for every slot, so the slot 0 test
     * fails and no variables or messages change.
     */
    public static void execute(Entity entity) {
        if (entity == null) {
            return;
        }

        // Check if the entity's score in "太素涅槃相" is >= 5
        if (getEntityScore("太素涅槃相", entity) >= 5) {
            // Check the slot combination with slot 1 left empty
            if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DING_HUN_GU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFEIGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MUGANGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUISHENGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TUPIGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SHU_GU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUOXINGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {

                // Needs more than 200, not 200 or more. With niantou at 201 the write below leaves
                // 1. At 200 only the shortage message is sent.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 200) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // niantou is read before it is changed, so each successful call lowers it
                        // by exactly 200.
                        _vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 200;
                        // Overwrites any earlier sanzhao3 value. A repeated call with the same
                        // layout charges 200 again for the same result.
                        _vars.sanzhao3 = 36;
                        // Called once, after both writes, so the two changed fields are flagged
                        // together.
                        _vars.markSyncDirty();
                    }
                    // Server-side only: a client-side run still updates the variables but shows
                    // nothing. The false argument sends the text to chat instead of the action
                    // bar.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("绑定完毕 杀招槽位3:太素涅槃相"), false);
                } else {
                    // Only a matching layout with too little niantou reaches this. A wrong layout
                    // is silent.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("念头不足"), false);
                }
            }
        }
        // Otherwise, check the combination with a yin or yang Gu in slot 1
        else {
            // With a score below 5, slot 1 must hold YIN_GU or YANG_GU, and an empty slot 1 fails.
            // The other nine slots are tested exactly as in the branch above.
            if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DING_HUN_GU.get()
                    && (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIN_GU.get()
                    || ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YANG_GU.get())
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFEIGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MUGANGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUISHENGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TUPIGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_SHU_GU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUOXINGU.get()
                    && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {

                // Same strict threshold and 200 cost as the score-5 branch.
                if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 200) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 200;
                        _vars.sanzhao3 = 36;
                        _vars.markSyncDirty();
                    }
                    // Same success text as the other branch, and only on the server.
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("绑定完毕 杀招槽位3:太素涅槃相"), false);
                } else {
                    if (entity instanceof Player _player && !_player.level().isClientSide())
                        _player.displayClientMessage(Component.literal("念头不足"), false);
                }
            }
        }
    }

    /**
     * Returns 0 when no objective has the given name, so a world without it always takes the
     * below-5 branch. Otherwise it reads the score stored under the entity's scoreboard name.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard scoreboard = entity.level().getScoreboard();
        Objective scoreboardObjective = scoreboard.getObjective(score);
        if (scoreboardObjective != null) {
            // getOrCreatePlayerScore registers an entry for this holder if it has none yet, so
            // this read can add a score to the scoreboard.
            return scoreboard.getOrCreatePlayerScore(
                            ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective)
                    .get();
        }
        return 0;
    }
}
