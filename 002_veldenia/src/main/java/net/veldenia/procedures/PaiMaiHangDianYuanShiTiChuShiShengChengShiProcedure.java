/*
 * Marks an entity on the scoreboard by setting its scoreboard name's score to 1 in a dummy
 * objective, creating that objective first if it is absent.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class PaiMaiHangDianYuanShiTiChuShiShengChengShiProcedure 
{
    public static void execute(Entity entity) 
    {
        if (entity == null)
            return;
        Scoreboard _scoreboard = entity.level().getScoreboard();
        Objective _obj = _scoreboard.getObjective("\u62cd\u5356\u67dc\u5458");
        // Created on first use with a DUMMY criterion and integer display, so only code changes
        // the score.
        if (_obj == null) {
            _obj = _scoreboard.addObjective("\u62cd\u5356\u67dc\u5458", ObjectiveCriteria.DUMMY, (Component.literal("\u62cd\u5356\u67dc\u5458")), ObjectiveCriteria.RenderType.INTEGER, true, null);
        }
        // Keyed by name alone; repeated calls leave the score at 1.
        _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(1);
    }
}
