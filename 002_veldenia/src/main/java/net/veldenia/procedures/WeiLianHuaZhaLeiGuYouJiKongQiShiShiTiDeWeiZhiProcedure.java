/*
 * Spends the entity's zhenyuan to lower the damage value of a stack it holds, with bigger steps at
 * higher zhuanshu. execute stops for a null entity or one with the CHENMO effect. It also needs
 * the main-hand item to be the same Item as the given stack and zhenyuan to cover the cost before
 * it changes anything. It then subtracts the cost from the player-variables attachment, and at
 * most one zhuanshu branch picks the damage step and the particle pair. All state lives in that
 * attachment and the stack's damage value.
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

public class WeiLianHuaZhaLeiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        // A null entity has no main hand or player variables to read, so nothing happens.
        if (entity == null)
            return;
        // CHENMO blocks the whole procedure, so no zhenyuan is charged and no damage is removed.
        if (entity instanceof LivingEntity _entGetArmor && _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO))
            return;
        // Refining costs zhenyuan scaled by the player's jieduan and zhuanshu
        if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
                ? 1
                : 0) == 1 == true
                && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (52000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
                        * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Same cost as the guard: 52000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96),
                // in double because of Math.pow. With jieduan 1 and zhuanshu 1, 2^5 * 1 * 3 / 96 =
                // 1, so 52000 is taken, and jieduan 2 halves it to 26000. With zhuanshu 2 and
                // jieduan 1, 2^9 * 2 * 3 / 96 = 32, so the cost is 1625. zhuanshu 0 makes the
                // divisor 0 and the cost infinite, so the guard fails for any finite zhenyuan.
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (52000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
                                * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
                _vars.markSyncDirty();
            }
            // The branches are separate ifs, but zhuanshu is not written inside them, so at most
            // one runs per call.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
                (itemstack).setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
                // Particles go out only from a ServerLevel, so a client-side call still charges
                // zhenyuan and lowers damage but shows nothing; each burst is 25 particles spread
                // by the given offsets at speed 0.5.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
                (itemstack).setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
                (itemstack).setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
                (itemstack).setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 6, 9)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
                (itemstack).setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 30, 60)));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // From zhuanshu 6 up, 100 points come off at once and no particles are sent.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6) {
                (itemstack).setDamageValue(itemstack.getDamageValue() - (100));
            }
        }
    }
}
