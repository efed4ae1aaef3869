/*
 * Spends the entity's zhenyuan to lower the damage value of the given stack while it is held. It
 * is skipped under the CHENMO effect or when the main-hand item type differs from the stack's. A
 * cost derived from jieduan and zhuanshu in PLAYER_VARIABLES is checked against zhenyuan and then
 * subtracted. The zhuanshu value then chooses the damage removed and, for values 1 to 5, two
 * particle bursts on the server level.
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

public class WeiLianHuaDuZhenGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // A non-living entity passes this check. The rest of the method is the body of this
        // brace-less if.
        if ((!(entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(VeldeniaModMobEffects.CHENMO))))

            if (((entity instanceof LivingEntity _livEnt19 ? _livEnt19.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true
                    && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (2600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
                            .zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
                {
                    // The cost is 2600 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed
                    // in double via Math.pow. The same expression is used both for the gate and
                    // for this subtraction. For example, jieduan 0 and zhuanshu 1 give a divisor
                    // of 0.5 and a cost of 5200; jieduan 1 and zhuanshu 2 give 512 * 6 / 96 = 32
                    // and a cost of 81.25. A zhuanshu of 0 makes the divisor zero and the cost
                    // infinite, so the gate fails.
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                            - (2600 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
                                    .zhuanshu * 3 / 96));
                    _vars.markSyncDirty();
                }
                // The branches test distinct zhuanshu values and zhuanshu is not modified in
                // between, so at most one of them runs.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                    // Mth.nextInt bounds are inclusive, so each call removes 1 to 3.
                    itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3))));
                    // Only a ServerLevel emits particles: 25 of them, offsets 1 on each axis,
                    // speed 0.5.
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                    // The second burst narrows the horizontal offsets to 0.5.
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
                    // Each call removes 3 to 6.
                    itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 6))));
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                    // Each call removes 35 to 40, so a stack at 100 reaches 0 or below in three
                    // calls.
                    itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 35, 40))));
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                    // Values 4 and 5 remove a flat 100 in one call, each with its own particle
                    // pair.
                    itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                    itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                // A zhuanshu of 6 or more also removes 100, but emits no particles.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
                    itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                }
            }
    }
}
