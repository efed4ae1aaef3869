/*
 * Runs a sideways dash for an entity whose player data has ZhanDouMoShi at 1 and which lacks the
 * CHENMO effect. Each call first tries the dash and then arms you_shan, so a call that finds
 * you_shan at 0 only arms it, and a later call made before the queued reset can dash. A dash
 * spends jingli, plays a sound and an animation on both sides, grants Resistance and the
 * SHSHANBILENGQUE effect that blocks further dashes while it lasts, and sets a flat velocity built
 * from the look vector. The effects YUNSHOUXUEBUFF, HENG_CHONG_GU_1 and LONG_WAN_QU_QU_GU_1 decide
 * the cost, the speed factor and the extra scoreboard or particle work.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class YyoushanliuchengProcedure {
        /**
         * x, y and z only place the sound; the velocity, raycast, effects and data all come from
         * the entity itself.
         */
        public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // ok holds the result of each effect test in the plain dash branch; dx, dy and dz carry
        // the particle position worked out from the raycast.
        boolean ok = false;
        double dx = 0;
        double dy = 0;
        double dz = 0;
        // CHENMO blocks everything below, including the you_shan arming at the end, so while it
        // lasts no dash can start or be prepared.
        if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).ZhanDouMoShi == 1)
                && !((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
            // The dash needs no SHSHANBILENGQUE cooldown, an armed you_shan and jingli strictly
            // above 40; since a dash costs at most 40, jingli stays positive afterwards, e.g. 41
            // drops to 1 on the plain dash.
            if (!((entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(VeldeniaModMobEffects.SHSHANBILENGQUE)))
                    && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).you_shan == 1)
            && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli > 40))) {
                // YUNSHOUXUEBUFF selects the cheaper variant: cost 20, 30 ticks of Resistance, 15
                // ticks of cooldown, speed factor 4 and its own sound and animation, with no check
                // of the HENG_CHONG_GU_1 or LONG_WAN_QU_QU_GU_1 effects.
                if ((entity instanceof LivingEntity _livEnt9 && _livEnt9.hasEffect(VeldeniaModMobEffects.YUNSHOUXUEBUFF))) {
                    if (world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            // On the server the sound is played with no excluded player, so
                            // everyone in range hears it; on the client it plays only locally, so
                            // each side produces its own copy.
                            _level.playSound(null, BlockPos.containing(x, y, z),
                                    BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shanbiyinxiao")),
                                    SoundSource.NEUTRAL, 1, 1);
                        } else {
                            _level.playLocalSound(x, y, z,
                                    BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shanbiyinxiao")),
                                    SoundSource.NEUTRAL, 1, 1, false);
                        }
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity
                                .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // The cost is taken from a fresh read of the same attachment; with jingli
                        // above 40 the result here stays above 20.
                        _vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli - 20;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
                        // Resistance at amplifier 4 is level V, which removes all damage that
                        // Resistance applies to, for 30 ticks; the effect is not ambient and shows
                        // no particles.
                        _entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 30, 4, false, false));
                    }
                    if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
                        // While this ambient, hidden effect is present the dash condition above
                        // fails, so its 15 ticks set the shortest gap between two buffed dashes.
                        _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHSHANBILENGQUE, 15, 1, true, false));
                    }
                    if (world.isClientSide()) {
                        // The client starts the animation for this entity at once, without waiting
                        // for the server message below.
                        SetupAnimationsProcedure.setAnimationClientside((Player) entity, "wanmeishanbi", false);
                    }

                    if (!world.isClientSide() && entity instanceof Player) {
                                                // The server sends the animation name and entity id
                                                // to every player in the entity's dimension, so
                                                // other clients can show the same move.
                                                PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
                                                        new SetupAnimationsProcedure.VeldeniaModAnimationMessage("wanmeishanbi", entity.getId(), false));
                                            }
                    // Each of the four yaw bands sets the same velocity from the look vector (lx,
                    // ly, lz). The vertical part ly - ly is 0, so the dash is flat and cancels any
                    // current rise or fall. Edges go to the earlier test: -135 and -45 here, 45
                    // and 135 in the next. Yaw beyond ±135, including values past ±180, falls to
                    // the third test, so the last else only gets yaw strictly between -45 and 45.
                    if ((entity.getYRot() >= -135 && entity.getYRot() <= -45)) {
                        // At yaw -90 with level pitch the look is (1, 0, 0), giving (1, 0, 4).
                        entity.setDeltaMovement(
                                new Vec3(entity.getLookAngle().x - 4 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                        entity.getLookAngle().z + 4 * entity.getLookAngle().x));
                    } else {
                        if ((entity.getYRot() <= 135 && entity.getYRot() >= 45)) {
                            // The added term k·(-lz, lx) is perpendicular to the look and points
                            // to the player's right, so the dash goes right with a small forward
                            // part of size 1.
                            entity.setDeltaMovement(
                                    new Vec3(entity.getLookAngle().x - 4 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                            entity.getLookAngle().z + 4 * entity.getLookAngle().x));
                        } else {
                            if ((entity.getYRot() >= 135 || entity.getYRot() <= -135)) {
                                entity.setDeltaMovement(
                                        new Vec3(entity.getLookAngle().x - 4 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                                entity.getLookAngle().z + 4 * entity.getLookAngle().x));
                            } else {
                                // At yaw 0 the look is (0, 0, 1), giving (-4, 0, 1).
                                entity.setDeltaMovement(new Vec3(entity.getLookAngle().x - 4 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                        entity.getLookAngle().z + 4 * entity.getLookAngle().x));
                            }
                        }
                    }
                } else {
                    // Plain branch: cost 40, sound shanbiyinxiao3, 20 ticks of cooldown, 10 ticks
                    // of Resistance and a speed factor picked by the two effect checks below.
                    if (world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            _level.playSound(null, BlockPos.containing(x, y, z),
                                    BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shanbiyinxiao3")),
                                    SoundSource.NEUTRAL, 1, 1);
                        } else {
                            _level.playLocalSound(x, y, z,
                                    BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shanbiyinxiao3")),
                                    SoundSource.NEUTRAL, 1, 1, false);
                        }
                    }
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity
                                .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli - 40;
                        _vars.markSyncDirty();
                    }
                    if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
                        // 20 ticks of cooldown here against 15 in the buffed branch, so plain
                        // dashes can repeat less often.
                        _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHSHANBILENGQUE, 20, 1, true, false));
                    }
                    if (world.isClientSide()) {
                        SetupAnimationsProcedure.setAnimationClientside((Player) entity, "youshan", false);
                    }

                    if (!world.isClientSide() && entity instanceof Player) {
                                                PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
                                                        new SetupAnimationsProcedure.VeldeniaModAnimationMessage("youshan", entity.getId(), false));
                                            }
                    if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
                        // Level V Resistance for only 10 ticks, a third of the buffed branch's 30.
                        _entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 10, 4, false, false));
                    }
                    // ok is recomputed for each effect, so its earlier value never carries over
                    // into the next check.
                    ok = entity instanceof LivingEntity _livEnt48 && _livEnt48.hasEffect(VeldeniaModMobEffects.HENG_CHONG_GU_1);
                    if (ok == true) {
                                                Entity _ent = entity;
                                                Scoreboard _sc = _ent.level().getScoreboard();
                                                // The objective is created on first use as a dummy
                                                // integer objective whose name and display text are
                                                // the same string, so the write below always has a
                                                // target.
                                                Objective _so = _sc.getObjective("横冲");
                                                if (_so == null)
                                                    _so = _sc.addObjective("横冲", ObjectiveCriteria.DUMMY, Component.literal("横冲"),
                                                            ObjectiveCriteria.RenderType.INTEGER, true, null);
                                                // The score is keyed by the entity's scoreboard name
                                                // and stays 1 until the queued reset.
                                                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
                        // After delay 20 the score goes back to 0; the objective is looked up
                        // again and recreated if absent, the same way as at the first write.
                        VeldeniaMod.queueServerWork(20, () -> {
                            {
                                double _setval = 0;
                                Entity _ent1 = entity;
                                Scoreboard _sc1 = _ent1.level().getScoreboard();
                                Objective _so1 = _sc1.getObjective("横冲");
                                if (_so1 == null)
                                    _so1 = _sc1.addObjective("横冲", ObjectiveCriteria.DUMMY, Component.literal("横冲"),
                                            ObjectiveCriteria.RenderType.INTEGER, true, null);
                                _sc1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent1.getScoreboardName()), _so1).set((int) _setval);
                            }
                        });
                        // HENG_CHONG_GU_1 raises the factor to 8: at yaw -90 with level pitch the
                        // velocity is (1, 0, 8), about 8.06 blocks per tick against about 4.12 for
                        // factor 4.
                        if (entity.getYRot() >= -135 && entity.getYRot() <= -45) {
                            entity.setDeltaMovement(
                                    new Vec3(entity.getLookAngle().x - 8 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                            entity.getLookAngle().z + 8 * entity.getLookAngle().x));
                        } else {
                            if (entity.getYRot() <= 135 && entity.getYRot() >= 45) {
                                entity.setDeltaMovement(
                                        new Vec3(entity.getLookAngle().x - 8 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                                entity.getLookAngle().z + 8 * entity.getLookAngle().x));
                            } else {
                                if ((entity.getYRot() >= 135 || entity.getYRot() <= -135)) {
                                    entity.setDeltaMovement(
                                            new Vec3(entity.getLookAngle().x - 8 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                                    entity.getLookAngle().z + 8 * entity.getLookAngle().x));
                                } else {
                                    entity.setDeltaMovement(new Vec3(entity.getLookAngle().x - 8 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                            entity.getLookAngle().z + 8 * entity.getLookAngle().x));
                                }
                            }
                        }
                    }
                    // When both effects are present this block runs after the factor-8 dash and
                    // replaces its velocity with factor 4, while the score set above still stands.
                    ok = entity instanceof LivingEntity _livEnt73 && _livEnt73.hasEffect(VeldeniaModMobEffects.LONG_WAN_QU_QU_GU_1);
                    if (ok == true) {
                        if (entity.getYRot() >= -135 && entity.getYRot() <= -45) {
                            entity.setDeltaMovement(
                                    new Vec3(entity.getLookAngle().x - 4 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                            entity.getLookAngle().z + 4 * entity.getLookAngle().x));
                        } else {
                            if (entity.getYRot() <= 135 && entity.getYRot() >= 45) {
                                entity.setDeltaMovement(
                                        new Vec3(entity.getLookAngle().x - 4 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                                entity.getLookAngle().z + 4 * entity.getLookAngle().x));
                            } else {
                                if ((entity.getYRot() >= 135 || entity.getYRot() <= -135)) {
                                    entity.setDeltaMovement(
                                            new Vec3(entity.getLookAngle().x - 4 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                                    entity.getLookAngle().z + 4 * entity.getLookAngle().x));
                                } else {
                                    entity.setDeltaMovement(new Vec3(entity.getLookAngle().x - 4 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                            entity.getLookAngle().z + 4 * entity.getLookAngle().x));
                                }
                            }
                        }
                    }
                    // Only with neither effect: factor 2, e.g. (-2, 0, 1) at yaw 0, about 2.24
                    // blocks per tick, plus one particle in front of the eyes.
                    if ((!(entity instanceof LivingEntity _livEnt97 && _livEnt97.hasEffect(VeldeniaModMobEffects.LONG_WAN_QU_QU_GU_1)))
                            && !((entity instanceof LivingEntity _livEnt99 && _livEnt99.hasEffect(VeldeniaModMobEffects.HENG_CHONG_GU_1)))) {
                        if ((entity.getYRot() >= -135 && entity.getYRot() <= -45)) {
                            entity.setDeltaMovement(
                                    new Vec3(entity.getLookAngle().x - 2 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                            entity.getLookAngle().z + 2 * entity.getLookAngle().x));
                        } else {
                            if ((entity.getYRot() <= 135 && entity.getYRot() >= 45)) {
                                entity.setDeltaMovement(
                                        new Vec3(entity.getLookAngle().x - 2 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                                entity.getLookAngle().z + 2 * entity.getLookAngle().x));
                            } else {
                                if ((entity.getYRot() >= 135 || entity.getYRot() <= -135)) {
                                    entity.setDeltaMovement(
                                            new Vec3(entity.getLookAngle().x - 2 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                                    entity.getLookAngle().z + 2 * entity.getLookAngle().x));
                                } else {
                                    // The horizontal look parts shrink with cos(pitch), so at
                                    // pitch 60 every speed here halves and looking straight up or
                                    // down gives zero velocity.
                                    entity.setDeltaMovement(new Vec3(entity.getLookAngle().x - 2 * entity.getLookAngle().z, entity.getLookAngle().y - entity.getLookAngle().y,
                                            entity.getLookAngle().z + 2 * entity.getLookAngle().x));
                                }
                            }
                        }
                        // A one-block ray from the eyes along the view, stopping at block outlines
                        // and ignoring fluids; on a miss getBlockPos gives the block that contains
                        // the ray's end. The same trace is repeated for each axis and only integer
                        // block coordinates are kept, so the particle sits at that block's lower
                        // corner.
                        dx = entity
                                .level().clip(new ClipContext(entity.getEyePosition(1f),
                                        entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE,
                                        ClipContext.Fluid.NONE, entity))
                                .getBlockPos().getX();
                        dy = entity
                                .level().clip(new ClipContext(entity.getEyePosition(1f),
                                        entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE,
                                        ClipContext.Fluid.NONE, entity))
                                .getBlockPos().getY();
                        dz = entity
                                .level().clip(new ClipContext(entity.getEyePosition(1f),
                                        entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(1)), ClipContext.Block.OUTLINE,
                                        ClipContext.Fluid.NONE, entity))
                                .getBlockPos().getZ();
                        // The loop body runs once, spawning one DDAJILIZI particle with velocity
                        // arguments (1, 0, 1).
                        for (int index0 = 0; index0 < 1; index0++) {
                            world.addParticle(VeldeniaModParticleTypes.DDAJILIZI.get(), dx, dy, dz, 1, 0, 1);
                            dx = dx + entity.getLookAngle().x;
                            dy = dy + entity.getLookAngle().y;
                            dz = dz + entity.getLookAngle().z;
                        }
                    }
                }
            }
            // Arming runs on every call that passes the mode and CHENMO gate, dash or not; it only
            // acts when you_shan is 0, so repeated calls queue no extra resets while it is 1.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).you_shan == 0) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.you_shan = 1;
                    _vars.markSyncDirty();
                }
                // Each arming queues its own reset with delay 10; a dash leaves you_shan at 1, so
                // more dashes in that window are limited only by SHSHANBILENGQUE and jingli.
                VeldeniaMod.queueServerWork(10, () -> {
                    {
                        double _setval = 0;
                        VeldeniaModVariables.PlayerVariables _vars = (entity
                                .getData(VeldeniaModVariables.PLAYER_VARIABLES));
                        _vars.you_shan = _setval;
                        _vars.markSyncDirty();
                    }
                });
            }
        }
    }

}
