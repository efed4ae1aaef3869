/*
 * Spends zhenyuan to lower the stack's damage value and sends two particle bursts at the given
 * position. Nothing happens unless the entity lacks the CHENMO effect, its main-hand item is the
 * same Item as the stack, and its zhenyuan covers a cost of 25000 scaled by jieduan and zhuanshu.
 * The cost is deducted and the variables flagged with markSyncDirty first. Then one branch, picked
 * by zhuanshu, sets how far the damage value drops and which particle pair is shown.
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

public class WeiLianHuaqichongguYouJiKongQiShiShiTiDeWeiZhiProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
         ItemStack itemstack) {
      // A null entity has no attachment to read, so the call ends before any getData call is
      // reached.
      if (entity == null)
         return;
      // the zhenyuan cost shrinks as jieduan and zhuanshu grow
      if (!(entity instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(VeldeniaModMobEffects.CHENMO))
            && (((entity instanceof LivingEntity _livEnt16 ? _livEnt16.getMainHandItem() : ItemStack.EMPTY)
                  .getItem() == itemstack.getItem() ? 1 : 0) == 1
                  && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 25000 / (Math.pow(2,
                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                              + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4D)
                        * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3D / 96D))) {
         {
            // The cost is 25000 divided by 2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96. With
            // jieduan 0 and zhuanshu 1 the divisor is 16 * 3 / 96 = 0.5, so 50000 is spent; with
            // jieduan 0 and zhuanshu 2 it is 256 * 6 / 96 = 16, so 1562.5. At zhuanshu 0 the
            // divisor is 0, the cost is infinite and the guard fails for any finite zhenyuan.
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            _vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 25000
                  / (Math.pow(2,
                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                              + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4D)
                        * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3D / 96D);
            // The variables are flagged once, after the subtraction; the branches below only touch
            // the item stack and the level.
            _vars.markSyncDirty();
         }
         // These are separate ifs, but they test disjoint values (1 to 5, then 6 and up), and
         // nothing between them changes zhuanshu, so at most one runs per call.
         if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
            // Mth.nextInt includes both bounds, so nextInt(r, 1, 1) always yields 1.
            itemstack.setDamageValue(
                  (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
            // Particles are sent only from a ServerLevel; on any other level the cost and damage
            // change still happen. Each burst is 25 particles at speed 0.5: the first is spread 1
            // on every axis, the second only 0.5 horizontally.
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
         // From zhuanshu 3 the reduction grows: 1 to 3 here, 3 to 8 at zhuanshu 4 and 20 to 40 at
         // zhuanshu 5, each drawn from a new RandomSource per call.
         if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
            itemstack.setDamageValue(
                  (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1D,
                     1D, 1D, 0.5);
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z,
                     25, 0.5, 1D, 0.5, 0.5);
         }
         if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
            itemstack.setDamageValue(
                  (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 8)));
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1D,
                     1D, 1D, 0.5);
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z,
                     25, 0.5, 1D, 0.5, 0.5);
         }
         if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
            itemstack.setDamageValue(
                  (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 20, 40)));
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1D,
                     1D, 1D, 0.5);
            if (world instanceof ServerLevel _level)
               _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z,
                     25, 0.5, 1D, 0.5, 0.5);
         }
         // Zhuanshu 6 and above takes a flat 100 off the damage value and sends no particles.
         if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
            itemstack.setDamageValue((itemstack.getDamageValue() - 100));
         }
      }
   }
}
