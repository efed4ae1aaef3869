/*
 * Spends zhenyuan to wear down the stack's damage, the countdown that the refinement tick
 * procedures finish on at 1 or below. It acts only when the entity has no CHENMO effect, has the
 * same item type in its main hand and holds at least 7.68E7 / (2^(jieduan + 4·zhuanshu) · zhuanshu
 * · 3 / 96). At zhuanshu 1 to 4 each use lowers damage by exactly 1; zhuanshu 5 lowers it by a
 * random 1 to 3, and 6 or more by 100. The "lh" flag is left to the tick procedure.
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

public class WeiLianHuaJunTuanYiHouGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // essence cost shrinks with higher rank and stage
        if ((!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))
                && ((((entity instanceof LivingEntity _livEntHand ? _livEntHand.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? true : false) == true)
                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 7.68E7 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                        + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3
                        / 96))) {
            {
                // The deduction must match the gate's expression. Worked cost with jieduan 1:
                // zhuanshu 5 gives 2^21 = 2,097,152, times 15/96 = 327,680, so 234.375 is spent;
                // zhuanshu 4 gives 131,072·12/96 = 16,384 and a cost of 4,687.5; zhuanshu 1 spends
                // the full 7.68E7. A zhuanshu of 0 makes the divisor 0 and the cost infinite, so
                // the gate fails.
                final double _newVal = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                        - 7.68E7 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                        + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
                        * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _newVal;
                // Marking the variables dirty lets the lowered zhenyuan sync.
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            }
            // nextInt(1, 1) always returns 1 for tiers 1 to 4, so a fresh countdown of 100 takes
            // 99 paid uses to reach 1.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                // Particles are only sent from a ServerLevel, so a client-side call shows none;
                // each burst is 25 particles at speed 0.5 within the given spread.
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
                // Both ends are included, so 1 to 3 is removed per use, which brings 100 down to 1
                // in 33 to 99 uses.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _servLevel)
                    _servLevel.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // Tier 6 and above finishes the countdown in one use but sends no particles.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
            }
        }
    }
}
