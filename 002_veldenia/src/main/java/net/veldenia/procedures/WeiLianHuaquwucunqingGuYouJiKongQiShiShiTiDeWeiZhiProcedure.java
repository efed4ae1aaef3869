/*
 * Spends zhenyuan to lower the stack's damage value and sends two particle bursts at the given
 * position. It runs only when the entity lacks CHENMO, its main-hand item is the same Item as the
 * stack, and its zhenyuan covers a cost of 5800000 scaled by jieduan and zhuanshu. The cost is
 * deducted and the variables flagged first. Then a single zhuanshu branch decides the reduction
 * and the particle pair.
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

public class WeiLianHuaquwucunqingGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
         ItemStack itemstack) {
      // Returning on a null entity keeps the getData calls below from being reached.
      if (entity == null)
         return;
      // the zhenyuan cost shrinks as jieduan and zhuanshu grow
      if (!(entity instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(VeldeniaModMobEffects.CHENMO))
            && (((entity instanceof LivingEntity _livEnt16 ? _livEnt16.getMainHandItem() : ItemStack.EMPTY)
                  .getItem() == itemstack.getItem() ? 1 : 0) == 1
                  && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 5800000
                        / (Math.pow(2,
                              (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                    + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
                                          * 4D)
                              * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3D
                              / 96D))) {
         {
            // With jieduan 0, the divisor 2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96 is 0.5 at
            // zhuanshu 1, 384 at zhuanshu 3 and 163840 at zhuanshu 5. That gives costs of
            // 11600000, about 15104 and about 35.4. Each extra jieduan doubles the divisor and
            // halves the cost. Zhuanshu 0 makes the divisor 0 and the cost infinite, so the guard
            // fails for any finite zhenyuan.
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            // The subtraction repeats the guard's formula term for term; changing one without the
            // other would deduct an amount other than the one that was checked.
            _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 5800000
                  / (Math.pow(2,
                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                              + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4D)
                        * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3D / 96D);
            _vars.markSyncDirty();
         }
         // The branches test disjoint zhuanshu values and zhuanshu does not change in between, so
         // at most one runs. Mth.nextInt includes both bounds, so nextInt(r, 1, 1) is always 1.
         if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
            itemstack.setDamageValue(
                  (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
            // Particle bursts need a ServerLevel; on other levels the cost and damage change still
            // apply. Each burst is 25 particles at speed 0.5: the first is spread 1 on each axis,
            // the second 0.5 horizontally.
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1D,
                     1D, 1D, 0.5);
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y,
                     z, 25, 0.5, 1D, 0.5, 0.5);
         }
         if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
            itemstack.setDamageValue(
                  (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1D,
                     1D, 1D, 0.5);
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z,
                     25, 0.5, 1D, 0.5, 0.5);
         }
         if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
            itemstack.setDamageValue(
                  (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1D,
                     1D, 1D, 0.5);
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z,
                     25, 0.5, 1D, 0.5, 0.5);
         }
         // Zhuanshu 1 through 4 each take exactly 1 per call; only zhuanshu 5 draws 1 to 3 from a
         // fresh RandomSource.
         if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
            itemstack.setDamageValue(
                  (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1D,
                     1D, 1D, 0.5);
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z,
                     25, 0.5, 1D, 0.5, 0.5);
         }
         if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
            itemstack.setDamageValue(
                  (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1D,
                     1D, 1D, 0.5);
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z,
                     25, 0.5, 1D, 0.5, 0.5);
         }
         // Zhuanshu 6 and above takes a flat 100 and sends no particles, so a stack at damage 100
         // reaches 0 in one call.
         if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
            itemstack.setDamageValue((itemstack.getDamageValue() - 100));
         }
      }
   }
}
