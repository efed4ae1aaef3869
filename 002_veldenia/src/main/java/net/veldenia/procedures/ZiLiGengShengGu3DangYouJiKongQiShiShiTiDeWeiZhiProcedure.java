/*
 * Either feeds the passed stack or spends zhenyuan to heal, depending on the offhand item. If the
 * offhand holds BAISHOUWANGHUROU, one is eaten and itemstack loses 5 damage. Otherwise, when
 * zhenyuan covers the cost, the entity heals by an amount built from the gjl score, daohen_lidao
 * and WEI_LI_FAN_BEI, itemstack takes 5 damage, 500 is passed to GuChongCDProcedure and the cost
 * is deducted. Player data is read and written through the PLAYER_VARIABLES attachment, and
 * getEntityScore supplies the scoreboard value.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.network.PacketDistributor;

public class ZiLiGengShengGu3DangYouJiKongQiShiShiTiDeWeiZhiProcedure {
   /**
    * itemstack is the stack that is repaired or damaged here and handed to GuChongCDProcedure; the
    * offhand is read again each time it is needed.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      if (entity != null) {
         // A non-living entity is treated as holding ItemStack.EMPTY, so it never eats.
         if ((
               entity instanceof LivingEntity _livEnt2 ? _livEnt2.getOffhandItem() : ItemStack.EMPTY
            ).getItem()
            == VeldeniaModItems.BAISHOUWANGHUROU.get()) {
            // Lowering the damage value by 5 restores 5 durability; shrink then takes one item
            // from the offhand stack in place.
            itemstack.setDamageValue(itemstack.getDamageValue() - 5);
            (entity instanceof LivingEntity _livEnt3 ? _livEnt3.getOffhandItem() : ItemStack.EMPTY)
               .shrink(1);
            if (world instanceof Level _level) {
               if (!_level.isClientSide()) {
                  _level.playSound(
                     null,
                     BlockPos.containing(x, y, z),
                     BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
                     SoundSource.NEUTRAL,
                     1.0F,
                     1.0F
                  );
               } else {
                  _level.playLocalSound(
                     x,
                     y,
                     z,
                     BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
                     SoundSource.NEUTRAL,
                     1.0F,
                     1.0F,
                     false
                  );
               }
            }
         }

         // This runs only when no BAISHOUWANGHUROU was eaten above, so eating the last one does not
         // also heal. Cost is 75000 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96). For example,
         // zhuanshu 3 and jieduan 1 give 8192 * 9 / 96 = 768, so the cost is 97.65625. With
         // zhuanshu 0 the cost is infinite and the heal never runs.
         else if ((
                  entity instanceof LivingEntity _livEnt2 ? _livEnt2.getOffhandItem() : ItemStack.EMPTY
               ).getItem()
               == VeldeniaModItems.BAISHOUWANGHUROU.get()
            ? false
            : (entity
                  .getData(VeldeniaModVariables.PLAYER_VARIABLES))
               .zhenyuan
               >= 75000.0
                  / (
                     Math.pow(
                           2.0,
                           entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                              + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
                                    .zhuanshu
                                 * 4.0
                        )
                        * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
                           .zhuanshu
                        * 3.0
                     / 96.0
                  )) {
            // Heal = (gjl score * 2 + 1 + daohen_lidao * 0.001) * (WEI_LI_FAN_BEI amplifier + 1).
            // For example, score 2, daohen_lidao 500 and amplifier 1 give (4 + 1 + 0.5) * 2 = 11
            // health; without the effect the multiplier is 1. setHealth caps the result at maximum
            // health.
            if (entity instanceof LivingEntity _entity) {
               _entity.setHealth(
                  (float)(
                     (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1.0F)
                        + ((getEntityScore("gjl", entity) * 2 + 1)
                              + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
                                    .daohen_lidao
                                 * 0.001)
                           * ((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
                                 ? _livEnt4.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
                                 : 0)
                              + 1)
                  )
               );
            }

            // Receives the stack before the damage below is applied; what 500 means is decided
            // inside GuChongCDProcedure.
            GuChongCDProcedure.execute(entity, itemstack, 500.0);
            if (world.isClientSide()) {
               SetupAnimationsProcedure.setAnimationClientside((Player)entity, "cuidongguchong2", false);
            }

            if (!world.isClientSide() && entity instanceof Player) {
               PacketDistributor.sendToPlayersInDimension(
                  (ServerLevel)entity.level(),
                  new SetupAnimationsProcedure.VeldeniaModAnimationMessage(
                     "cuidongguchong2", entity.getId(), false
                  )
               );
            }

            if (world instanceof Level _level) {
               if (!_level.isClientSide()) {
                  _level.playSound(
                     null,
                     BlockPos.containing(x, y, z),
                     BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
                     SoundSource.NEUTRAL,
                     1.0F,
                     1.0F
                  );
               } else {
                  _level.playLocalSound(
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

            // Only the server applies the 5 damage; no entity is passed and the break callback
            // does nothing.
            if (world instanceof ServerLevel _level) {
               itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
               });
            }

            // The charge evaluates the cost formula again from the jieduan and zhuanshu held at
            // this point.
            VeldeniaModVariables.PlayerVariables costVars = entity
               .getData(VeldeniaModVariables.PLAYER_VARIABLES);
            costVars.zhenyuan = (entity
                  .getData(VeldeniaModVariables.PLAYER_VARIABLES))
               .zhenyuan
               - 75000.0
                  / (
                     Math.pow(
                           2.0,
                           entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                              + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
                                    .zhuanshu
                                 * 4.0
                        )
                        * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
                           .zhuanshu
                        * 3.0
                     / 96.0
                  );
            costVars.markSyncDirty();
            if (world.isClientSide()) {
               SetupAnimationsProcedure.setAnimationClientside((Player)entity, "cuidongguchong2", false);
            }

            if (!world.isClientSide() && entity instanceof Player) {
               PacketDistributor.sendToPlayersInDimension(
                  (ServerLevel)entity.level(),
                  new SetupAnimationsProcedure.VeldeniaModAnimationMessage(
                     "cuidongguchong2", entity.getId(), false
                  )
               );
            }

            // Only zhuanshu exactly 3 raises liupai_lidao, by 0.3 per heal; other zhuanshu values
            // get the heal without it.
            if ((entity
                  .getData(VeldeniaModVariables.PLAYER_VARIABLES))
               .zhuanshu
               == 3.0) {
               VeldeniaModVariables.PlayerVariables liupaiVars = entity
                  .getData(VeldeniaModVariables.PLAYER_VARIABLES);
               liupaiVars.liupai_lidao = (entity
                     .getData(VeldeniaModVariables.PLAYER_VARIABLES))
                  .liupai_lidao
                  + 0.3;
               liupaiVars.markSyncDirty();
            }
         }
      }
   }

   /**
    * Returns the entity's value for the named objective, or 0 when no objective by that name
    * exists.
    */
   private static int getEntityScore(String score, Entity entity) {
      int result = 0;
      Scoreboard _sco = entity.level().getScoreboard();
      Objective _obj = _sco.getObjective(score);
      if (_obj != null) {
         // getOrCreatePlayerScore adds a 0 entry for this scoreboard name when none exists, so
         // reading can also write to the scoreboard.
         result = _sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).get();
      }

      return result;
   }
}
