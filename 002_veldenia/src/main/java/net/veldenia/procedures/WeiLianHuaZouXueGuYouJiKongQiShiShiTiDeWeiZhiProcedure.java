/*
 * Lets a holder spend zhenyuan to lower the damage value of the stack in its main hand. This
 * happens only when the holder has no CHENMO effect and has at least the computed cost. The cost
 * is 1500 divided by 2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96, so it falls steeply as either
 * value rises. The cost is taken from the entity's PLAYER_VARIABLES data, then zhuanshu picks how
 * far the damage drops and which two particle bursts are shown. If any check fails, neither the
 * player data nor the stack changes.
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

public class WeiLianHuaZouXueGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Math.pow makes the whole cost a double. For zhuanshu 2 and jieduan 0 it is 1500 / (256 ·
        // 2 · 3 / 96) = 1500 / 16 = 93.75. With zhuanshu 0 the divisor is 0.0, so the cost is
        // infinite and the check fails for any finite zhenyuan.
        if (!(entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.CHENMO))
                && ((((entity instanceof LivingEntity _livEnt15 ? _livEnt15.getMainHandItem() : ItemStack.EMPTY)
                        .getItem() == itemstack.getItem()) ? 1 : 0) == 1)
                && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1500)
                        / (Math.pow(2,
                                ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                        + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
                                        * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
                                        / 96)))) {
            {
                // The subtraction repeats the guard's formula term for term, so zhenyuan stays at
                // or above zero; change both together.
                final VeldeniaModVariables.PlayerVariables _setval = entity
                        .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _setval.zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                - (1500)
                / (Math.pow(2,
                        ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
                                * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
                        / 96));
                _setval.markSyncDirty();
            }
            // The tier checks come after the deduction, which only touches zhenyuan. At most one
            // branch matches, and a zhuanshu below 1 matches none.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                // Mth.nextInt includes both bounds, so tier 1 lowers the damage by 1, 2 or 3 on
                // each call.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
                // sendParticles exists only on ServerLevel, so on the client no particles are
                // sent. The arguments are 25 particles, spread 1 on each axis and speed 0.5.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1,
                            1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z,
                            25, .5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1,
                            1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z,
                            25, .5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                // Tier 3 jumps to 35–40 per call, far above tiers 1 and 2.
                itemstack
                        .setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 35, 40)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1,
                            1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z,
                            25, .5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                // From tier 4 upward the reduction is a fixed 100 rather than a random range.
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1,
                            1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z,
                            25, .5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1,
                            1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z,
                            25, .5, 1, 0.5, 0.5);
            }
            // Any zhuanshu of 6 or more lowers the damage by 100 here but sends no particles.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
            }
        }
    }
}
