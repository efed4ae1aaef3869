/*
 * Handles a right-click in the air with the unrefined item and advances its refinement by lowering
 * the item's damage. That damage is the counter the inventory-tick procedure sets to 100 and
 * checks for 1 or less. A call goes through only when the entity lacks the CHENMO effect, holds
 * the same item in its main hand and has at least the computed zhenyuan cost. That cost is then
 * subtracted from the player variables. The zhuanshu value then chooses how much damage is removed
 * and which pair of particle types is sent.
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

public class WeilianhuayoulongguYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Spend zhenyuan to advance refinement; a higher zhuanshu refines faster
        if ((!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)))
                && (((entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1
                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (182000 / (Math.pow((2), ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
            {
                // The cost is 182000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double
                // arithmetic, because Math.pow returns a double. It is recomputed with the same
                // formula as the check, so the deducted amount matches. For jieduan 1 and zhuanshu
                // 1: 2^5 = 32, 32*1*3/96 = 1, cost 182000. For jieduan 0 and zhuanshu 2:
                // 256*2*3/96 = 16, cost 11375. With zhuanshu 0 the divisor is 0.0 and the cost is
                // infinite, so the check fails for any finite zhenyuan.
                double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (182000 / (Math.pow((2), ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhenyuan = _setval;
                _vars.markSyncDirty();
            }
            // The rank branches read zhuanshu after the deduction, and at most one matches because
            // each tests a different value. Ranks 1 to 3 take exactly 1 per call, since nextInt
            // with bounds 1 and 1 always returns 1. Bringing damage from 100 down to the threshold
            // of 1 therefore takes 99 calls.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                itemstack.setDamageValue(((itemstack.getDamageValue()) - Mth.nextInt(RandomSource.create(), 1, 1)));
                // Particles are sent only when the world is a ServerLevel. Each call sends 25
                // particles spread 1,1,1 around the position at speed 0.5. The second type uses a
                // narrower 0.5,1,0.5 spread.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
                itemstack.setDamageValue(((itemstack.getDamageValue()) - Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                itemstack.setDamageValue(((itemstack.getDamageValue()) - Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                // Rank 4 takes a random 1 to 3 per call, since both nextInt bounds are inclusive.
                // Starting from 100, reaching 1 takes between 33 and 99 calls.
                itemstack.setDamageValue(((itemstack.getDamageValue()) - Mth.nextInt(RandomSource.create(), 1, 3)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                // Rank 5 takes 3 to 9 per call, so reaching 1 from 100 takes between 11 and 33
                // calls.
                itemstack.setDamageValue(((itemstack.getDamageValue()) - Mth.nextInt(RandomSource.create(), 3, 9)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // Rank 6 or above removes the whole 100 set at the start in a single call and sends no
            // particles.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
                itemstack.setDamageValue(((itemstack.getDamageValue()) - 100));
            }
        }
    }
}
