/*
 * Spends the entity's zhenyuan to lower the damage of a WEI_LIAN_HUA_JUN_ZHI_LI_GU stack while
 * that item is in the main hand. This brings the stack toward the damage of 1 or less at which the
 * companion procedure converts it. The cost shrinks steeply as jieduan and zhuanshu rise. zhuanshu
 * also sets how much damage one call removes and which pair of particles is sent. Nothing happens
 * under CHENMO, when the main hand holds another item, or when zhenyuan is below the cost.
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

public class WeiLianHuaJunZhiLiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      if (entity != null) {
         if (!(entity instanceof LivingEntity && ((LivingEntity)entity).hasEffect(VeldeniaModMobEffects.CHENMO))) {
            // The cost is 60000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). At jieduan 1 and
            // zhuanshu 1 the divisor is 32·3/96 = 1, so the cost is 60000. At jieduan 1 and
            // zhuanshu 2 it is 512·2·3/96 = 32, so the cost is 1875. At zhuanshu 0 the divisor is
            // 0 and the cost is infinite, so no finite zhenyuan passes.
            if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
               && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                  >= 60000.0 / (Math.pow(2.0, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4.0 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96.0
                  )) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  // The same cost is recomputed and subtracted, so after the check passes zhenyuan
                  // ends at zero or above.
                  _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                     - 60000.0
                        / (
                           Math.pow(2.0, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4.0 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)
                              * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                              * 3.0
                              / 96.0
                        );
                  _vars.markSyncDirty();
               }

               // The tiers compare a double for exact equality. A zhuanshu between whole numbers
               // below 6 therefore pays the cost but changes no damage and sends no particles.
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1.0) {
                  // nextInt with bounds 1 and 1 always yields 1, so tiers 1 and 2 remove exactly
                  // one damage per call. From the armed value of 100, that takes 99 calls to reach
                  // 1.
                  itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                  // Particles are sent only from a server level, 25 per burst at speed 0.5. The
                  // first burst spreads 1 on every axis and the second spreads 0.5, 1 and 0.5.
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
                  // Tier 3 removes 1 to 3 damage, both bounds included.
                  itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
                  }
               }

               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4.0) {
                  // Tier 4 removes 3 to 8 damage per call.
                  itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 8));
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
                  }
               }

               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
                  // Tier 5 removes 20 to 40 per call, so a stack armed at 100 needs between 3
                  // calls (all 40s) and 5 calls (all 20s) to reach 1 or less.
                  itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 20, 40));
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
                  }
               }

               // From zhuanshu 6 up, one call removes the full armed amount of 100 and sends no
               // particles.
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6.0) {
                  itemstack.setDamageValue(itemstack.getDamageValue() - 100);
               }
            }
         }
      }
   }
}
