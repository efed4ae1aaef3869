/*
 * Each run charges zhenyuan while the entity holds this item type in the main hand, and lowers the
 * stack's damage by an amount chosen from zhuanshu. A ServerLevel also gets two particle bursts
 * for the matching tier. The cost is 35038400 divided by 2^(jieduan + 4·zhuanshu)·zhuanshu·3/96,
 * and a shortfall leaves everything unchanged. It is skipped for a null entity or a living entity
 * under CHENMO. The falling damage lets the arming procedure swap the stack once it reaches 1 or
 * less.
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

public class WeilianhuaxiuluoshiYouJiKongQiShiShiTiDeWeiZhiProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      if (entity != null) {
         if (!(entity instanceof LivingEntity _livEnt) || !_livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) {
            // The 1/0 mapping compared with 1 is a plain boolean. Non-living entities get an empty
            // stack, so they never count as holding the item.
            boolean holdingItem = ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1;
            // Zhenyuan cost shrinks as jieduan and zhuanshu rise
            if (holdingItem && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 35038400.0 / (Math.pow(2.0, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96.0)) {
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               // Paying the value that was just checked keeps zhenyuan from going below zero here.
               // Example: at jieduan 0, zhuanshu 1 gives a divisor of 0.5 and a cost of 70076800.
               // Zhuanshu 5 gives 2^20·15/96 = 163840 and a cost of about 213.86. Each extra
               // jieduan halves the cost, so jieduan 2 at zhuanshu 5 costs about 53.46. At
               // zhuanshu 0 the cost is infinite and the check fails.
               _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 35038400.0 / (Math.pow(2.0, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96.0);
               _vars.markSyncDirty();
               // Only one branch can match. A zhuanshu matching none, such as 3.5, still pays but
               // leaves damage unchanged. Mth.nextInt with bounds 1 and 1 always returns 1.
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1.0) {
                  itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                  // Particles are sent only from a ServerLevel. The payment and damage change
                  // happen on any level.
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                  }

                  if (world instanceof ServerLevel _level) {
                     // The second burst is narrower horizontally, at 0.5 instead of 1.0, with the
                     // same count of 25 and speed 0.5.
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
                  // Zhuanshu 1 through 4 each remove exactly 1, so going from 100 down to 1 takes
                  // 99 payments.
                  itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
                  }
               }

               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
                  // Zhuanshu 5 removes 1 to 3 inclusive, using a new RandomSource each run, so the
                  // countdown takes 33 to 99 payments.
                  itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
                  }
               }

               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6.0) {
                  // Zhuanshu 6 or more subtracts 100, so a stack armed at 100 reaches 0 in one
                  // payment. No particles are sent for this tier.
                  itemstack.setDamageValue(itemstack.getDamageValue() - 100);
               }
            }
         }
      }
   }
}
