/*
 * Lets an entity apply the item's effect to itself, acting as both caster and target. A silenced
 * user does nothing. An off-hand lump of a specific item is spent to repair the given stack by 8.
 * Otherwise, if wear and zhenyuan allow, the user charges themself through the same scoreboard
 * counter as the strike handler and may gain regeneration. The user then pays the cost, the stack
 * wears by 8, and a zhuanshu-2 user gains liupai_leidao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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

public class DianLiaoGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(
            LevelAccessor world,
            double x,
            double y,
            double z,
            Entity entity,
            ItemStack itemstack
    ) {
        // The user plays both roles, so everything the strike handler splits between attacker and
        // target lands on this one entity.
        Entity sourceentity = entity;
        if (sourceentity == null) {
            return;
        }

        // Only living entities can carry the effect; any other entity counts as not silenced and
        // goes on.
        boolean isChenmo = sourceentity instanceof LivingEntity _livingEntity
                && _livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO);

        // 沉默 → 什么都不干
        if (isChenmo) {
            // Returning here also skips the repair, so a silenced user cannot spend an off-hand
            // lump either.
            return;
        }

        // Reads the off hand once and keeps the answer; a non-living user reads as an empty stack
        // and never matches.
        boolean offHandIsGucaiLeiJiMu =
                (sourceentity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem()
                        == VeldeniaModItems.GU_CAI_LEI_JI_MU.get();

        // 副手持蛊材累积木时吃掉一个，修复 8 点耐久
        if (offHandIsGucaiLeiJiMu) {
            // The damage value counts wear, so subtracting 8 restores 8 durability (for example 20
            // becomes 12), and then one lump is taken from the off hand.
            itemstack.setDamageValue(itemstack.getDamageValue() - 8);
            (sourceentity instanceof LivingEntity _livEnt1 ? _livEnt1.getOffhandItem() : ItemStack.EMPTY).shrink(1);
            if (world instanceof Level _level) {
                // On the server a null player means every nearby player hears the sound; the
                // client branch plays it only for itself, so one path runs per side.
                if (!_level.isClientSide()) {
                    _level.playSound(null,
                            BlockPos.containing(x, y, z),
                            BuiltInRegistries.SOUND_EVENT.get(
                                    ResourceLocation.parse("entity.strider.eat")
                            ),
                            SoundSource.NEUTRAL,
                            1,
                            1);
                } else {
                    _level.playLocalSound(x, y, z,
                            BuiltInRegistries.SOUND_EVENT.get(
                                    ResourceLocation.parse("entity.strider.eat")),
                            SoundSource.NEUTRAL,
                            1,
                            1,
                            false);
                }
            }
        }

        // 副手原本不是蛊材累积木 + 耐久损耗 ≤ 100 + 真元足够
        boolean canUseSkill =
                !offHandIsGucaiLeiJiMu
                        && itemstack.getDamageValue() <= 100
                        && ((sourceentity.getData(
                        VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 2400 / (Math.pow(2, ((sourceentity.getData(
                        VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (sourceentity.getData(
                        VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (sourceentity.getData(
                        VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));

        // A call that eats a lump only repairs, even the last one. The skill fires only when the
        // offhand held no such item. A damage value above 100 also blocks use. Example cost:
        // jieduan 1, zhuanshu 2 gives 2400 / (512*2*3/96) = 75. With zhuanshu 0 the cost is
        // infinite and use is never allowed.
        if (!canUseSkill) {
            // Nothing has changed yet unless a lump was eaten, so a refused use costs no zhenyuan,
            // durability or health.
            return;
        }

        // 电疗蛊计分低于 20 时：雷道道痕 +1，受到 10 点伤害，计分 +1
        if ((getEntityScore("电疗蛊", sourceentity)) < 20) {
            {
                // daohen_leidao grows on the user and feeds the regeneration check below in the
                // same call: a user at 4 reaches 5 here and is healed at once.
                VeldeniaModVariables.PlayerVariables _vars =
                        sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.daohen_leidao = (sourceentity.getData(
                        VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao) + 1;
                _vars.markSyncDirty();
            }
            // The user damages themself for 10, and the damage is tagged as a player attack by
            // themself.
            sourceentity.hurt(
                    new DamageSource(
                            world.holderOrThrow(DamageTypes.PLAYER_ATTACK),
                            sourceentity),
                    (float) 10);
            {
                final String _objName = "电疗蛊";
                Scoreboard _sc = sourceentity.level().getScoreboard();
                Objective _obj = _sc.getObjective(_objName);
                // Created lazily as a dummy integer objective with the display flag true and no
                // number format; later calls reuse it by name.
                if (_obj == null) {
                    _obj = _sc.addObjective(
                            _objName,
                            ObjectiveCriteria.DUMMY,
                            Component.literal("电疗蛊"),
                            ObjectiveCriteria.RenderType.INTEGER,
                            true,
                            null);
                }
                // Stores the current score plus one, so the counter climbs 0, 1, 2 and so on, and
                // the block stops running once it reaches 20.
                _sc.getOrCreatePlayerScore(
                                ScoreHolder.forNameOnly(sourceentity.getScoreboardName()),
                                _obj)
                        .set(new Object() {
                            public int getScore() {
                                return getEntityScore("电疗蛊",
                                        sourceentity);
                            }
                        }.getScore() + 1);
            }
        }

        // 雷道道痕 ≥ 5：获得 5 秒再生（等级 10）
        if ((sourceentity.getData(
                VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao) >= 5) {
            // Regeneration lasts 100 ticks at amplifier 10, which shows as level 11, with no
            // particles and not ambient; it is applied only on the server side.
            if (sourceentity instanceof LivingEntity _entity
                    && !_entity.level().isClientSide()) {
                _entity.addEffect(new MobEffectInstance(
                        MobEffects.REGENERATION, 100, 10, false, false));
            }
        }

        // 设置冷却
        GuChongCDProcedure.execute(sourceentity, itemstack, (double) 100);
        // 蛊虫耗损 8
        if (world instanceof ServerLevel _level)
            itemstack.hurtAndBreak(
                    8,
                    _level,
                    null,
                    item -> {
                    });
        // 施法音效
        if (world instanceof Level) {
            if (!world.isClientSide()) {
                ((Level) world).playSound(
                        null,
                        BlockPos.containing(x, y, z),
                        BuiltInRegistries.SOUND_EVENT.get(
                                ResourceLocation.parse("veldenia:guchong_cuidong_1")),
                        SoundSource.NEUTRAL,
                        1,
                        1);
            } else {
                ((Level) world).playLocalSound(x, y, z,
                        BuiltInRegistries.SOUND_EVENT.get(
                                ResourceLocation.parse("veldenia:guchong_cuidong_1")),
                        SoundSource.NEUTRAL,
                        1,
                        1,
                        false);
            }
        }
        // 粒子特效
        if (world instanceof ServerLevel _level)
            _level.sendParticles(
                    VeldeniaModParticleTypes.ERZHUANLIZI.get(),
                    x,
                    y,
                    z,
                    25,
                    0.5,
                    1,
                    0.5,
                    0.1);
        // Ten particles of the second type spread 1 block on each axis, after twenty-five of the
        // first type with a narrower horizontal spread; both are sent only from a server level.
        if (world instanceof ServerLevel _level)
            _level.sendParticles(
                    VeldeniaModParticleTypes.EZ.get(),
                    x,
                    y,
                    z,
                    10,
                    1,
                    1,
                    1,
                    0.1);
        // 扣除真元
        {
            VeldeniaModVariables.PlayerVariables _vars =
                    sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            // Deducts the same formula that canUseSkill tested. For jieduan 2 and zhuanshu 1 that
            // is 2400 / (64*1*3/96) = 1200, so 1500 zhenyuan drops to 300.
            _vars.zhenyuan = (sourceentity.getData(
                    VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
                    - 2400 / (Math.pow(2, ((sourceentity.getData(
                    VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (sourceentity.getData(
                    VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (sourceentity.getData(
                    VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
            _vars.markSyncDirty();
        }
        // 二转时雷道流派 +0.2
        if ((sourceentity.getData(
                VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
            {
                VeldeniaModVariables.PlayerVariables _vars =
                        sourceentity.getData(
                                VeldeniaModVariables.PLAYER_VARIABLES);
                // Only zhuanshu exactly 2 earns 0.2 liupai_leidao per use, so five uses add about
                // 1.0, give or take double rounding.
                _vars.liupai_leidao =
                        (sourceentity.getData(
                                VeldeniaModVariables.PLAYER_VARIABLES)
                                .liupai_leidao) + 0.2;
                _vars.markSyncDirty();
            }
        }
    }

    /**
     * Gives 0 while the objective is missing; once it exists, reading creates an empty entry for
     * the user's name if there was none.
     */
    private static int getEntityScore(String score, Entity sourceentity) {
        Scoreboard scoreboard = sourceentity.level().getScoreboard();
        Objective scoreboardObjective = scoreboard.getObjective(score);
        if (scoreboardObjective == null)
            return 0;
        return scoreboard
                .getOrCreatePlayerScore(
                        ScoreHolder.forNameOnly(sourceentity.getScoreboardName()),
                        scoreboardObjective)
                .get();
    }
}
