/*
 * Charges zhenyuan and lowers the given stack's damage, the countdown that refining treats as
 * finished at 1 or below. It requires no CHENMO effect, the same item type in the main hand, and
 * enough zhenyuan. Here the cost is larger and the low-rank steps are smaller than in the other
 * countdown procedure. The zhuanshu value picks the step and the particles, and particles are sent
 * only on a ServerLevel.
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

public class WeiLianHuaJuChiJinWuGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Refining costs zhenyuan scaled by the player's rank and stage
        if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 52000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // The deduction repeats the checked expression, so for finite values a passed
                // check leaves zhenyuan at zero or above.
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 52000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
                _vars.markSyncDirty();
            }
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1.0)) {
                // Mth.nextInt(…, 1, 1) always yields 1, so ranks 1 and 2 need exactly 99 uses to
                // go from 100 to 1.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2.0)) {
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3.0)) {
                // At 1 to 3 per use, finishing takes 33 to 99 uses.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4.0)) {
                // At 6 to 9 per use, finishing takes 11 to 17 uses: 11 steps of 9 remove 99, while
                // 16 steps of 6 leave 4, so a seventeenth step is needed.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 6, 9)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5.0)) {
                // At 30 to 60 per use, finishing takes two to four uses: 100-60-60 finishes, while
                // 100-30-30-30 leaves 10.
                itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // Rank 6 and up finishes in one use with no particles. A non-whole zhuanshu such as
            // 3.5 pays the cost but matches no branch.
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6.0)) {
                itemstack.setDamageValue((itemstack.getDamageValue() - 100));
            }
        }
    }
}
