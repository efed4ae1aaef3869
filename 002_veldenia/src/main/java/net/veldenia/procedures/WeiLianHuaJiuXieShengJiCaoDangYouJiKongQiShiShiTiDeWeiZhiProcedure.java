/*
 * Spends zhenyuan and wears down the given stack's damage, which the refining procedures treat as
 * finished at 1 or below. It acts only when the entity lacks the CHENMO effect, holds the same
 * item type in its main hand and can pay the cost. The zhuanshu value then picks both the damage
 * step and the particle pair. Particles go out only on a ServerLevel, but the cost and the damage
 * change apply on any level.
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

public class WeiLianHuaJiuXieShengJiCaoDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Refining costs zhenyuan scaled by the player's rank and stage
        if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 300 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // This subtracts the same cost the check used, so for finite values a passed check
                // leaves zhenyuan at zero or above.
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 300 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
                _vars.markSyncDirty();
            }
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1.0)) {
                // Mth.nextInt includes both bounds, so at 1 to 3 per use it takes 33 to 99 uses to
                // bring damage from 100 down to 1.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2.0)) {
                // At 3 to 6 per use, the stack finishes in 17 to 33 uses.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3.0)) {
                // Two or three uses: 100-50-50 reaches 0, while 100-45-45 leaves 10 and needs a
                // third.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4.0)) {
                // A flat 100 takes a freshly armed stack from 100 to 0 in one use.
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5.0)) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // Rank 6 and up also finishes in one use but sends no particles. A zhuanshu between
            // these whole values, such as 2.5, pays the cost and matches no branch.
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6.0)) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
            }
        }
    }
}
