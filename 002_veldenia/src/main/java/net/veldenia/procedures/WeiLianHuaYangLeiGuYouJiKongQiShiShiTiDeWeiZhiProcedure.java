/*
 * Handles a right-click with the item. Unless the entity has the CHENMO effect, and only while its
 * main hand holds the same item as the given stack, a zhenyuan cost based on jieduan and zhuanshu
 * is deducted when affordable. The stack's damage value is then lowered by an amount chosen by
 * zhuanshu. Zhuanshu 1 to 5 also send two particle bursts at the given position. Player data is
 * read and written through the entity's PLAYER_VARIABLES attachment.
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
 * 手持未炼化的阳雷蛊右击时，消耗真元并按转数降低物品损耗值以推进炼化。
 */
public class WeiLianHuaYangLeiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
    /**
     * 执行过程的主要方法。
     * 
     * @param world 世界
     * @param x X 坐标
     * @param y Y 坐标
     * @param z Z 坐标
     * @param entity 相关实体
     * @param itemstack 物品堆栈
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        // A null entity ends the call before any attachment is read.
        if (entity == null) {
            return;
        }
        Entity typedEntity = entity;
        
        // 第一个条件：检查实体是否带有 CHENMO 效果
        boolean isChenMo = false;
        if (typedEntity instanceof LivingEntity chenMoCheck) {
            // An entity with CHENMO is stopped by this flag before any cost is taken.
            isChenMo = chenMoCheck.hasEffect(VeldeniaModMobEffects.CHENMO);
        }
        
        // 第二个条件：检查实体是否持有指定物品
        boolean isHoldingItem = false;
        if (typedEntity instanceof LivingEntity holdItemCheck) {
            // Only the item type is compared, so holding any stack of that item passes, yet the
            // damage change goes to the stack passed in.
            isHoldingItem = (holdItemCheck.getMainHandItem()).getItem() == itemstack.getItem();
        }
        
        // 复合条件：按照原有逻辑结构
        if (!isChenMo && (isHoldingItem ? 1 : 0) == 1) {
            // 获取玩家的真元、阶段和转数数据
            double zhenyuan = typedEntity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan;
            double jieduan = typedEntity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan;
            // The cost below is 1182000 over 2^(jieduan + 4·zhuanshu)·zhuanshu·3/96. Jieduan 1
            // with zhuanshu 1 gives a divisor of 32·3/96 = 1 and a cost of 1182000. Zhuanshu 2
            // gives 512·6/96 = 32 and a cost of 36937.5. Zhuanshu 4 gives 131072·12/96 = 16384 and
            // a cost of about 72.1. At zhuanshu 0 the divisor is 0 and the cost is infinity, so
            // the check fails for any finite zhenyuan.
            double zhuanshu = typedEntity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu;
            
            // 计算消耗的真元
            double consumption = 1182000 / (Math.pow(2, jieduan + zhuanshu * 4) * zhuanshu * 3 / 96);
            
            // 检查真元是否足够
            if (zhenyuan >= consumption) {
                // 消耗真元
                VeldeniaModVariables.PlayerVariables updatedVars = typedEntity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // The cost is paid before the zhuanshu branches, so a zhuanshu that matches none
                // of them, such as 5.5, spends zhenyuan without lowering damage.
                updatedVars.zhenyuan -= consumption;
                // The checks below are separate ifs; they stay exclusive only because nothing
                // between them changes zhuanshu.
                updatedVars.markSyncDirty();
                
                // 根据转数执行不同逻辑
                if (typedEntity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
                    // 一转逻辑
                    itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                    
                    // 生成粒子效果
                    if (world instanceof ServerLevel _level0)
                        _level0.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1,
                                1, 1, 0.5);
                    // sendParticles exists only on ServerLevel, so on a client world the effects
                    // are skipped while the damage change still happens. 25 is the count, followed
                    // by the x/y/z spread and the speed.
                    if (world instanceof ServerLevel _level1)
                        _level1.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5,
                                1, 0.5, 0.5);
                }
                
                if (typedEntity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
                    // 二转逻辑
                    itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                    
                    // 生成粒子效果
                    if (world instanceof ServerLevel _level0)
                        _level0.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1,
                                0.5);
                    if (world instanceof ServerLevel _level1)
                        _level1.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5,
                                1, 0.5, 0.5);
                }
                
                if (typedEntity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
                    // 三转逻辑
                    itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                    
                    // 生成粒子效果
                    if (world instanceof ServerLevel _level0)
                        _level0.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1,
                                0.5);
                    if (world instanceof ServerLevel _level1)
                        _level1.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5,
                                1, 0.5, 0.5);
                }
                
                // Zhuanshu 1 to 4 all take exactly 1, because Mth.nextInt with equal bounds
                // returns that bound. From a damage value of 100, that means 99 paid uses to reach
                // 1.
                if (typedEntity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
                    // 四转逻辑
                    itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                    
                    // 生成粒子效果
                    if (world instanceof ServerLevel _level0)
                        _level0.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1,
                                0.5);
                    if (world instanceof ServerLevel _level1)
                        _level1.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5,
                                1, 0.5, 0.5);
                }
                
                // Zhuanshu 5 takes a random 1 to 3, both bounds inclusive, drawn from a
                // RandomSource made fresh on the call.
                if (typedEntity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
                    // 五转逻辑
                    itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
                    
                    // 生成粒子效果
                    if (world instanceof ServerLevel _level0)
                        _level0.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1,
                                0.5);
                    if (world instanceof ServerLevel _level1)
                        _level1.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5,
                                1, 0.5, 0.5);
                }
                
                // Zhuanshu 6 or more takes a flat 100 and sends no particles.
                if (typedEntity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
                    // 六转及以上逻辑
                    itemstack.setDamageValue(itemstack.getDamageValue() - 100);
                }
            }
        }
    }
}
