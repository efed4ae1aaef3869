/*
 * Spends zhenyuan to lower the damage value of the held item, with the cost scaled from 1536000
 * instead of the smaller base used for the tier 3 variant. It acts only if the entity is free of
 * CHENMO and its main hand holds the same Item as the given stack. The payment is checked against
 * zhenyuan and, if affordable, deducted and flagged for sync before any damage change. zhuanshu
 * then selects the damage drop and the two particle types, from a small random range at tier 1 up
 * to a flat 100 from tier 4.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class WeiLianHuaYuXiongGu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
    /**
     * world is used only when it is a ServerLevel, and x, y and z are only the origin of the
     * particles sent there.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // 在物品炼化前检查 CHENMO 状态
        if (!(entity instanceof LivingEntity && ((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.CHENMO))
                && (entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY)
                .getItem() == itemstack.getItem()
                == true) {
            // The cost is 1536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed as a
            // double. For jieduan 0 and zhuanshu 1 the divisor is 16 * 3 / 96 = 0.5, so the cost
            // is 3072000. For jieduan 1 and zhuanshu 2 it is 32, so the cost is 48000. A zhuanshu
            // of 0 makes the divisor 0.0 and the cost infinite, so the check fails.
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                    >= (1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                    + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)
                    * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
                    * 3 / 96))) == true) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    // The inputs have not changed since the check, so the subtracted amount equals
                    // the amount compared and zhenyuan stays at zero or above.
                    _vars.zhenyuan = ((entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                            - (1536000 / (Math.pow(2,
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                    + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)
                            * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
                            * 3 / 96)));
                    _vars.markSyncDirty();
                }
                // The tier branches test zhuanshu with == against distinct values, plus one final
                // >= 6, so a single call applies at most one drop.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                    // Both bounds of Mth.nextInt are included, so tier 1 removes 1 to 3 damage per
                    // call, drawn from a RandomSource made for this call.
                    itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
                    // 25 particles per call at speed 0.5, with the first of each pair spread 1 on
                    // every axis and the second 0.5, 1, 0.5.
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1,
                                1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y,
                                z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
                    // Tier 2 removes 3 to 6 damage.
                    itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1,
                                1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y,
                                z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                    // Tier 3 removes 45 to 50 damage.
                    itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50));
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1,
                                1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y,
                                z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                    // Tiers 4 and 5 remove a fixed 100 damage.
                    itemstack.setDamageValue(itemstack.getDamageValue() - 100);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1,
                                1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y,
                                z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                    itemstack.setDamageValue(itemstack.getDamageValue() - 100);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1,
                                1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y,
                                z, 25, 0.5, 1, 0.5, 0.5);
                }
                // Any zhuanshu of 6 or more removes 100 damage and shows nothing.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
                    itemstack.setDamageValue(itemstack.getDamageValue() - 100);
                }
            }
        }
    }
}
