/*
 * Spends the entity's zhenyuan to lower the damage value of the given stack, by an amount that
 * depends on zhuanshu. Nothing happens while the entity has the CHENMO effect, or when its
 * main-hand item is of a different item type than the stack. The zhenyuan cost comes from jieduan
 * and zhuanshu in the PLAYER_VARIABLES attachment. It is checked, then subtracted, and then
 * zhuanshu picks how much damage is removed and, for values 1 to 5, which two particle types the
 * server level emits at the given position.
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

public class WeiLianHuaDuHeGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // A non-living entity passes this check. The whole rest of the method sits under this
        // single brace-less if.
        if ((!(entity instanceof LivingEntity _livEnt21 && _livEnt21.hasEffect(VeldeniaModMobEffects.CHENMO))))

            if (((entity instanceof LivingEntity _livEnt19 ? _livEnt19.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true
                    && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (48400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
                            .zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
                {
                    // The cost is 48400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), in
                    // double because Math.pow returns double. The same expression gates the call
                    // and is subtracted here. For example, jieduan 0 and zhuanshu 1 give 16 * 3 /
                    // 96 = 0.5, so the cost is 96800; jieduan 0 and zhuanshu 2 give 256 * 6 / 96 =
                    // 16, so the cost is 3025. With zhuanshu 0 the divisor is zero, the cost is
                    // positive infinity and the gate fails for any finite zhenyuan.
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                            - (48400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
                                    .zhuanshu * 3 / 96));
                    _vars.markSyncDirty();
                }
                // These are separate ifs, but zhuanshu does not change between them, so at most
                // one branch runs.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                    // Mth.nextInt with equal bounds always returns its minimum, so this removes
                    // exactly 1.
                    itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
                    // Particles go out only from a ServerLevel: 25 of them, offsets 1 on each
                    // axis, speed 0.5.
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
                    itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                    // The bounds are inclusive, so each call removes 1 to 3.
                    itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3))));
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                    // Each call removes 3 to 8.
                    itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 8))));
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                    // Each call removes 20 to 40, so a stack at 100 reaches 0 or below in three to
                    // five calls.
                    itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 20, 40))));
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                    if (world instanceof ServerLevel _level)
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
                // A zhuanshu of 6 or more removes a flat 100 and emits no particles.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
                    itemstack.setDamageValue((itemstack.getDamageValue() - 100));
                }
            }
    }
}
