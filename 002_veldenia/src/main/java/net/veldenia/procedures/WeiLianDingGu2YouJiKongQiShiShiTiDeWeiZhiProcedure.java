/*
 * Spends zhenyuan from the entity's player variables to lower the damage value of a held item
 * stack, with the amount lowered and the particle pair chosen by zhuanshu. Nothing happens if the
 * entity is null, has the CHENMO effect, holds a different item in its main hand, or has less
 * zhenyuan than the cost. The cost is 1480 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). It is
 * written out once for the check and again, identically, for the deduction, so the two copies must
 * change together.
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

public class WeiLianDingGu2YouJiKongQiShiShiTiDeWeiZhiProcedure {

    /**
     * x, y, z are the centre of the particle bursts. Only the Item of itemstack is compared with
     * the main-hand stack, so any main-hand stack of the same item passes that test.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null) {
            return;
        }
        // Worked cost: jieduan 1 with zhuanshu 1 gives 2^5 = 32, then 32·1·3/96 = 1, so the cost
        // is 1480. Jieduan 1 with zhuanshu 2 gives 2^9 = 512, then 512·2·3/96 = 32, so the cost is
        // 46.25. With zhuanshu 0 the divisor is 0 and the cost becomes positive infinity, so the
        // check fails for any finite zhenyuan.
        if ((!(entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.CHENMO))
                && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true
                && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1480d / (Math
                        .pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                                + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d)
                        * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96d))) {
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Repeats the checked cost term for term. If one copy is edited without the other,
                // the amount tested and the amount charged disagree.
                _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 1480d / (Math
                        .pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                                + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d)
                        * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96d);
                _vars.markSyncDirty();
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
                // Mth.nextInt takes inclusive bounds, so 1, 1 always yields 1. A fresh
                // RandomSource is created on each call.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                // Only a ServerLevel broadcasts these 25 particles, with spread (1, 1, 1) and
                // speed 0.5. On any other world the bursts are skipped.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(
                            VeldeniaModParticleTypes.ZY.get(), x, y, z, 25,
                            1, 1, 1, 0.5);
                // The second burst of each tier uses a narrower horizontal spread of 0.5.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(
                            VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z,
                            25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
                // Tier 2 lowers damage by a random 1 to 3, inclusive.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(
                            VeldeniaModParticleTypes.EZ.get(), x, y, z, 25,
                            1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(
                            VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z,
                            25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
                // Tier 3 lowers damage by 3 to 6.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(
                            VeldeniaModParticleTypes.SZ.get(), x, y, z, 25,
                            1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(
                            VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z,
                            25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
                // Tier 4 lowers damage by 15 to 30.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 15, 30)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(
                            VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25,
                            1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(
                            VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z,
                            25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
                // Tier 5 uses a fixed 100 instead of a random range.
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(
                            VeldeniaModParticleTypes.WZ.get(), x, y, z, 25,
                            1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(
                            VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z,
                            25, 0.5, 1, 0.5, 0.5);
            }
            // Any zhuanshu of 6 or more also takes a fixed 100, but sends no particles.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
            }
        }
    }

}
