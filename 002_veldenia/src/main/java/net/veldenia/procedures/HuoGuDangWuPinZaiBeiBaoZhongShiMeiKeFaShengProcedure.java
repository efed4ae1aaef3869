/*
 * Keeps the HUOYIBUFF effect on a living entity while the given stack has the veldenia:qi_yong
 * enchantment and the entity's zhenyuan covers a cost set by its jieduan and zhuanshu, and removes
 * the effect otherwise. A huoyi_naijiu scoreboard counter for the entity counts qualifying calls.
 * Each time it reaches 200 it resets, the stack loses one durability, and the cost is taken from
 * zhenyuan, which is then flagged for sync. None of this runs while the entity has CHENMO_2, but
 * BenmingguhuodaoProcedure.execute is still called for any non-null entity.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class HuoGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2) : false))) {
            // getOrThrow throws if veldenia:qi_yong is not in the enchantment registry. A nonzero
            // level means the stack carries the enchantment.
            if (!(itemstack.getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0)) {
                // The cost is 100 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed as a
                // double. For jieduan 1 and zhuanshu 1: 2^5 = 32, 32*1*3/96 = 1, so the cost is
                // 100. For jieduan 0 and zhuanshu 1: 16*3/96 = 0.5, so the cost is 200.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 100 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
                        * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
                    // Counts one qualifying call. The objective is created on first use, because
                    // getEntityScore reads 0 when it is missing.
                    if (getEntityScore("huoyi_naijiu", entity) < 200) {
                        {
                            Entity _ent = entity;
                            Scoreboard _sco = _ent.level().getScoreboard();
                            Objective _sob = _sco.getObjective("huoyi_naijiu");
                            if (_sob == null)
                                _sob = _sco.addObjective("huoyi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("huoyi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            _sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sob).set(getEntityScore("huoyi_naijiu", entity) + 1);
                        }
                    }
                    // This is checked after the increment, so a score of 199 becomes 200 and is
                    // used up in the same call. The charge therefore fires once per 200 qualifying
                    // calls.
                    if (getEntityScore("huoyi_naijiu", entity) >= 200) {
                        {
                            Entity _ent = entity;
                            Scoreboard _sco = _ent.level().getScoreboard();
                            Objective _sob = _sco.getObjective("huoyi_naijiu");
                            if (_sob == null)
                                _sob = _sco.addObjective("huoyi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("huoyi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            _sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sob).set(0);
                        }
                        // Durability loss happens only on the server. The empty callback adds no
                        // extra handling when the stack breaks.
                        if (world instanceof ServerLevel _level)
                            itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
                            });
                        {
                            // This recomputes the same cost as the gate above. Because the gate
                            // required zhenyuan >= cost, the result does not go below zero.
                            double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                                    - 100 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
                                    * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
                            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                        }
                    }
                    // The effect is reapplied on each qualifying call for 200 ticks (amplifier 0,
                    // ambient, no particles). It therefore lapses about 10 seconds after such
                    // calls stop.
                    if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                        _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HUOYIBUFF, 200, 0, true, false));
                } else if (entity instanceof LivingEntity _entity)
                    _entity.removeEffect(VeldeniaModMobEffects.HUOYIBUFF);
            }
            // This mirrors the enchantment check above: without the enchantment, the buff is
            // removed.
            if (itemstack.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
                if (entity instanceof LivingEntity _entity)
                    _entity.removeEffect(VeldeniaModMobEffects.HUOYIBUFF);
            }
        }
        // This runs even while CHENMO_2 is active.
        BenmingguhuodaoProcedure.execute(world, entity, itemstack);
    }

    /**
     * Reads the entity's score under its scoreboard name. If the objective does not exist, it
     * returns 0 without creating the objective.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard scoreboard = entity.level().getScoreboard();
        Objective scoreboardObjective = scoreboard.getObjective(score);
        if (scoreboardObjective != null) {
            return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
        } else {
            return 0;
        }
    }
}
