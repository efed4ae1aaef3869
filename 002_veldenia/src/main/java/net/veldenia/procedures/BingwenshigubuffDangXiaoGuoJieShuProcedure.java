/*
 * Stops a player from flying, then sets the entity's "飞僵" and "僵化" scores to 1, creating either
 * dummy integer objective if it is absent. These are the scores the reversal in
 * BingwenshiguYouJiKongQiShiShiTiDeWeiZhiProcedure resets to 0. A "僵化" of 1 blocks that reversal
 * until something sets it back to 0.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class BingwenshigubuffDangXiaoGuoJieShuProcedure {
   public static void execute(Entity entity) {
      if (entity == null) {
         return;
      } else {
         if (entity instanceof Player _player) {
            // Clearing the flag is not enough on its own; onUpdateAbilities is the call that
            // propagates the changed abilities.
            _player.getAbilities().flying = false;
            _player.onUpdateAbilities();
         }

         {
            Entity _ent = entity;
            int _sc = 1;
            String _objName = "飞僵";
            Scoreboard _sb = _ent.level().getScoreboard();
            Objective _so = _sb.getObjective(_objName);
            if (_so == null) {
               _so = _sb.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
            }

            _sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
         }

         {
            Entity _ent = entity;
            int _sc = 1;
            String _objName = "僵化";
            Scoreboard _sb = _ent.level().getScoreboard();
            Objective _so = _sb.getObjective(_objName);
            if (_so == null) {
               _so = _sb.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
            }

            _sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
         }
      }
   }
}
