/*
 * Spends zhenyuan to lower the damage of a WEI_LIAN_HUA_KONG_NIAN_GU stack held in the main hand,
 * feeding the conversion procedure that fires at damage 1 or less. It uses the same cost shape as
 * the JUN_ZHI_LI_GU version with a numerator of 7.68E7, 1280 times larger. Tiers 1 to 4 remove a
 * single damage per call, so high zhuanshu matters far more here. Nothing happens under CHENMO,
 * when the main hand holds another item, or when zhenyuan falls short of the cost.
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

public class WeiLianHuaKongNianGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      if (entity != null) {
         if (!(entity instanceof LivingEntity && ((LivingEntity)entity).hasEffect(VeldeniaModMobEffects.CHENMO))) {
            // The cost is 7.68E7 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). At jieduan 1
            // and zhuanshu 1 the divisor is 1, so the cost is 76,800,000. At jieduan 1 and
            // zhuanshu 5 the divisor is 2^21·15/96 = 327,680, so the cost is 234.375. A zhuanshu
            // of 0 makes the cost infinite, so the check always fails.
            if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
               && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                  >= 7.68E7
                     / (
                        Math.pow(2.0, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4.0 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
                           * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                           * 3.0
                           / 96.0
                     )) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  // The identical expression is subtracted, so passing the check leaves zhenyuan
                  // at zero or above.
                  _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                     - 7.68E7
                        / (
                           Math.pow(2.0, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4.0 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
                              * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                              * 3.0
                              / 96.0
                        );
                  _vars.markSyncDirty();
               }

               // Each tier is matched by exact equality. A fractional zhuanshu below 6 still pays
               // the cost but lowers no damage and sends no particles.
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1.0) {
                  // nextInt with bounds 1 and 1 is always 1, as in tiers 2 to 4 below. A stack
                  // armed at 100 needs 99 paid calls at these tiers.
                  itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                  // Particles are sent only on a server level: two bursts of 25 at speed 0.5, the
                  // second narrower on the horizontal axes.
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
                  }
               }

               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2.0) {
                  itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
                  }
               }

               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3.0) {
                  itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
                  }
               }

               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4.0) {
                  itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
                  }
               }

               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
                  // Tier 5 removes 1 to 3 damage per call, so going from 100 to 1 or less takes
                  // between 33 and 99 calls.
                  itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
                  }
               }

               // From zhuanshu 6 up, one paid call removes all 100 armed damage and sends no
               // particles.
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6.0) {
                  itemstack.setDamageValue(itemstack.getDamageValue() - 100);
               }
            }
         }
      }
   }
}
