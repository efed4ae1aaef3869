/*
 * Handles one trigger of the stack by a living entity, in two exclusive branches. If the offhand
 * holds GUCAIXIANXUE, one is eaten to repair 10 points of the stack's damage. Otherwise, if the
 * stack has at most 100 damage and the entity's zhenyuan covers the cost, the stack goes through
 * GuChongCDProcedure with 60, is animated, takes 5 damage and has its qi_yong enchantment toggled.
 * Switching the enchantment on charges zhenyuan and daode, while switching it off charges nothing.
 * PenXieGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure reads this enchantment to run the stack's
 * ongoing effect. The CHENMO effect blocks both branches.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class PenXieGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      if (entity != null) {
         if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
            // Only the item type is compared, so any GUCAIXIANXUE stack qualifies whatever its
            // count or data. An entity that is not living sees an empty offhand and never takes
            // this branch.
            if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) {
               // Lowering the damage value repairs the stack; for example, a damage of 35 becomes
               // 25.
               itemstack.setDamageValue(itemstack.getDamageValue() - 10);
               (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
               if (world instanceof Level _level) {
                  if (!_level.isClientSide()) {
                     // On the server the sound is broadcast with a null player, so every nearby
                     // client hears it, the eating entity included. The client branch only plays
                     // the sound locally.
                     _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1.0F, 1.0F);
                  } else {
                     _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
                  }
               }
            }

            // Activation is skipped while GUCAIXIANXUE is in the offhand, and in a call that ate
            // one above, even the last one. Cost is 41400 / (2^(jieduan + 4·zhuanshu) · zhuanshu ·
            // 3 / 96). For zhuanshu 1 and jieduan 1: 2^5·1·3/96 = 1, so the cost is 41400. For
            // zhuanshu 2 and jieduan 1: 512·6/96 = 32, so the cost is 1293.75. With zhuanshu 0 the
            // divisor is 0 and the cost is infinite, so the check fails.
            else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() ? false : itemstack.getDamageValue() <= 100 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 41400.0 / (Math.pow(2.0, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96.0)) {
               // The activation path runs on both sides. The steps below split the work by
               // isClientSide so that each side does only its own part.
               GuChongCDProcedure.execute(entity, itemstack, 60.0);
               if (world.isClientSide()) {
                  // On the client the animation starts directly on the local entity. The server
                  // sends the same animation name to every player in the dimension.
                  SetupAnimationsProcedure.setAnimationClientside((Player)entity, "cuidongguchong2", false);
               }

               if (!world.isClientSide() && entity instanceof Player) {
                  PacketDistributor.sendToPlayersInDimension((ServerLevel)entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
               }

               if (world instanceof ServerLevel _level) {
                  // Only the server applies the 5 damage, through hurtAndBreak, so a stack at its
                  // limit can break here.
                  itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
                  });
               }

               if (world instanceof Level _level) {
                  if (!_level.isClientSide()) {
                     _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1.0F, 1.0F);
                  } else {
                     _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
                  }
               }

               if (world instanceof ServerLevel _level) {
                  // The count is 25 here and 10 below. The next three numbers are the spread on x,
                  // y and z, and the last is the particle speed.
                  _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.1);
               }

               if (world instanceof ServerLevel _level) {
                  _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1.0, 1.0, 1.0, 0.1);
               }

               // The level is read before anything changes, so each successful call flips the
               // state: an absent enchantment is added at level 10, and a present one is removed.
               if (!(itemstack.getEnchantmentLevel((Holder)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0)) {
                  itemstack.enchant((Holder)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong"))), 10);
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  // The cost is recomputed with the same formula as the check, so the amount
                  // charged equals the amount checked. For zhuanshu 3 and jieduan 1, 2^13 is 8192
                  // and 8192·3·3/96 is 768, so 41400/768 = 53.90625 zhenyuan is taken.
                  _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 41400.0 / (Math.pow(2.0, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96.0);
                  // daode drops by 3 each time the enchantment is switched on, and no lower bound
                  // is applied here.
                  _vars.daode = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode - 3.0;
                  _vars.markSyncDirty();
                  // This is exact equality on a double, so only a zhuanshu of exactly 3 adds 0.3
                  // to liupai_xuedao.
                  if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3.0) {
                     VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                     _vars1.liupai_xuedao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao + 0.3;
                     _vars1.markSyncDirty();
                  }
               } else if (itemstack.getEnchantmentLevel((Holder)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))) != 0) {
                  EnchantmentHelper.updateEnchantments(
                     itemstack, mutable -> mutable.removeIf(entry -> entry.is((Holder)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:qi_yong")))))
                  );
               }
            }
         }
      }
   }

}
