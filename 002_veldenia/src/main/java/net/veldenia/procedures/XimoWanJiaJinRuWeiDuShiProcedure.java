/*
 * Sets up an entity's state when it enters a dimension, in three independent steps run on each
 * call. A persistent "wy111" flag makes a one-time shift of 500000 blocks along X. A "重生" score of
 * 1 marks that the respawn point has been set to the entity's current position. Unless di_yu is 4,
 * a hidden WU_YU_YA_ZHI effect is applied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class XimoWanJiaJinRuWeiDuShiProcedure {
    public static void execute(Entity entity) {
        if (entity == null) return;
        if (entity.getPersistentData().getDouble("wy111") != 1) {
            entity.getPersistentData().putDouble("wy111", 1);
            // A ServerPlayer also gets a connection teleport so the client matches the new
            // position. Resetting fallDistance keeps the jump from counting as a fall.
            entity.teleportTo((entity.getX() + 500000), entity.getY(), entity.getZ());
            if (entity instanceof ServerPlayer _player)
                _player.connection.teleport(entity.getX(), entity.getY(), entity.getZ(), entity.getYRot(), entity.getXRot());
            entity.fallDistance = 0;
        }
        // getEntityScore returns 0 when the objective is missing, so the first call always enters
        // this branch.
        if (getEntityScore("重生", entity) != 1) {
            {
                Entity _ent = entity;
                double _setval = 1;
                Scoreboard _sc = _ent.level().getScoreboard();
                Objective _so = _sc.getObjective("重生");
                if (_so == null) {
                    // The "重生" objective is created on first use as a dummy objective that shows
                    // integers.
                    _so = _sc.addObjective("重生", ObjectiveCriteria.DUMMY, Component.literal("重生"), ObjectiveCriteria.RenderType.INTEGER, true,
                            null);
                }
                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int)_setval);
            }
            if (entity instanceof ServerPlayer _player) {
                // On the first call this runs after the X shift above, so the respawn point is the
                // shifted spot. It is forced and sends no message.
                _player.setRespawnPosition(_player.level().dimension(),
                        BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), _player.getYRot(), true, false);
            }
        }
        // The effect is reapplied on every call while di_yu is not 4, lasting 36000 ticks (30
        // minutes at 20 ticks per second) at amplifier 0 with no particles.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).di_yu != 4) {
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.WU_YU_YA_ZHI, 36000, 0, false, false));
        }
    }

    private static int getEntityScore(String score, Entity entity) {
        Scoreboard _sc = entity.level().getScoreboard();
        Objective _so = _sc.getObjective(score);
        if (_so != null) {
            return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
        }
        return 0;
    }
}
