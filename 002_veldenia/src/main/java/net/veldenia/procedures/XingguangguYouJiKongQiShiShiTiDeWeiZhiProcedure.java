/*
 * Handles one use of an item by a caster standing at x, y, z. Unless the caster has the CHENMO
 * effect, a XINGXINGSHI in the offhand is spent to repair the item. Otherwise the cast fires if
 * the item's damage is at most 100 and the caster's zhenyuan covers the cost. A cast animates the
 * caster and plays sounds and particles. It then passes each nearby entity, apart from same-named
 * ones, items and arrows, to ShangHaiLiuCheng1Procedure and gives living targets slowness and
 * blindness. Last, it takes the cost out of the caster's stored variables and marks them for sync.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class XingguangguYouJiKongQiShiShiTiDeWeiZhiProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      // A null caster ends the call at once. A caster with CHENMO gets neither the repair nor the
      // cast. A caster that is not a LivingEntity counts as not having the effect.
      if (entity == null) {
         return;
      } else if ((entity instanceof LivingEntity _entGetArmor3 ? _entGetArmor3.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false) {
         // A star stone in the offhand is consumed to repair the item
         if ((entity instanceof LivingEntity _entGetArmor4 ? _entGetArmor4.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGXINGSHI.get() ? true : false) {
            // Each stone takes 8 off the damage value, the same 8 that a cast asks hurtAndBreak
            // for below, so one stone offsets one cast.
            itemstack.setDamageValue(itemstack.getDamageValue() - 8);
            (entity instanceof LivingEntity _entity ? _entity.getOffhandItem() : ItemStack.EMPTY).shrink(1);
            // On the server, playSound with a null player sends the sound to all nearby players.
            // On the client, playLocalSound plays it for this client only. Every sound in this
            // method is split the same way.
            if (world instanceof Level _level2) {
               if (!_level2.isClientSide()) {
                  _level2.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1.0F, 1.0F);
               } else {
                  _level2.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
               }
            }
         }

         // This runs only when no stone was used above, so a call that repairs never also fires,
         // even with the last stone. Item damage must be at most 100. The cost is 240 / (2^(jieduan
         // + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1 and zhuanshu 1 the divisor is 32*3/96
         // = 1, so the cost is 240. With jieduan 2 it is 120. With zhuanshu 0 the divisor is 0, so
         // the cost is infinite and no finite zhenyuan passes.
         else if (((entity instanceof LivingEntity _entGetArmor8 ? _entGetArmor8.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGXINGSHI.get() ? true : false) == false
            && itemstack.getDamageValue() <= 100
            && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
               >= 240.0 / (Math.pow(2.0, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                        + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0)
                     * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96.0)) {
            // GuChongCDProcedure is given the caster, the item and 400. The fire procedure passes
            // 200 at this point.
            GuChongCDProcedure.execute(entity, itemstack, 400.0);
            // The animation is started two ways. On the client the caster's own model is animated
            // directly. On the server, a message carrying the animation name and the caster's
            // entity id goes to every player in the caster's dimension, and only when the caster
            // is a Player.
            if (world.isClientSide()) {
               SetupAnimationsProcedure.setAnimationClientside((Player)entity, "cuidongguchong", false);
            }

            if (!world.isClientSide() && entity instanceof Player) {
               PacketDistributor.sendToPlayersInDimension(
                  (ServerLevel)entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false)
               );
            }

            // The item takes its 8 damage only on the server, with no owning entity and an empty
            // break callback. Because the gate allows damage up to 100, a cast at exactly 100
            // still fires and pushes the value past 100. After that, casts are refused until
            // stones bring it back down.
            if (world instanceof ServerLevel _level) {
               itemstack.hurtAndBreak(8, _level, null, _stkbrk -> {
               });
            }

            // The feiren sound is handed to VeldeniaMod.queueServerWork with 5 instead of being
            // played here. The lambda keeps world and x, y, z from this call.
            VeldeniaMod.queueServerWork(5, () -> {
               if (world instanceof Level _level2) {
                  if (!_level2.isClientSide()) {
                     _level2.playSound(
                        null,
                        BlockPos.containing(x, y, z),
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feiren")),
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F
                     );
                  } else {
                     _level2.playLocalSound(
                        x,
                        y,
                        z,
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:feiren")),
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F,
                        false
                     );
                  }
               }
            });
            if (world instanceof Level _level2) {
               if (!_level2.isClientSide()) {
                  _level2.playSound(
                     null,
                     BlockPos.containing(x, y, z),
                     BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
                     SoundSource.NEUTRAL,
                     1.0F,
                     1.0F
                  );
               } else {
                  _level2.playLocalSound(
                     x,
                     y,
                     z,
                     BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
                     SoundSource.NEUTRAL,
                     1.0F,
                     1.0F,
                     false
                  );
               }
            }

            // Particles are spawned only through a ServerLevel, which sends them to the players
            // watching. The arguments are type, position, count, x/y/z spread and speed: FLASH
            // gives 10 over a 2-block spread and XINGXIU gives 80 over a 3, 2, 3 spread.
            if (world instanceof ServerLevel _level) {
               _level.sendParticles(ParticleTypes.FLASH, x, y, z, 10, 2.0, 2.0, 2.0, 0.1);
            }

            if (world instanceof ServerLevel _level) {
               _level.sendParticles(VeldeniaModParticleTypes.XINGXIU.get(), x, y, z, 80, 3.0, 2.0, 3.0, 0.05);
            }

            if (world instanceof ServerLevel _level) {
               _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.1);
            }

            if (world instanceof ServerLevel _level) {
               _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1.0, 1.0, 1.0, 0.1);
            }

            // The search box starts as a point at the caster's position and grows by the radius on
            // every side. It is therefore a cube twice the radius wide, and entities in its
            // corners are farther away than the radius but are still hit.
            Vec3 _center = new Vec3(x, y, z);

            // The radius is 5 * (WEI_LI_FAN_BEI amplifier + 1) / 2.0, with the product done in int
            // before the division. Without the effect, or at amplifier 0, it is 5 / 2.0 = 2.5
            // blocks. At amplifier 1 it is 10 / 2.0 = 5. Hits are sorted by squared distance, so
            // they land nearest first.
            for (Entity entityiterator : world.getEntitiesOfClass(
                  Entity.class,
                  new AABB(_center, _center)
                     .inflate(
                        5
                           * ((entity instanceof LivingEntity _livEnt14 && _livEnt14.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
                                 ? _livEnt14.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
                                 : 0)
                              + 1)
                           / 2.0
                     ),
                  e -> true
               )
               .stream()
               .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
               .toList()) {
               label88: {
                  // Matching on display-name text keeps the caster out of its own hit. It also
                  // skips any other entity whose shown name is the same text.
                  if (entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) {
                     break label88;
                  }

                  // Dropped items and arrows are left untouched. Breaking out of the labelled
                  // block works as a skip to the next entity.
                  if (entityiterator instanceof ItemEntity) {
                     break label88;
                  }

                  if (!(entityiterator instanceof Arrow)) {
                     // ShangHaiLiuCheng1Procedure gets the caster, the target, both sides'
                     // dahen_xingdao, the value 9 and the XingDao tag. The fire procedure passes
                     // 40 in place of 9.
                     ShangHaiLiuCheng1Procedure.execute(
                        world,
                        entity,
                        entityiterator,
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_xingdao,
                        entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_xingdao,
                        9.0,
                        "XingDao"
                     );
                     // Slowness lasts 100 * zhoudao_shijian_baifenbi * (ZHOUDAOSHIJIANBAIFENBIBUFF
                     // amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF amplifier * 10 ticks,
                     // truncated to int. With baifenbi 0.5, shijian 20 and neither buff, that is
                     // 50 + 20 = 70 ticks. It is given at amplifier 1, as ambient and with its
                     // particles hidden, and only to living targets on the server.
                     if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
                        _entity.addEffect(
                           new MobEffectInstance(
                              MobEffects.MOVEMENT_SLOWDOWN,
                              (int)(
                                 100.0
                                    * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
                                       .zhoudao_shijian_baifenbi
                                    * ((entity instanceof LivingEntity _livEnt
                                          ? (_livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
                                             ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
                                             : 0)
                                          : 0)
                                       + 1)
                                    + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
                                          .zhoudao_shijian
                                    + (entity instanceof LivingEntity _livEnt
                                          ? (_livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
                                             ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
                                             : 0)
                                          : 0)
                                       * 10
                              ),
                              1,
                              true,
                              false
                           )
                        );
                     }

                     // Blindness uses the same duration formula as slowness, so both effects are
                     // given the same length for a target.
                     if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
                        _entity.addEffect(
                           new MobEffectInstance(
                              MobEffects.BLINDNESS,
                              (int)(
                                 100.0
                                    * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
                                       .zhoudao_shijian_baifenbi
                                    * ((entity instanceof LivingEntity _livEnt
                                          ? (_livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
                                             ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
                                             : 0)
                                          : 0)
                                       + 1)
                                    + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
                                          .zhoudao_shijian
                                    + (entity instanceof LivingEntity _livEnt
                                          ? (_livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
                                             ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
                                             : 0)
                                          : 0)
                                       * 10
                              ),
                              1,
                              true,
                              false
                           )
                        );
                     }
                  }
               }
            }

            {
               // The cost is taken only after every target has been handled, and it is worked out
               // again from the same fields the gate read. markSyncDirty flags the changed
               // variables so they are synced.
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               _vars.zhenyuan = _vars.zhenyuan
                  - 240.0 / (Math.pow(2.0, _vars.jieduan + _vars.zhuanshu * 4.0) * _vars.zhuanshu * 3.0 / 96.0);
               _vars.markSyncDirty();
            }

            // Only a caster at exactly zhuanshu 1 gains 0.2 liupai_xingdao per cast. At any other
            // zhuanshu the value stays the same.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.liupai_xingdao = _vars.liupai_xingdao + 0.2;
                  _vars.markSyncDirty();
               }
            }
         }
      }
   }
}
