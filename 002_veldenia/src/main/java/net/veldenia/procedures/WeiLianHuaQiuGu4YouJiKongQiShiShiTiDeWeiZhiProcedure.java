/*
 * Spends zhenyuan from the entity's player variables to lower the damage of this stack, moving it
 * toward the threshold at which the inventory procedure converts it. It acts only when the entity
 * lacks the CHENMO effect, the main-hand item matches this stack's item, and zhenyuan covers a
 * cost that depends on jieduan and zhuanshu. After paying, a chain of separate if blocks picks the
 * damage step and particles from zhuanshu, which is read again from the player data each time.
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

public class WeiLianHuaQiuGu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // The cost is 3252000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), computed in double
        // arithmetic because of Math.pow. With jieduan 1 and zhuanshu 1 the divisor is 32·3/96 =
        // 1, so the cost is 3252000. With jieduan 1 and zhuanshu 4 the divisor is 131072·12/96 =
        // 16384, so the cost is about 198.5. At zhuanshu 0 the divisor is 0, the cost becomes
        // positive infinity, and the test fails.
        if ((!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) && ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 3252000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
                * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // The same expression is evaluated again, and nothing between the test and this
                // line changes jieduan or zhuanshu, so the amount removed is the amount just
                // checked.
                _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                        - 3252000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
                        * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
                _vars.markSyncDirty();
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
                // Mth.nextInt with bounds 1 and 1 always gives 1. Tiers 1 to 3 therefore remove
                // one point per use, so a stack armed at 100 needs 99 uses to reach 1.
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                // Particles are sent only through a ServerLevel: 25 of each tier-specific type.
                // The first type spreads 1 on every axis, the second 0.5 horizontally and 1
                // vertically, both at speed 0.5.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
                // Tier 4 removes a random 1 to 3 points, with both bounds inclusive; tier 5 below
                // removes 3 to 9.
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 9));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // From tier 6 up, one use removes 100 points, enough to take an armed stack straight
            // from 100 to the threshold. No particles are sent for these tiers.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
                itemstack.setDamageValue(itemstack.getDamageValue() - 100);
            }
        }
    }
}
