/*
 * Runs when a target is struck with the item. If the attacker has enough zhenyuan, the target is
 * charged through a per-entity scoreboard counter that allows at most twenty charges, and it may
 * gain regeneration. The attacker then pays the cost, GuChongCDProcedure is called with 100, the
 * stack loses 8 durability, and a zhuanshu-2 attacker gains liupai_leidao. The cost comes only
 * from the attacker's jieduan and zhuanshu. Sound plays on either side, while particles,
 * durability loss and the effect apply only on the server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class DianLiaoGuShengWuBeiCiWuPinJiZhongProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, ItemStack itemstack) {
        // Both entities are read below, the target for its counter and data and the attacker for
        // the cost, so either one being null ends the call with no effect.
        if (entity == null || sourceentity == null)
            return;
        // The cost is 2400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For jieduan 0 and
        // zhuanshu 1 that is 2400 / (16*3/96) = 4800. With zhuanshu 0 the divisor is 0.0, so the
        // cost is infinite and the check fails for any finite zhenyuan.
        if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 2400 / (Math.pow(2, ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
            // The counter caps the charged part at twenty hits per target: at score 19 the block
            // runs and leaves 20, and later hits skip it.
            if ((getEntityScore("电疗蛊", entity)) < 20) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.daohen_leidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao) + 1;
                    _vars.markSyncDirty();
                }
                entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), sourceentity), (float) 10);
                {
                    final String _objName = "电疗蛊";
                    Scoreboard _sc = entity.level().getScoreboard();
                    Objective _obj = _sc.getObjective(_objName);
                    if (_obj == null) {
                        // The objective is created on first use with dummy criteria, so game
                        // events never change it on their own.
                        _obj = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal("电疗蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                    }
                    // Reads the current score again and stores it plus one; a brand-new objective
                    // reads 0, so the first hit stores 1.
                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).set(new Object() {
                        public int getScore() {
                            return getEntityScore("电疗蛊", entity);
                        }
                    }.getScore() + 1);
                }
            }
            // This check sits outside the counter block, so a target with enough daohen_leidao
            // keeps getting regeneration on hits even after its counter reaches 20.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao) >= 5) {
                if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                    _entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 10, false, false));
            }
            GuChongCDProcedure.execute(sourceentity, itemstack, (double) 100);
            if (world instanceof ServerLevel _level)
                itemstack.hurtAndBreak(8, _level, null, item -> {
                });
            if (world instanceof Level) {
                if (!world.isClientSide()) {
                    ((Level) world).playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
                } else {
                    ((Level) world).playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
                }
            }
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1, 1, 1, 0.1);
            {
                VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhenyuan = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - 2400 / (Math.pow(2, ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
                _vars.markSyncDirty();
            }
            // Only zhuanshu exactly 2 earns the 0.2 liupai_leidao gain; higher or lower values get
            // nothing.
            if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_leidao = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_leidao) + 0.2;
                    _vars.markSyncDirty();
                }
            }
        }
    }

    /**
     * Returns 0 when the objective does not exist yet; otherwise the lookup creates a zero entry
     * for the name if none is there, so reading has that side effect.
     */
    private static int getEntityScore(String score, Entity sourceentity) {
        Scoreboard scoreboard = sourceentity.level().getScoreboard();
        Objective scoreboardObjective = scoreboard.getObjective(score);
        if (scoreboardObjective == null)
            return 0;
        return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(sourceentity.getScoreboardName()), scoreboardObjective).get();
    }
}
