/*
 * Handles a right-click on air with a stack. The entity must lack the CHENMO effect, and its
 * main-hand item must match the stack's item. If so, it pays a zhenyuan cost computed from jieduan
 * and zhuanshu. It then lowers the stack's damage value by an amount chosen by zhuanshu and, on a
 * server, sends two particle bursts tied to that zhuanshu. All three values are read from the
 * entity's PLAYER_VARIABLES attachment, and that same attachment object is written back and
 * flagged with markSyncDirty.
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

/**
 * 手持该物品右键空气时，在实体的位置执行
 */
public class WeilianhuacunlianguYouJiKongQiShiShiTiDeWeiZhiProcedure {
    /**
     * 执行流程
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        // A null entity has no attachment to read, so the procedure stops before any getData call.
        if (entity == null)
            return;
        // 如果实体带有CHENMO效果则不执行
        if (((entity instanceof LivingEntity _livEnt) && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)))
            return;
        // 如果实体手里拿着的物品是当前物品
        if (((((entity instanceof LivingEntity _livEnt) ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true)
                // 如果实体的真元足够消耗
                && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (3800000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
                        .zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)))) {
            // 则消耗真元
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Cost is 3800000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), computed in
                // double because Math.pow returns double. For example, jieduan 1 and zhuanshu 1
                // give 32·1·3/96 = 1, so the cost is 3800000; jieduan 1 and zhuanshu 2 give
                // 512·2·3/96 = 32, so the cost is 118750. With zhuanshu 0 the divisor is 0.0 and
                // the cost is infinite, so the check above fails for any finite zhenyuan.
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (3800000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
                        .zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96));
                // Flags the changed variables; the zhuanshu branches below read the same
                // attachment, whose zhuanshu this block leaves unchanged.
                _vars.markSyncDirty();
            }
            // 然后根据转数减少物品损伤值并生成粒子
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                // Mth.nextInt with equal bounds returns that bound, so this takes exactly 1 off
                // the damage. The zhuanshu 2, 3 and 4 branches below do the same and differ only
                // in their particle types.
                itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level) {
                    // sendParticles exists only on ServerLevel, so nothing is sent when this runs
                    // on a client level. This burst sends 25 particles with spread 1 on every axis
                    // at speed 0.5.
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                if (world instanceof ServerLevel _level) {
                    // The second burst uses a narrower 0.5 spread on x and z, keeping spread 1 on
                    // y.
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
                itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                // Bounds are inclusive, so zhuanshu 5 takes 1, 2 or 3 off per use, drawn from a
                // fresh RandomSource on each call.
                itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3)));
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
                // Any zhuanshu of 6 or more takes 100 off in one use and, unlike the lower
                // branches, sends no particles.
                itemstack.setDamageValue(itemstack.getDamageValue() - (100));
            }
        }
    }
}
