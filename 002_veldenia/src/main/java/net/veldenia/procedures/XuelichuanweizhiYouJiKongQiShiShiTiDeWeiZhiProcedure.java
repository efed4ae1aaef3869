/*
 * Reads three scoreboard objectives for the entity and, on the server only, shows their values to
 * that player as a non-action-bar chat message, labelled X, Y and Z.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class XuelichuanweizhiYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // Replacing "**" just yields the formatted number. With DecimalFormat "##.##" an int score
        // shows no fraction digits, so 120 prints as "120".
        if ((entity instanceof Player _player && !_player.level().isClientSide()))
            ((Player) entity).displayClientMessage(Component.literal(("\u8840\u623e\u5ddd\u5750\u6807:X:" + ("**").replace("**", new DecimalFormat("##.##").format(getEntityScore("\u8840\u623e\u5ddd\u5750\u6807X", entity)))
                    + "Y:" + ("**").replace("**", new DecimalFormat("##.##").format(getEntityScore("\u8840\u623e\u5ddd\u5750\u6807Y", entity))) + "Z:"
                    + ("**").replace("**", new DecimalFormat("##.##").format(getEntityScore("\u8840\u623e\u5ddd\u5750\u6807Z", entity))))), (false));
    }

    /**
     * Returns 0 when the objective is missing. Otherwise getOrCreatePlayerScore adds an entry for
     * the entity's scoreboard name if it has none, and reads its value.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard scoreboard = entity.level().getScoreboard();
        Objective scoreboardObjective = scoreboard.getObjective(score);
        if (scoreboardObjective != null)
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
        return 0;
    }
}
