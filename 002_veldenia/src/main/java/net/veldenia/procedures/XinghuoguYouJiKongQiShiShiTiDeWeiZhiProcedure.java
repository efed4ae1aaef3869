/*
 * Handles one use of an item by a caster at x, y, z, following the steps of
 * XingguangguYouJiKongQiShiShiTiDeWeiZhiProcedure with a cost ten times larger and fire in place
 * of slowness and blindness. Unless the caster has CHENMO, a XINGXINGSHI in the offhand repairs
 * the item. Otherwise the cast fires if damage is at most 100 and zhenyuan covers the cost. A cast
 * animates the caster, plays sounds and particles, and hits entities in a fixed box through
 * ShangHaiLiuCheng1Procedure, setting each on fire. It then subtracts the cost from the caster's
 * variables and marks them for sync.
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

public class XinghuoguYouJiKongQiShiShiTiDeWeiZhiProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      // A null caster ends the call. Having CHENMO blocks both the repair and the cast, and a
      // caster that is not living counts as not having it.
      if (entity == null) {
         return;
      } else if ((entity instanceof LivingEntity _entGetArmor3 ? _entGetArmor3.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false) {
         // A star stone in the offhand is consumed to repair the item
         if ((entity instanceof LivingEntity _entGetArmor4 ? _entGetArmor4.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGXINGSHI.get() ? true : false) {
            // One stone takes 8 off the damage value, the same amount a cast asks for below. The
            // strider eating sound is played on the server for nearby players, or locally on the
            // client.
            itemstack.setDamageValue(itemstack.getDamageValue() - 8);
            (entity instanceof LivingEntity _entity ? _entity.getOffhandItem() : ItemStack.EMPTY).shrink(1);
            if (world instanceof Level _level2) {
               if (!_level2.isClientSide()) {
                  _level2.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1.0F, 1.0F);
               } else {
                  _level2.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
               }
            }
         }

         // This runs only when no stone was used above, so using up the last one does not also
         // fire. The cost is 2400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). Jieduan 1 with
         // zhuanshu 1 costs 2400. Jieduan 1 with zhuanshu 2 gives a divisor of 512*2*3/96 = 32, so
         // the cost is 75. With zhuanshu 0 the cost is infinite and the gate fails.
         else if (((entity instanceof LivingEntity _entGetArmor8 ? _entGetArmor8.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGXINGSHI.get() ? true : false) == false
            && itemstack.getDamageValue() <= 100
            && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
               >= 2400.0
                  / (Math.pow(
                        2.0, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                           + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0
                     )
                     * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                     * 3.0
                     / 96.0)) {
            // GuChongCDProcedure gets the caster, the item and 200, half of what the star-light
            // procedure passes.
            GuChongCDProcedure.execute(entity, itemstack, 200.0);
            // On the client the caster's model is animated directly. On the server, a Player
            // caster's animation is sent by entity id to every player in its dimension.
            if (world.isClientSide()) {
               SetupAnimationsProcedure.setAnimationClientside((Player)entity, "cuidongguchong", false);
            }

            if (!world.isClientSide() && entity instanceof Player) {
               PacketDistributor.sendToPlayersInDimension(
                  (ServerLevel)entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong", entity.getId(), false)
               );
            }

            // Damage is applied only on the server, with no owner and an empty break callback.
            // Since the gate checks damage before this 8 is added, a cast at 100 still fires and
            // leaves the item above 100. Casts stay blocked until stones lower it.
            if (world instanceof ServerLevel _level) {
               itemstack.hurtAndBreak(8, _level, null, _stkbrk -> {
               });
            }

            // The feiren sound goes through VeldeniaMod.queueServerWork with 5 rather than playing
            // here, and the lambda keeps this call's world and position.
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

            // These spawn only through a ServerLevel. ERZHUANLIZI and EZ take the places of the
            // particle types the star-light procedure uses, with the same counts and spreads.
            if (world instanceof ServerLevel _level) {
               _level.sendParticles(ParticleTypes.FLASH, x, y, z, 10, 2.0, 2.0, 2.0, 0.1);
            }

            if (world instanceof ServerLevel _level) {
               _level.sendParticles(VeldeniaModParticleTypes.XINGXIU.get(), x, y, z, 80, 3.0, 2.0, 3.0, 0.05);
            }

            if (world instanceof ServerLevel _level) {
               _level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.1);
            }

            if (world instanceof ServerLevel _level) {
               _level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 10, 1.0, 1.0, 1.0, 0.1);
            }

            Vec3 _center = new Vec3(x, y, z);

            // The box grows a fixed 3 blocks on each side of the caster, a cube 6 wide, and
            // WEI_LI_FAN_BEI does not enlarge it. Entities in the corners are farther than 3
            // blocks away and are still hit. Targets are sorted nearest first by squared distance.
            for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3.0), e -> true)
               .stream()
               .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
               .toList()) {
               label84: {
                  // Matching on display-name text leaves out the caster, and also any other entity
                  // whose shown name is the same.
                  if (entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString())) {
                     break label84;
                  }

                  // Items and arrows are skipped by breaking out of the labelled block.
                  if (entityiterator instanceof ItemEntity) {
                     break label84;
                  }

                  if (!(entityiterator instanceof Arrow)) {
                     // ShangHaiLiuCheng1Procedure receives 40 here, against 9 in the star-light
                     // procedure, along with both sides' dahen_xingdao and the XingDao tag.
                     ShangHaiLiuCheng1Procedure.execute(
                        world,
                        entity,
                        entityiterator,
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_xingdao,
                        entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_xingdao,
                        40.0,
                        "XingDao"
                     );
                     // Burn time in seconds is 40 * (1 + dahen_xingdao * 0.001) * (WEI_LI_FAN_BEI
                     // amplifier + 1) * (LIANG_XING_HUI_YING amplifier + 1), truncated to int.
                     // With dahen_xingdao 500 and neither effect this is 40 * 1.5 = 60.
                     // WEI_LI_FAN_BEI at amplifier 1 doubles it to 120. Any target that gets this
                     // far is ignited, living or not, and there is no client-side check.
                     entityiterator.igniteForSeconds(
                        (int)(
                           40.0
                              * (
                                 1.0 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_xingdao * 0.001
                              )
                              * ((entity instanceof LivingEntity _livEnt8 && _livEnt8.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
                                    ? _livEnt8.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
                                    : 0)
                                 + 1)
                              * ((entity instanceof LivingEntity _livEnt9 && _livEnt9.hasEffect(VeldeniaModMobEffects.LIANG_XING_HUI_YING)
                                    ? _livEnt9.getEffect(VeldeniaModMobEffects.LIANG_XING_HUI_YING).getAmplifier()
                                    : 0)
                                 + 1)
                        )
                     );
                  }
               }
            }

            {
               // The same cost the gate checked is subtracted after the hits. At jieduan 2 and
               // zhuanshu 1 the divisor is 64 * 1 * 3 / 96 = 2, so 1200 zhenyuan is removed.
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               _vars.zhenyuan = _vars.zhenyuan
                  - 2400.0 / (Math.pow(2.0, _vars.jieduan + _vars.zhuanshu * 4.0) * _vars.zhuanshu * 3.0 / 96.0);
               _vars.markSyncDirty();
            }

            // Only zhuanshu exactly 1 adds 0.2 to liupai_xingdao per cast.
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
