/*
 * Spends zhenyuan to lower the damage value of the given stack, which acts as a progress counter.
 * The entity must lack the CHENMO effect, must hold an item of the same kind as itemstack in its
 * main hand, and must have at least the computed cost in zhenyuan. That same cost is then
 * subtracted. The value of zhuanshu sets how far the damage value falls and which two particle
 * types appear. The inventory procedures in this document test that damage value against 1 or less
 * to finish a cycle.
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

public class WeiLianHuaYuBaoGu2YouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // The cost is 1200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in double.
        // With jieduan 1 and zhuanshu 1: 2^5 = 32, 32*1*3/96 = 1, so the cost is 1200. With
        // jieduan 0 and zhuanshu 2: 2^8 = 256, 256*2*3/96 = 16, so the cost is 75. With zhuanshu 0
        // the divisor is 0.0, the cost is infinite, and the check fails for any finite zhenyuan.
        if (!(entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.CHENMO))
                && ((entity instanceof LivingEntity _entGetArmor7 ? _entGetArmor7.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
                        ? true
                        : false) == true
                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (1200 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                        + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // The amount subtracted is exactly the cost the guard just compared, so a finite
                // zhenyuan cannot drop below zero here.
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (1200 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                        + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)));
                _vars.markSyncDirty();
            }
            // zhuanshu is read again for each test, but nothing in between changes it, so at most
            // one branch runs, and a zhuanshu below 1 runs none.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
                // Mth.nextInt includes both ends, so the damage value falls by 1, 2 or 3.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
                // sendParticles exists only on ServerLevel, so on the client the damage still
                // changes but no particles are sent. Each call spreads 25 particles around x, y,
                // z.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
                // From zhuanshu 4 up, the drop is a flat 100, the value the inventory procedures
                // here set when they arm a stack.
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // zhuanshu 6 and above get the same drop of 100 but no particles.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
            }
        }
    }
}
