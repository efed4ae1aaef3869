/*
 * Spends the entity's zhenyuan to lower the damage value of the given stack, with both the spend
 * and the amount of the drop depending on zhuanshu. The check needs three things: no CHENMO effect
 * on the entity, an item of the same kind in its main hand, and zhenyuan at or above a cost built
 * from jieduan and zhuanshu. When it passes, the cost is subtracted and marked for sync first.
 * After that a single tier branch lowers the damage, and tiers 1 to 5 also send two particle
 * bursts when the level is a server level.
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

public class WeiLianHuafenJianGu2YouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // The cost is 2.132E6 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). For jieduan 1 and
        // zhuanshu 1 the divisor is 32·3/96 = 1 and the cost is 2.132E6. For jieduan 2 and
        // zhuanshu 1 the divisor is 64·3/96 = 2 and the cost is 1.066E6. For jieduan 1 and
        // zhuanshu 2 the divisor is 32 and the cost is 66625. At zhuanshu 0 the divisor is 0 and
        // the cost is Infinity, so the check fails for finite zhenyuan.
        if (!(entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO)) && (entity instanceof LivingEntity _livEnt7 ? _livEnt7.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2.132E6 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
            {
                // This subtracts the same expression that was checked, so zhenyuan cannot be
                // driven below zero by this step. markSyncDirty flags the variables so the change
                // is synced.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2.132E6 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
                _vars.markSyncDirty();
            }
            // The tier branches read an unchanged zhuanshu, so no more than one runs per call.
            // With bounds 1 and 1, nextInt always returns 1.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                (itemstack).setDamageValue(((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
                // Particles go out only through a ServerLevel; on any other level the damage is
                // still lowered, but nothing is shown from here.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
                (itemstack).setDamageValue(((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // Tier 3 also lowers the damage by exactly 1, the same as tiers 1 and 2.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                (itemstack).setDamageValue(((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // Tier 4 lowers the damage by a random 1 to 3 inclusive, and tier 5 below lowers it by
            // 3 to 9 inclusive.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                (itemstack).setDamageValue(((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3))));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                (itemstack).setDamageValue(((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 9))));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // Every tier from 6 upward takes a flat 100 off the damage and sends no particles.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
                (itemstack).setDamageValue(((itemstack).getDamageValue() - 100));
            }
        }
    }
}
