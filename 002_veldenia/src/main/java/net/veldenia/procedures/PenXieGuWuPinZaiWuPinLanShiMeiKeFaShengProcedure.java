/*
 * Runs the ongoing effect of a stack while the qi_yong enchantment is on it, and clears that
 * effect when it is off; PenXieGuYouJiKongQiShiShiTiDeWeiZhiProcedure in this document toggles
 * that enchantment. While enchanted, each call advances two counters kept in the entity's
 * persistent data. Every 20th call costs the entity 2 generic damage and 10 jingli, and every
 * 200th call costs the stack 20 durability. Speed, jump boost and slow falling are refreshed for
 * 200 ticks on each call. CHENMO_2 freezes all of this, but BenMingGuXieDaoProcedure still runs on
 * every call with a non-null entity.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class PenXieGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
   public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
      if (entity != null) {
         // With CHENMO_2 active the counters neither advance nor reset, and the three buffs are
         // neither refreshed nor removed, so they run out on their own 200-tick timers.
         if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2))) {
            if (itemstack.getEnchantmentLevel((Holder)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
               // The counters live on the entity, not the stack, under fixed keys. Two enchanted
               // stacks processed for the same entity would therefore advance them twice per
               // round.
               if (entity.getPersistentData().getDouble("喷血蛊ke") < 20.0) {
                  entity.getPersistentData().putDouble("喷血蛊ke", entity.getPersistentData().getDouble("喷血蛊ke") + 1.0);
               }

               if (entity.getPersistentData().getDouble("喷血蛊1ke") < 200.0) {
                  entity.getPersistentData().putDouble("喷血蛊1ke", entity.getPersistentData().getDouble("喷血蛊1ke") + 1.0);
               }

               // The counter is raised first and tested in the same call: starting from 0, the
               // 200th call lifts it to 200 and fires here at once, resetting it to 0. The 20
               // durability damage is applied only on a server level.
               if (entity.getPersistentData().getDouble("喷血蛊1ke") >= 200.0) {
                  entity.getPersistentData().putDouble("喷血蛊1ke", 0.0);
                  if (world instanceof ServerLevel _level) {
                     itemstack.hurtAndBreak(20, _level, null, _stkprov -> {
                     });
                  }
               }

               if (entity.getPersistentData().getDouble("喷血蛊ke") >= 20.0) {
                  entity.getPersistentData().putDouble("喷血蛊ke", 0.0);
                  entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 2.0F);
                  // jingli is lowered only when it holds at least 10, so it never goes negative
                  // here. With 7 it stays 7, while the 2 damage above still applies.
                  if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli >= 10.0) {
                     VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                     _vars.jingli = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli - 10.0;
                     _vars.markSyncDirty();
                  }
               }

               if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
                  // Amplifier 7 is speed level 8 and amplifier 5 is jump boost level 6. Visible
                  // false hides the effect particles. Each grant is made only on the server and
                  // restarts the 200-tick timer on every call.
                  _entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200, 7, true, false));
               }

               if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
                  _entity.addEffect(new MobEffectInstance(MobEffects.JUMP, 200, 5, true, false));
               }

               if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
                  _entity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 200, 0, true, false));
               }
            }

            // Removal goes by effect type, so any speed, jump boost or slow falling the entity has
            // from another source is stripped too. Unlike the grants above, it runs on both sides.
            if (itemstack.getEnchantmentLevel((Holder)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) == 0) {
               if (entity instanceof LivingEntity _entity) {
                  _entity.removeEffect(MobEffects.MOVEMENT_SPEED);
               }

               if (entity instanceof LivingEntity _entity) {
                  _entity.removeEffect(MobEffects.JUMP);
               }

               if (entity instanceof LivingEntity _entity) {
                  _entity.removeEffect(MobEffects.SLOW_FALLING);
               }
            }
         }

         // Runs whether or not CHENMO_2 is active, after the enchantment work above has finished.
         BenMingGuXieDaoProcedure.execute(world, entity, itemstack);
      }
   }
}
