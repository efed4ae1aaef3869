/*
 * Turns the calling entity into a LEI_GUAN_TOU_LANG after a countdown. Each call applies a hidden
 * Dolphin's Grace, shortens shengchang_CD by one and sets zhuanshu to 4.0. Once the counter is at
 * or below zero, it spawns the new entity and sets the health and attack bases of each
 * veldenia:shengwu entity in a 1-block box from the caller's stored values, capped at 100000 and
 * 3000. It then discards the caller.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.init.VeldeniaModEntities;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class XiaoLeiGuanTouLangZaiShiTiKeGengXinShiProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity == null) {
         return;
      } else {
         // Only the effect is conditional, so the decrement block always runs. The effect is
         // amplifier 8 for 60 ticks, with no particles.
         if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
            _entity.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 60, 8, false, false));
         {
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            // Reads the current value and writes it back one lower, so a counter at 3 reaches 0 on
            // the third call.
            _vars.shengchang_CD = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shengchang_CD - 1.0;
            _vars.markSyncDirty();
         }
         // This is stored before the cooldown check, so even calls that return early leave
         // zhuanshu at 4.0.
         entity.getPersistentData().putDouble("zhuanshu", 4.0);
         if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shengchang_CD <= 0.0)) {
            return;
         }
         // Nothing spawns on a client-side level. The new entity's facing is random, from 0 up to
         // 360 degrees.
         if (world instanceof ServerLevel _level) {
            Entity entityToSpawn = VeldeniaModEntities.LEI_GUAN_TOU_LANG.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
            if (entityToSpawn != null) {
               entityToSpawn
                 .setYRot(world.getRandom().nextFloat() * 360.0F);
            }
         }

         // The box is 1.0 per side around (x, y, z), and results are sorted by squared distance,
         // nearest first.
         for (Entity entityiterator : world
           .getEntitiesOfClass(
              Entity.class,
              AABB.ofSize(new Vec3(x, y, z), 1.0, 1.0, 1.0),
              e -> true
           )
           .stream()
           .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z))))
           .toList()) {
            if (entityiterator.getType()
               .is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("veldenia:shengwu")))) {
               // Stored health over 100000 is cut to 100000, so 150000 gives 100000 while 80000
               // passes through unchanged. Attack is cut at 3000 the same way.
               if (entity.getPersistentData().getDouble("繁殖血量属性")<= 100000.0) {
                  if (entityiterator instanceof LivingEntity _livEnt
                     && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
                     _livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(entity.getPersistentData().getDouble("繁殖血量属性"));
                  }
               } else if (entityiterator instanceof LivingEntity _livEnt
                  && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
                  _livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100000.0);
               }

               if (entity.getPersistentData().getDouble("繁殖攻击属性")<= 3000.0) {
                  if (entityiterator instanceof LivingEntity _livEnt
                     && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
                     _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(entity.getPersistentData().getDouble("繁殖攻击属性"));
                  }
               } else if (entityiterator instanceof LivingEntity _livEnt
                  && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
                  _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(3000.0);
               }

               // Without a tagged match in the box the caller stays, and with its counter still at
               // or below zero the next call spawns another LEI_GUAN_TOU_LANG.
               if (!entity.level().isClientSide()) {
                  entity.discard();
               }
            }
         }
      }
   }
}
