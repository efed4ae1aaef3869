/*
 * Trades zhenyuan from the entity's player variables for a drop in the stack's damage value, with
 * both scaled by the zhuanshu tier. It acts only when the entity lacks the CHENMO effect, has an
 * item of this stack's type in its main hand, and can afford the cost. The cost is subtracted, and
 * then a single tier branch lowers the damage and, on a server level, emits two particle bursts.
 * Damage lowered here is what the inventory procedures in this document compare against 1 before
 * swapping a stack for another item.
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

public class WeilianhuadianwangguYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // The cost is 2000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For jieduan 1 and
        // zhuanshu 1 that is 32*1*3/96 = 1, giving a cost of 2000. For jieduan 0 and zhuanshu 2 it
        // is 256*2*3/96 = 16, giving a cost of 125. With zhuanshu 0 the divisor is 0, the result
        // is infinity, and the check fails for any finite zhenyuan. The hand check compares item
        // types, and non-living entities compare against the empty stack.
        if ((!(entity instanceof LivingEntity _livEnt39 && _livEnt39.hasEffect(VeldeniaModMobEffects.CHENMO))) && (((entity instanceof LivingEntity _livEnt1
                ? _livEnt1.getMainHandItem()
                : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1
                && (entity
                        .getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (2000
                                / (Math.pow(2,
                                        (entity
                                                .getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                                                + 4d * (entity
                                                        .getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)))
                                                * (entity
                                                        .getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
                                                * 3
                                        / 96)))) {
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // This repeats the expression from the check with the same inputs, so the
                // subtraction cannot take zhenyuan below zero once the check has passed.
                _vars.zhenyuan = (entity
                        .getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (2000
                                / (Math.pow(2,
                                        (entity
                                                .getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                                                + 4d * (entity
                                                        .getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)))
                                                * (entity
                                                        .getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
                                                * 3
                                        / 96));
                _vars.markSyncDirty();
            }
            // jieduan and zhuanshu stay the same through these ifs, so exactly one branch applies
            // for zhuanshu 1 and up. Tiers 1 to 5 lower the damage and send particles, and tiers 6
            // and up drop a flat 100 without particles.
            if ((entity
                    .getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
                // Mth.nextInt includes both bounds, so (1, 1) is always 1.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                // Only a ServerLevel sends particles, and the client skips both bursts. Each burst
                // has 25 particles at speed 0.5. The first spreads 1 on each axis, and the second
                // spreads 0.5 horizontally and 1 vertically.
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1,
                            0.5);
                }
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25,
                            0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity
                    .getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
                // Tier 2 removes between 1 and 3 points, both bounds included.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1,
                            0.5);
                }
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25,
                            0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity
                    .getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
                // Tier 3 removes between 3 and 6 points.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1,
                            0.5);
                }
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25,
                            0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity
                    .getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
                // Tier 4 removes between 15 and 30 points, so a damage of 100 needs at least four
                // and at most seven calls to reach 0.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 15, 30)));
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1,
                            0.5);
                }
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25,
                            0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity
                    .getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
                // Tier 5 removes a fixed 100, which takes a damage of 100 to 0 in one call.
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1,
                            0.5);
                }
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25,
                            0.5, 1, 0.5, 0.5);
                }
            }
            // Tier 6 and above get the same fixed 100 as tier 5, with no particles.
            if ((entity
                    .getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
            }
        }
    }
}
