/*
 * Handles a right-click on air with a stack, using the same CHENMO, main-hand and zhenyuan checks
 * as the other right-click procedure but with a cost base of 100. After paying, it lowers the
 * stack's damage value by an amount that climbs steeply with zhuanshu. That damage is what the
 * Weilianhuadaduwa inventory-tick procedure counts down before converting the item at damage 1 or
 * less. Particles are sent only on a ServerLevel and only for zhuanshu 1 to 5.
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
public class WeilianhuadaduwaYouJiKongQiShiShiTiDeWeiZhiProcedure {
    /**
     * 执行流程
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        // Returns before any getData call, since a null entity has no attachment.
        if (entity == null)
            return;
        // 如果实体带有CHENMO效果则不执行
        if (((entity instanceof LivingEntity _livEnt) && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)))
            return;

        // 如果实体手里拿着的物品是当前物品
        if (((((entity instanceof LivingEntity _livEnt) ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true)
                // 如果实体的真元足够消耗
                && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (100 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
                        .zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)))) {
            // 则消耗真元
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Cost is 100 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96) in double. For
                // example, jieduan 1 and zhuanshu 1 give a divisor of 1 and a cost of 100, while
                // jieduan 1 and zhuanshu 3 give 8192·9/96 = 768 and a cost of about 0.13. zhuanshu
                // 0 makes the divisor 0.0 and the cost infinite, so the check above fails for any
                // finite zhenyuan.
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (100 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
                        .zhuanshu) * 4) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96));
                // Flags the changed variables; zhuanshu, read by the branches below, is not
                // touched here.
                _vars.markSyncDirty();
            }
            // 然后根据转数减少物品损伤值并生成粒子
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                // Bounds are inclusive, so zhuanshu 1 takes 1 to 3 per use; from 100 it needs at
                // least 33 uses to reach damage 1.
                itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3)));
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
                // Takes 3 to 6 per use, so reaching damage 1 from 100 needs at least 17 uses (99 /
                // 6 rounded up).
                itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 6)));
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                // Takes 45 to 50 per use, so two or three uses bring a stack at 100 to damage 1 or
                // less.
                itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 45, 50)));
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                // Taking 100 brings a freshly armed stack from 100 to 0 in one use, already within
                // the conversion threshold of 1.
                itemstack.setDamageValue(itemstack.getDamageValue() - (100));
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                itemstack.setDamageValue(itemstack.getDamageValue() - (100));
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                }
                if (world instanceof ServerLevel _level) {
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
                }
            }
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
                // Zhuanshu 6 and above also take 100, but this branch sends no particles.
                itemstack.setDamageValue(itemstack.getDamageValue() - (100));
            }
        }
    }
}
