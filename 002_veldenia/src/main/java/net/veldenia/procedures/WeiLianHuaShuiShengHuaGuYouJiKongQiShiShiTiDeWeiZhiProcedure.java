/*
 * Spends zhenyuan from the entity's PLAYER_VARIABLES attachment to lower the damage value of the
 * given stack. The amount taken off depends on zhuanshu, and for zhuanshu 1 to 5 two particle
 * bursts are sent at x, y, z. The method returns early if the entity is null, has the CHENMO
 * effect, has no item of the same type in its main hand, or cannot pay the cost. The check, the
 * deduction and markSyncDirty run in that order, so nothing is spent unless every check has
 * passed.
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

public class WeiLianHuaShuiShengHuaGuYouJiKongQiShiShiTiDeWeiZhiProcedure {

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
                               ItemStack itemstack) {
        if (entity == null)
            return;
        // This compares item types, not stack identity, so any stack of the same item in the main
        // hand passes. A non-living entity is compared through ItemStack.EMPTY instead.
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)
                || !(((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()))) return;

        // 计算消耗
        double cost1 = 31200 / (Math.pow(2,
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan +
                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
                * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);

        // 检查元力是否满足消耗
        if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= cost1))) return;

        // 扣除元力
        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan -= 31200 / (Math.pow(2,
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan +
                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
                * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
        // The amount deducted repeats the cost expression. With jieduan 1 and zhuanshu 1 the
        // divisor is 2^5*1*3/96 = 1, so the cost is 31200. With jieduan 1 and zhuanshu 2 the
        // divisor is 2^9*2*3/96 = 32, so the cost is 975. With zhuanshu 0 the divisor is 0 and the
        // cost is positive infinity, so the check above returns.
        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();

        // 特效与耐久消耗
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
            // Mth.nextInt with equal bounds returns that bound, so this always removes exactly 1
            // damage. A lower damage value means more durability left.
            itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
            // sendParticles is only reached on a ServerLevel, so on a client-side world the damage
            // still changes but no particles appear. Each burst is 25 particles spread 1, 1, 1
            // around the point, with speed 0.5.
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.ZY.get(),
                        x, y, z, 25, 1, 1, 1, 0.5);
            // The second burst keeps the vertical spread of 1 but narrows the horizontal spread to
            // 0.5.
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(),
                        x, y, z, 25, 0.5, 1, 0.5, 0.5);
        }

        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
            // zhuanshu 2 also removes exactly 1 damage, like zhuanshu 1, but uses the EZ and
            // ERZHUANLIZI particle pair.
            itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.EZ.get(),
                        x, y, z, 25, 1, 1, 1, 0.5);
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(),
                        x, y, z, 25, 0.5, 1, 0.5, 0.5);
        }

        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
            // The bounds of Mth.nextInt are inclusive, so this removes 1, 2 or 3 damage.
            itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.SZ.get(),
                        x, y, z, 25, 1, 1, 1, 0.5);
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(),
                        x, y, z, 25, 0.5, 1, 0.5, 0.5);
        }

        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
            // This removes between 3 and 6 damage, both ends included.
            itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(),
                        x, y, z, 25, 1, 1, 1, 0.5);
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(),
                        x, y, z, 25, 0.5, 1, 0.5, 0.5);
        }

        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
            // This removes between 30 and 60 damage. From a damage of 100, three uses leave at
            // most 10.
            itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60));
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.WZ.get(),
                        x, y, z, 25, 1, 1, 1, 0.5);
            if (world instanceof ServerLevel _level)
                _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(),
                        x, y, z, 25, 0.5, 1, 0.5, 0.5);
        }

        // zhuanshu 6 and above take a flat 100 off and send no particles.
        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
            itemstack.setDamageValue(itemstack.getDamageValue() - 100);
        }
    }
}
