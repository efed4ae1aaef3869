/*
 * Lowers the damage value of itemstack in exchange for zhenyuan from the entity's
 * PLAYER_VARIABLES. It acts only while the entity has no CHENMO effect, holds an item of the same
 * type in its main hand, and has zhenyuan at or above the cost 180 −
 * 3^(zhuanshu−1)·2^(jieduan+(zhuanshu−1)·4). The cost shrinks fast as zhuanshu and jieduan rise,
 * and it is charged only while it stays positive. The amount of damage removed and the particle
 * pair shown both depend on zhuanshu. Every step re-reads the variables through getData, so each
 * check sees the writes made before it.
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

public class WeiLianHuaLiuShuiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // The empty branch is the refusal path. Work goes on only if CHENMO is absent, the
        // main-hand item equals itemstack's item, and zhenyuan covers the cost. A non-living
        // entity compares ItemStack.EMPTY's item, so it is refused unless itemstack is itself
        // empty. Example: with zhuanshu 1 and jieduan 2, the cost is 180 − 1·4 = 176, so 175
        // zhenyuan is refused and 176 passes.
        if (((entity instanceof LivingEntity _livingEntity8 && _livingEntity8.hasEffect(VeldeniaModMobEffects.CHENMO))
                || !(((entity instanceof LivingEntity _livingEntity10 ? _livingEntity10.getMainHandItem() : ItemStack.EMPTY)
                .getItem() == itemstack.getItem())
                && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 180 - Math.pow(3,
                (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * Math.pow(2,
                (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                        + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * 4))))) {
        } else {
            // Here 3^(zhuanshu−1) is 3^0 = 1, so the amount subtracted below equals the cost
            // checked in the guard. With jieduan 2 the player loses 176.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1 && 0 < 180 - Math.pow(3,
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * Math.pow(2,
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                            + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * 4)) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (180 - Math.pow(2,
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                    + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * 4));
                    _vars.markSyncDirty();
                }
            }
            // Example: with zhuanshu 2 and jieduan 1, the cost is 180 − 3·2^5 = 84 and is
            // subtracted. With zhuanshu 2 and jieduan 2, the cost is 180 − 3·64 = −12, so neither
            // charge branch runs and the repair below is free.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu > 1 && 0 < 180 - Math.pow(3,
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * Math.pow(2,
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                            + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * 4)) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (180 - Math.pow(3,
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * Math.pow(2,
                            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                    + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * 4));
                    _vars.markSyncDirty();
                }
            }
            // A cost of exactly 0 matches none of these three branches, so zhenyuan is left
            // unchanged.
            if (0 > 180 - Math.pow(3,
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * Math.pow(2,
                    (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                            + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu - 1) * 4)) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan;
                    _vars.markSyncDirty();
                }
            }
            // The repair grows with zhuanshu: 1 gives 1–3, 2 gives 3–6, 3 gives 45–50, and 4 or
            // more gives a flat 100. A zhuanshu of 0 or below matches no branch, so the cost is
            // paid but the stack is not repaired.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                // Mth.nextInt includes both bounds, so 1 to 3 yields 1, 2 or 3. A fresh
                // RandomSource is created for every call.
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
                // sendParticles exists only on ServerLevel, so on the client these bursts are
                // skipped. Each sends 25 particles spread ±1 on every axis at speed 0.5. The
                // second burst uses a narrower 0.5 spread on x and z.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1,
                            0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5,
                            1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1,
                            0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1,
                            0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                itemstack.setDamageValue(itemstack.getDamageValue() - 100);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1,
                            0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                itemstack.setDamageValue(itemstack.getDamageValue() - 100);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1,
                            0.5, 0.5);
            }
            // From zhuanshu 6 upward the 100-point repair happens with no particles at all.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
                itemstack.setDamageValue(itemstack.getDamageValue() - 100);
            }
        }
    }
}
