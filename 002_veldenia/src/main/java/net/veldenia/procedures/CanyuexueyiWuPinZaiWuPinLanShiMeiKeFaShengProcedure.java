/*
 * Keeps CANYUEXUEYIBUFF on the entity while the stack carries the veldenia:qi_yong enchantment and
 * the entity's zhenyuan meets an upkeep threshold. Upkeep is charged only once every 300 calls, as
 * one point of durability plus the threshold amount of zhenyuan, and a per-entity scoreboard
 * objective counts those calls. Without the enchantment, or below the threshold, the buff is
 * removed. While CHENMO_2 is active, none of this runs. BenMingGuXieDaoProcedure runs afterwards
 * whenever the entity is non-null.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class CanyuexueyiWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Under CHENMO_2 neither upkeep nor removal happens, so an existing buff simply runs out
        // on its own duration.
        if (!((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO_2)))) {
            if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
                // Upkeep threshold is 2362600 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in
                // double math. At jieduan 1, zhuanshu 1 the divisor is 32*1*3/96 = 1, so 2362600 is
                // needed. With zhuanshu 0 the divisor is 0 and the threshold infinite, so the buff
                // is removed.
                if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (2362600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
                    // The counter rises by one per call while it is below 300. The call that lifts
                    // it from 299 to 300 also passes the check below, so the cost is paid every
                    // 300th call and the counter restarts at 0.
                    if (getEntityScore("canyuexueyi_naijiu", entity) < 300) {
                        {
                            Entity _ent = entity;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("canyuexueyi_naijiu");
                            if (_so == null) {
                                // The objective is created on first use as a dummy objective,
                                // which game criteria never update on their own.
                                _so = _sc.addObjective("canyuexueyi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("canyuexueyi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            }
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((getEntityScore("canyuexueyi_naijiu", entity) + 1));
                        }
                    }
                    if (getEntityScore("canyuexueyi_naijiu", entity) >= 300) {
                        {
                            Entity _ent = entity;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("canyuexueyi_naijiu");
                            if (_so == null) {
                                _so = _sc.addObjective("canyuexueyi_naijiu", ObjectiveCriteria.DUMMY, Component.literal("canyuexueyi_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            }
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                        }
                        // Durability is spent only when the world is a ServerLevel. The empty
                        // callback means nothing extra happens if the stack breaks.
                        if (world instanceof ServerLevel _level)
                            itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
                            });
                        {
                            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                            // Deducts the same amount the threshold required. For example, that is
                            // 2362600 at jieduan 1, zhuanshu 1, or 1181300 at jieduan 2, zhuanshu
                            // 1, where the divisor is 64*3/96 = 2.
                            _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (2362600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
                            _vars.markSyncDirty();
                        }
                    }
                    // The buff is reapplied for 200 ticks on every call that meets the threshold,
                    // as ambient and without particles, so it lasts as long as the entity can pay.
                    if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
                        _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CANYUEXUEYIBUFF, 200, 0, true, false));
                } else {
                    if (entity instanceof LivingEntity _entity)
                        _entity.removeEffect(VeldeniaModMobEffects.CANYUEXUEYIBUFF);
                }
            }
            // This separate enchantment check removes the buff from an entity whose stack lacks
            // the enchantment, even though the branch above was skipped.
            if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
                if (entity instanceof LivingEntity _entity)
                    _entity.removeEffect(VeldeniaModMobEffects.CANYUEXUEYIBUFF);
            }
        }
        BenMingGuXieDaoProcedure.execute(world, entity, itemstack);
    }

    /**
     * Reads the entity's score by scoreboard name and returns 0 while the objective does not
     * exist. Once the objective exists, a missing entry is created at its default value rather
     * than treated as absent.
     */
    private static int getEntityScore(String score, Entity entity) {
        Scoreboard _scb = entity.level().getScoreboard();
        Objective _sco = _scb.getObjective(score);
        if (_sco != null)
            return _scb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _sco).get();
        else
            return 0;
    }
}
