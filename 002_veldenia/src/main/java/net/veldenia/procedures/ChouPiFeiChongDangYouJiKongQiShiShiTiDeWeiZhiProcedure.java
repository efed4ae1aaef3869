/*
 * Handles one use of an item by an entity at a position, and the entity's offhand item decides
 * which of two things happens. If the offhand holds GU_CAI_FU_NI_DONG_TU, one of it is used up to
 * take 8 off the used stack's damage. Otherwise, if the entity lacks CHENMO and its zhenyuan
 * covers a cost derived from jieduan and zhuanshu, five timed effects go onto nearby entities,
 * sound and particles play, and the cost is deducted. After that the stack is worn by 8 and
 * liupai_dudao may rise. Player values live in the entity's PLAYER_VARIABLES attachment, and each
 * write to it is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class ChouPiFeiChongDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
   /**
    * The position x, y, z centres the search box, sounds, particles and command. The itemstack is
    * used without a null check, so callers must pass a real stack.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      if (entity == null) {
         return;
      }

      // A non-living entity is treated as having an empty offhand, so it always falls through to
      // the cast branch.
      if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_FU_NI_DONG_TU.get()) ? 1 : 0) == 1) {
         {
            // Lowering the damage value repairs the stack: for example, damage 20 becomes 12.
            itemstack.setDamageValue(itemstack.getDamageValue() - 8);
         }
         {
            (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
         }
         // On the server, playSound with a null player sends the sound to nearby players. On the
         // client, playLocalSound plays it only for the local listener.
         if (world instanceof Level _level) {
            if (!_level.isClientSide()) {
               _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1,
                     1);
            } else {
               _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
            }
         }
      }

      // This runs only when nothing was fed above, so feeding the last item does not also cast in
      // the same call.
      else if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_FU_NI_DONG_TU.get()) ? 1 : 0) == 0) {
         // An entity under CHENMO cannot cast at all, so a caster hit by another cast's CHENMO is
         // blocked until it wears off.
         if ((((entity instanceof LivingEntity _l ? _l.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) ? 1 : 0) == 0) {
            // The cost is 100 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). For jieduan 1 and
            // zhuanshu 1 that is 100 / (32·3/96) = 100, and jieduan 2 halves it to 50. With
            // zhuanshu 0 the divisor is 0.0 in double arithmetic, so the cost is positive infinity
            // and the check fails for any finite zhenyuan.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 100
                  / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
                        * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
               {
                  double _setval = 100;
                  // GuChongCDProcedure receives the stack and the value 100 before any target is
                  // touched.
                  GuChongCDProcedure.execute(entity, itemstack, _setval);
               }
               Vec3 _center = new Vec3(x, y, z);
               // The box reaches (5 + daohen_fengdao·0.001)/2 from the centre on every axis, so
               // its full width is 5 + daohen_fengdao·0.001 blocks; daohen_fengdao 1000 gives
               // inflate 3 and a 6-block cube. Targets are visited nearest first by squared
               // distance.
               for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((5 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao * 0.001) / 2), e -> true).stream()
                     .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
                  // Targets are skipped by comparing display-name strings. This excludes the
                  // caster, and also any other entity whose shown name is the same.
                  if (!(entityiterator.getDisplayName().getString().equals(entity.getDisplayName().getString()))) {
                     // All five effects share one duration in ticks:
                     // (int)(100·zhoudao_shijian_baifenbi·(a+1) + zhoudao_shijian + b·10), where a
                     // and b are the caster's ZHOUDAOSHIJIANBAIFENBIBUFF and ZHOUDAOSHIJIANBUFF
                     // amplifiers, or 0 when absent. With baifenbi 0.5, zhoudao_shijian 20, a 1
                     // and b 2, that is 100 + 20 + 20 = 140. Each effect is ambient, has its
                     // particles hidden, and is added only on the server side.
                     if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
                        _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO,
                              (int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((((entity instanceof LivingEntity _livEnt && _livEnt
                                    .hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt
                                          .getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)) + 1)
                                    + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
                                    + (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
                                          ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
                                          : 0))
                                          * 10),
                              0, true, false));
                     // The duration expression is written out again for each of the five effects
                     // and re-read for every target, so a change to the formula must be made in
                     // all five copies to keep them equal.
                     if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
                        _entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
                              (int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((((entity instanceof LivingEntity _livEnt && _livEnt
                                    .hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt
                                          .getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0))
                                    + 1) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
                                    + (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
                                          ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
                                          : 0))
                                          * 10),
                              1, true, false));
                     if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
                        _entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS,
                              (int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((((entity instanceof LivingEntity _livEnt && _livEnt
                                    .hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt
                                          .getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)) + 1)
                                    + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
                                    + (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
                                          ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
                                          : 0))
                                          * 10),
                              1, true, false));
                     if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
                        _entity.addEffect(new MobEffectInstance(MobEffects.DARKNESS,
                              (int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((((entity instanceof LivingEntity _livEnt && _livEnt
                                    .hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt
                                          .getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)) + 1)
                                    + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
                                    + (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
                                          ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
                                          : 0))
                                          * 10),
                              3, true, false));
                     if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
                        _entity.addEffect(new MobEffectInstance(MobEffects.POISON,
                              (int) (100 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * ((((entity instanceof LivingEntity _livEnt && _livEnt
                                    .hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt
                                          .getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)) + 1)
                                    + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
                                    + (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
                                          ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
                                          : 0))
                                          * 10),
                              2, true, false));
                  }
               }
               // Sound and particles play once at the cast position after the loop, not on each
               // target.
               if (world instanceof Level _level) {
                  if (!_level.isClientSide()) {
                     _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                           SoundSource.NEUTRAL, 1, 1);
                  } else {
                     _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")), SoundSource.NEUTRAL, 1, 1,
                           false);
                  }
               }
               // sendParticles exists only on ServerLevel, so these two bursts (25 and 10
               // particles) are spawned only when running on the server.
               if (world instanceof ServerLevel _level)
                  _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.1);
               if (world instanceof ServerLevel _level)
                  _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1, 1, 1, 0.1);
               {
                  // Subtracts the same cost that was tested above. If jieduan, zhuanshu and
                  // zhenyuan are unchanged in between, the result is at least 0; for example,
                  // zhenyuan 130 at cost 100 leaves 30.
                  double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 100
                        / ((Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
                              * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
               }
               if (world instanceof ServerLevel _level) {
                  // Unlike the feeding branch, this adds 8 wear to the stack, and only on the
                  // server; the break callback passed here is empty.
                  itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
                  });
               }
               // The main hand is swung whichever hand actually held the stack.
               if (entity instanceof LivingEntity _entity)
                  _entity.swing(InteractionHand.MAIN_HAND, true);
               // Runs the particle command from a permission-level-4 source at the cast position
               // with its output suppressed, so the ~ ~ ~ coordinates resolve to x, y, z.
               if (world instanceof ServerLevel _level)
                  _level.getServer().getCommands().performPrefixedCommand(
                        new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
                        "particle minecraft:dust 1.5 1 0 1 ~ ~ ~ 2 1 2 0.1 180");
               // Only a caster with zhuanshu exactly 1 gains 0.1 liupai_dudao per successful cast,
               // so ten casts add 1.0.
               if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                  {
                     double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao + 0.1d;
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_dudao = _setval;
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  }
               }
               //成功事件
            }
         }
      }
   }
}
