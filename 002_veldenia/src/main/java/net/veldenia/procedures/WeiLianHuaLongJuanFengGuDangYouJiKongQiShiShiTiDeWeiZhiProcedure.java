/*
 * Charges zhenyuan from the entity's PLAYER_VARIABLES and lowers itemstack's damage value on each
 * call. It acts only while the entity has no CHENMO effect, holds an item of the same type in its
 * main hand, and has at least the cost 10800 / (2^(jieduan+zhuanshu·4)·zhuanshu·3/96). The cost
 * falls steeply as zhuanshu or jieduan rise, while the damage removed grows with zhuanshu. For
 * zhuanshu 1 to 5 a pair of particle bursts marks each step. Every value is re-read through
 * getData, so the deduction uses the same variables the guard just checked.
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

public class WeiLianHuaLongJuanFengGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Example costs: zhuanshu 1 with jieduan 0 gives 2^4·3/96 = 0.5 and a cost of 21600.
        // zhuanshu 1 with jieduan 2 gives 64·3/96 = 2, so the cost is 5400. zhuanshu 2 with
        // jieduan 0 gives 256·6/96 = 16, so the cost is 675. Math.pow makes the whole expression
        // double. With zhuanshu 0 the divisor is 0, the cost is Infinity, and any finite zhenyuan
        // is refused.
        if (((entity instanceof LivingEntity _livingEntity8 && _livingEntity8.hasEffect(VeldeniaModMobEffects.CHENMO))
                || !(((entity instanceof LivingEntity _livingEntity10 ? _livingEntity10.getMainHandItem() : ItemStack.EMPTY)
                .getItem() == itemstack.getItem())
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 10800
                                / (Math.pow(2,
                                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                                + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
                                        * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))))) {
        } else {
            {
                // Unlike the cost in the other repair procedure, this cost is positive for any
                // zhuanshu above 0, so it is charged on every call that passes the guard.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 10800 / (Math.pow(2,
                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
                        * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
                _vars.markSyncDirty();
            }
            // The repair per call is 1 at zhuanshu 1 and 2, 1–3 at 3, 3–6 at 4, 30–60 at 5, and a
            // flat 100 from 6. Mth.nextInt(…, 1, 1) always returns 1. If the stack starts at
            // damage 100, zhuanshu 1 needs 99 charged calls to reach damage 1.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                // Particles are sent only on ServerLevel, as 25 per burst at speed 0.5. The first
                // burst spreads ±1 on every axis, and the second is narrower on x and z.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1,
                            0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5,
                            1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1,
                            0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1,
                            0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1,
                            0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1,
                            0.5, 0.5);
            }
            // Zhuanshu 6 and above repairs 100 with no particles. A zhuanshu of 0 or below is
            // already refused by the guard.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
                itemstack.setDamageValue(itemstack.getDamageValue() - 100);
            }
        }
    }
}
