/*
 * Lets a holder spend zhenyuan to lower the damage value of the stack in its main hand. This
 * happens only when the holder has no CHENMO effect and has at least the cost 76800000 /
 * (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). The cost is taken from the entity's
 * PLAYER_VARIABLES data, and zhuanshu picks the drop and which particle bursts are sent. The
 * lowered damage is what the inventory procedure for this item counts down from 100 until it
 * reaches 1 or less.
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

public class WeiLianHuaanjiangu5YouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // With zhuanshu 1 and jieduan 1 the divisor is 2^5 · 1 · 3 / 96 = 1, so 76,800,000 is
        // needed. With zhuanshu 5 and jieduan 1 it is 2^21 · 15 / 96 = 327,680, so 234.375 is
        // needed. A zhuanshu of 0 divides by 0.0, and the infinite cost blocks the use.
        if (!(entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.CHENMO))
                && ((((entity instanceof LivingEntity _livEnt15 ? _livEnt15.getMainHandItem() : ItemStack.EMPTY)
                        .getItem() == itemstack.getItem()) ? 1 : 0) == 1)
                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (76800000)
                        / (Math.pow(2,
                                ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                        + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
                                        * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
                                        / 96)))) {
            {
                // The subtracted amount repeats the guard's formula exactly, which keeps zhenyuan
                // at or above zero after the use; edit both together.
                final VeldeniaModVariables.PlayerVariables _setval = entity
                        .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _setval.zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                - (76800000)
                / (Math.pow(2,
                        ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
                                * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
                        / 96));
                _setval.markSyncDirty();
            }
            // Only one tier branch can match a given zhuanshu, and a zhuanshu below 1 matches
            // none, so only the cost is taken.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                // Mth.nextInt with both bounds at 1 always returns 1. Tiers 1 to 4 therefore lower
                // the damage by exactly 1, which is 99 uses to go from the armed value 100 down to
                // 1.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                // Particles go out only on a server level: 25 each, spread 1 on every axis, speed
                // 0.5.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1,
                            1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z,
                            25, .5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1,
                            1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z,
                            25, .5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1,
                            1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z,
                            25, .5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1,
                            1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z,
                            25, .5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                // Tier 5 lowers the damage by 1 to 3 inclusive, an average of 2, so about half as
                // many uses are needed as in tiers 1 to 4.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1,
                            1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z,
                            25, .5, 1, 0.5, 0.5);
            }
            // At zhuanshu 6 or more, a stack armed at 100 reaches 0 in a single use, and no
            // particles are sent.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
            }
        }
    }
}
