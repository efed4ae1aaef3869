/*
 * Spends zhenyuan from the entity's PLAYER_VARIABLES attachment to lower the damage value of
 * itemstack, with the amount and the particles chosen by zhuanshu. The single method first
 * requires that the entity lacks CHENMO, holds an item of the same type in its main hand, and has
 * at least the computed cost. Only then does it deduct the cost and run the one zhuanshu branch
 * that matches. If any check fails, nothing changes.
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

public class WeiLianHuajianmeiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // The cost is 1132000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), evaluated as a
        // double. For jieduan 1 and zhuanshu 1 the divisor is 32 * 1 * 3 / 96 = 1, so the cost is
        // 1132000. For jieduan 1 and zhuanshu 2 it is 512 * 2 * 3 / 96 = 32, so the cost is 35375.
        // At zhuanshu 0 the divisor is 0.0 and the cost is positive infinity, so the check fails
        // for any finite zhenyuan. The main-hand test compares item types, not stack identity.
        if (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false)
                && (entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
                && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (1132000
                        / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
                                * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)))) {
            // This line repeats the cost expression from the check rather than sharing it. Both
            // copies must stay identical, or the amount spent will differ from the amount checked.
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
                    - (1132000
                            / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
                                    * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            // The branches test distinct zhuanshu values, so at most one of them runs. A value
            // that matches none still pays the cost but leaves the stack unchanged.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
                // Mth.nextInt with equal bounds returns that bound, so tiers 1 to 3 always lower
                // damage by exactly 1. The particles are broadcast only when world is a
                // ServerLevel.
                itemstack.setDamageValue(
                        (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
                itemstack.setDamageValue(
                        (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
                itemstack.setDamageValue(
                        (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
                // Tier 4 lowers damage by a random 1 to 3, both bounds inclusive, using a freshly
                // created RandomSource.
                itemstack.setDamageValue(
                        (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
                // Tier 5 lowers damage by 3 to 9, inclusive.
                itemstack.setDamageValue(
                        (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 9)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // From zhuanshu 6 upward, damage drops by a flat 100 and no particles are sent.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
            }
        }
    }
}
