/*
 * Counts qualifying calls in a per-entity scoreboard objective. On every hundredth one, it resets
 * the count, lowers the item's damage by 2 and deducts a zhenyuan cost. A call qualifies when the
 * entity lacks CHENMO_2, the item's damage is at most 100 and zhenyuan covers the cost.
 * BenminggufengdaoProcedure runs at the end of every call with a non-null entity, qualifying or
 * not.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class BufengguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // The cost is 2600 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed as a double.
        // With jieduan 0 and zhuanshu 1 it is 2600 / (16 * 3 / 96) = 5200. With zhuanshu 0 the
        // divisor is 0, the cost becomes positive infinity, and no finite zhenyuan passes.
        if ((entity instanceof LivingEntity _entGetArmor7 ? _entGetArmor7.hasEffect(VeldeniaModMobEffects.CHENMO_2) : false) == false && (itemstack.getDamageValue() <= 100 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 2600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
            // The increment and the reset test run in the same call, so a score of 99 becomes 100
            // and is reset to 0 right away.
            if (getEntityScore("捕风蛊_naijiu", entity) < 100) {
                {
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective("捕风蛊_naijiu");
                    // The dummy objective is created on first use. getEntityScore reads 0 while
                    // the objective is absent, so the first increment writes 1.
                    if (_so == null)
                        _so = _sc.addObjective("捕风蛊_naijiu", ObjectiveCriteria.DUMMY, Component.literal("捕风蛊_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("捕风蛊_naijiu", entity) + 1);
                }
            }
            if (getEntityScore("捕风蛊_naijiu", entity) >= 100) {
                {
                    Entity _ent = entity;
                    Scoreboard _sc = _ent.level().getScoreboard();
                    Objective _so = _sc.getObjective("捕风蛊_naijiu");
                    if (_so == null)
                        _so = _sc.addObjective("捕风蛊_naijiu", ObjectiveCriteria.DUMMY, Component.literal("捕风蛊_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                }
                // A lower damage value means a repaired item, here by 2 points.
                itemstack.setDamageValue((itemstack.getDamageValue() - 2));
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // Recomputes the same cost as the guard from the current jieduan and zhuanshu.
                    _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 2600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
                    _vars.markSyncDirty();
                }
            }
        }
        BenminggufengdaoProcedure.execute(world, entity, itemstack);
    }

    /**
     * Reads the entity's score by scoreboard name, or 0 when the objective does not exist.
     * getOrCreatePlayerScore adds a zero entry for a holder that has none.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard _scoreboard = entity.level().getScoreboard();
        Objective _scoreboardObjective = _scoreboard.getObjective(score);
        if (_scoreboardObjective != null) {
            return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
        } else {
            return 0;
        }
    }
}
