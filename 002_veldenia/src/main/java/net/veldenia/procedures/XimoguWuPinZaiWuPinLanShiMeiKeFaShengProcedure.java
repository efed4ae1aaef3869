/*
 * Drains zhenyuan from the entity's player variables to keep the XIMOGUBUFF effect on it while the
 * item carries the veldenia:qi_yong enchantment. It strips that effect when the enchantment is
 * missing or zhenyuan falls short of the cost. A ximo_naijiu scoreboard score counts qualifying
 * calls, and every 300th one resets it, deals 1 durability damage to the item and deducts the
 * cost. The whole drain is skipped while the entity has CHENMO_2, and BenMingGuYuDaoProcedure runs
 * afterwards unless the entity is null.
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

public class XimoguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // While CHENMO_2 is active the buff is neither refreshed nor removed here.
        boolean isInSafeMode = entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO_2);

        if (!isInSafeMode) {
            // 仅在没有沉眠效果时，吸取真元以维持相关效果
            if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
                // Cost is 2600 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed as a
                // double because of Math.pow. With jieduan 1 and zhuanshu 1: 2^5 = 32, 32*1*3/96 =
                // 1, so the cost is 2600. With jieduan 0 and zhuanshu 2: 2^8 = 256, 256*2*3/96 =
                // 16, so the cost is 162.5. With zhuanshu 0 the divisor is 0.0 and the cost is
                // positive infinity, so the check fails for any finite zhenyuan and the buff is
                // removed.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2600 / (Math
                        .pow(2,
                                (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                        + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
                        * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
                    // A score of 299 becomes 300 here and the check below fires in the same call,
                    // so the drain happens once every 300 calls that pass the cost check.
                    if (getEntityScore("ximo_naijiu", entity) < 300) {
                        {
                            Entity _ent = entity;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("ximo_naijiu");
                            if (_so == null) {
                                // The objective is created on first use so the set below has
                                // somewhere to write.
                                _so = _sc.addObjective("ximo_naijiu", ObjectiveCriteria.DUMMY, Component.literal("ximo_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            }
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("ximo_naijiu", entity) + 1);
                        }
                    }
                    if (getEntityScore("ximo_naijiu", entity) >= 300) {
                        {
                            Entity _ent = entity;
                            Scoreboard _sc = _ent.level().getScoreboard();
                            Objective _so = _sc.getObjective("ximo_naijiu");
                            if (_so == null) {
                                _so = _sc.addObjective("ximo_naijiu", ObjectiveCriteria.DUMMY, Component.literal("ximo_naijiu"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                            }
                            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                        }
                        // Durability damage is applied only when world is a ServerLevel.
                        if (world instanceof ServerLevel _level)
                            itemstack.hurtAndBreak(1, _level, null, _stkprov -> {});
                        {
                            VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
                            // This recomputes the same formula as the check above, so the amount
                            // deducted equals the amount that was required. markSyncDirty flags
                            // the changed variables for syncing.
                            _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                                    - 2600 / (Math
                                    .pow(2,
                                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                                    + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
                                    * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
                            _vars.markSyncDirty();
                        }
                    }
                    // The buff is refreshed on every qualifying call: 200 ticks, amplifier 0,
                    // ambient, no particles. It therefore stays on as long as calls keep coming
                    // and the cost is met.
                    if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                        _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.XIMOGUBUFF, 200, 0, true, false));
                } else if (entity instanceof LivingEntity _entity) {
                    // When zhenyuan is short of the cost, the buff is dropped at once rather than
                    // left to expire.
                    _entity.removeEffect(VeldeniaModMobEffects.XIMOGUBUFF);
                }
            }
            // Both enchantment lookups throw if veldenia:qi_yong is not registered.
            if (itemstack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
                // Without the enchantment the buff is removed on each call, so taking the
                // enchantment off the item ends it immediately.
                if (entity instanceof LivingEntity _entity)
                    _entity.removeEffect(VeldeniaModMobEffects.XIMOGUBUFF);
            }
        }

        // This runs whatever the CHENMO_2 state or enchantment level.
        BenMingGuYuDaoProcedure.execute(world, entity, itemstack);
    }

    private static int getEntityScore(String score, Entity entity) {
        Scoreboard _sc = entity.level().getScoreboard();
        Objective _so = _sc.getObjective(score);
        // The score is read without creating the objective. A missing objective reads as 0, which
        // is why the first increment writes 1.
        return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get() : 0;
    }
}
