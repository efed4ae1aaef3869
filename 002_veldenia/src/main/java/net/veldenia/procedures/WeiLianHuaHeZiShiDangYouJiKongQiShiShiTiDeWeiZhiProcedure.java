/*
 * Lowers the damage of a main-hand stack by spending zhenyuan, counting an armed stack down from
 * 100 to the mark of 1 or less where the in-inventory procedure for this item completes it. The
 * call does nothing under CHENMO, with a different item in hand, or with zhenyuan below the cost.
 * When all three checks pass, the cost comes off zhenyuan first, and zhuanshu then chooses the
 * damage removed and the particle pair sent. A zhuanshu that is not a whole number, such as 3.5,
 * still pays but removes no damage.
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

public class WeiLianHuaHeZiShiDangYouJiKongQiShiShiTiDeWeiZhiProcedure {

    /**
     * The cost is 1400 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96) in double arithmetic. At
     * jieduan 0 and zhuanshu 1 the divisor is 16·3/96 = 0.5, so the cost is 2800. At jieduan 1 and
     * zhuanshu 2 the divisor is 512·2·3/96 = 32, so the cost is 43.75. Zhuanshu 0 makes the
     * divisor 0 and the cost infinite, which no finite zhenyuan meets.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        // 实体存在性校验—确保 entity 不为空，避免空指针异常。
        if (entity == null)
            return;
        // 状态检查—包含三个核心条件，满足所有条件才执行:
        // 条件1：实体无沉默 - 实体无 CHENMO（沉默）效果，有则跳过整个逻辑。
        // 条件2：主手物品匹配 - 实体主手持有的物品类型，需与当前操作的物品堆一致。
        // 条件3：真元消耗 - 实体 zhenyuan 需满足消耗条件：(1400 / (2^(jieduan+zhuanshu×4) × zhuanshu × 3 / 96))。
        if (((!(entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO)))
                && ((entity instanceof LivingEntity _livEnt12 ? _livEnt12.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1400 / (Math.pow(2,
                                (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                        + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
                                * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))))) {
            // 实体真元减少根据公式计算的数值。
            {
                // Uses the same formula as the check, so the amount taken equals the amount
                // required and zhenyuan cannot drop below zero here.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                        - (1400 / (Math
                                .pow(2,
                                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                                + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
                                * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
                // Flags the variables as changed so the new zhenyuan is synced.
                _vars.markSyncDirty();
            }
            // 通过实体 zhuanshu 判断分支:
            // 若 zhuanshu=1：
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                // 降低物品损伤值
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                // 生成粒子效果: VeldeniaModParticleTypes.ZY 在当前位置，数量25，偏移(1.0,1.0,1.0)，速度0.5；
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
                // 生成粒子效果: VeldeniaModParticleTypes.Y_ZHUANLIZII 在当前位置，数量25，偏移(0.5,1.0,0.5)，速度0.5。
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // 若 zhuanshu=2：
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
                // Bounds are inclusive, so tier 2 removes 1 to 3 per call and a stack at 100 needs
                // 33 to 99 calls to reach 1 or less.
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
                // Bursts go out only on a ServerLevel; elsewhere the damage change still happens
                // without particles.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // 若 zhuanshu=3：
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                // Tier 3 removes 3 to 6 per call, needing 17 to 33 calls from 100.
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // 若 zhuanshu=4：
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                // Tier 4 removes 3 to 8 per call, needing 13 to 33 calls from 100.
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 8));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // 若 zhuanshu=5：
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                // Tier 5 removes 20 to 40 per call, so a stack at 100 finishes within 3 to 5
                // calls.
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 20, 40));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // 若 zhuanshu≥6：
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
                // Zhuanshu 6 or higher removes 100 in one step, so a freshly armed stack goes
                // straight to 0, and no particles are sent.
                itemstack.setDamageValue(itemstack.getDamageValue() - 100);
            }
        }
    }
}
