/*
 * Spends zhenyuan to lower the damage of the stack in the entity's main hand. This counts an armed
 * stack down from 100 toward the mark of 1 or less, where the in-inventory procedure for this item
 * finishes it. Nothing happens while the entity has CHENMO, holds a different item, or has less
 * zhenyuan than the cost. Otherwise the cost is deducted, then zhuanshu picks how much damage goes
 * and which particle pair bursts at the position. A zhuanshu such as 2.5 pays the cost yet changes
 * no damage, since the tier checks match 1 to 5 exactly plus 6 or more.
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

public class WeiLianHuaHeHunGuYouJiKongQiShiShiTiDeWeiZhiProcedure {

    /**
     * The cost is 1536000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), computed in double.
     * With jieduan 1 and zhuanshu 1 the divisor is 32·3/96 = 1, so the cost is 1536000. With
     * jieduan 1 and zhuanshu 4 the divisor is 2^17·4·3/96 = 16384, so the cost is 93.75. At
     * zhuanshu 0 the divisor is 0 and the cost is infinite, so the check fails for any finite
     * zhenyuan.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        // 实体存在性校验—确保 entity 不为空，避免空指针异常。
        if (entity == null)
            return;
        // 状态检查—包含三个核心条件，满足所有条件才执行:
        // 条件1：实体无沉默 - 实体无 CHENMO（沉默）效果，有则跳过整个逻辑。
        // 条件2：主手物品匹配 - 实体主手持有的物品类型，需与当前操作的物品堆一致。
        // 条件3：真元消耗 - 实体 zhenyuan 需满足消耗条件：(1536000 / (2^(jieduan+zhuanshu×4) × zhuanshu × 3 / 96))。
        if (((!(entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO)))
                && ((entity instanceof LivingEntity _livEnt12 ? _livEnt12.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
                        && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (1536000 / (Math.pow(2,
                                (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                        + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
                                * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))))) {
            // 实体真元减少根据公式计算的数值。
            {
                // The deduction repeats the formula used by the check, so exactly the required
                // amount is taken and zhenyuan ends at zero or above.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                        - (1536000 / (Math
                                .pow(2,
                                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                                + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
                                * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
                // Marks the variables as changed so the lowered zhenyuan is synced.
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
                // Equal bounds make Mth.nextInt return 1, so tiers 2 and 3 remove exactly 1 per
                // call like tier 1; from 100, 99 calls reach the finish mark of 1.
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                // On a level that is not a ServerLevel, such as a client call, damage still drops
                // but neither burst is sent.
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // 若 zhuanshu=3：
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // 若 zhuanshu=4：
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                // Bounds are inclusive, so tier 4 removes 1, 2 or 3 per call.
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // 若 zhuanshu=5：
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                // Tier 5 removes 4 to 9 per call, so a stack at 100 reaches 1 or less within 11 to
                // 25 calls.
                itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 4, 9));
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
                if (world instanceof ServerLevel _level)
                    _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
            }
            // 若 zhuanshu≥6：
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
                // Any zhuanshu of 6 or more removes 100 at once, taking a freshly armed stack from
                // 100 to 0 in one call with no particles.
                itemstack.setDamageValue(itemstack.getDamageValue() - 100);
            }
        }
    }
}
