/*
 * Handles one use of an item by an entity, in one of two exclusive ways. If the offhand holds
 * GU_CAI_XU_YING_HUA_BAN, one of those is consumed to lower the used stack's damage by 2.
 * Otherwise, if zhenyuan covers a cost derived from jieduan and zhuanshu, the item activates: it
 * calls GuChongCDProcedure, grants DIEYINGGUBUFF, damages the stack, deducts the cost, plays a
 * sound and an animation, and at zhuanshu 4 raises liupai_yingdao. Player variables live on the
 * entity's attachment and are flagged for sync after each write.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

public class DieyingguYouJiKongQiShiShiTiDeWeiZhiProcedure {

   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      // The null check comes first because both branches read the entity's offhand and attachment
      // data.
      if (entity == null) {
         return;
      }
      if ((((entity instanceof LivingEntity _livEnt0
            ? _livEnt0.getOffhandItem()
            : ItemStack.EMPTY).getItem() == (VeldeniaModItems.GU_CAI_XU_YING_HUA_BAN.get()))
            ? 1
            : 0) == 1) {
         {
            ItemStack _ist = itemstack;
            // Lowering the damage value by 2 restores two points of durability, computed from the
            // damage read on this line.
            _ist.setDamageValue(itemstack.getDamageValue() - 2);
         }
         {
            // The offhand stack is shrunk in place, so each feed uses exactly one item, and an
            // offhand stack of one becomes empty.
            ItemStack _ist = (entity instanceof LivingEntity _livEnt3 ? _livEnt3.getOffhandItem() : ItemStack.EMPTY);
            _ist.shrink(1);
         }
         {
            Level _level = world instanceof Level _l ? _l : null;
            if (_level != null) {
               // The server plays the sound for nearby players with no excluded player, and the
               // client plays it only for itself, so each side hears it once.
               if (!_level.isClientSide()) {
                  _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1);
               } else {
                  _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1, 1, false);
               }
            }
         }
      }
      // This runs only when nothing was fed above, so one call either feeds or activates, however
      // many items the offhand held. When zhuanshu is 0 the cost divides by zero and becomes
      // infinity, so the check never passes.
      else if ((((entity instanceof LivingEntity _livEnt0
            ? _livEnt0.getOffhandItem()
            : ItemStack.EMPTY).getItem() == (VeldeniaModItems.GU_CAI_XU_YING_HUA_BAN.get()))
            ? 1
            : 0) == 0
            && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1.536E6 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
                  * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
         // The cost is 1.536E6 divided by 2^(jieduan + 4*zhuanshu)*zhuanshu*3/96. For jieduan 1
         // and zhuanshu 1 that divisor is 32*1*3/96 = 1, a cost of 1,536,000. For jieduan 2 and
         // zhuanshu 2 it is 1024*2*3/96 = 64, a cost of 24,000, so higher values make activation
         // far cheaper. The value 9100 is passed on here unchanged.
         GuChongCDProcedure.execute(entity, itemstack, 9100);
         // Duration in ticks is 600*zhoudao_shijian_baifenbi*(ZHOUDAOSHIJIANBAIFENBIBUFF amplifier
         // + 1) + zhoudao_shijian + 10*ZHOUDAOSHIJIANBUFF amplifier, truncated to int. For
         // example, baifenbi 1, shijian 0 and neither effect present gives 600 ticks. The effect
         // has amplifier 1, is not ambient, hides particles, and is added only on the server.
         if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
            _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.DIEYINGGUBUFF, (int) (600 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
                  * ((entity instanceof LivingEntity _livEnt31 && _livEnt31.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
                        ? _livEnt31.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
                        : 0)
                        + 1)
                  + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
                  + (entity instanceof LivingEntity _livEnt39 && _livEnt39.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
                        ? _livEnt39.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
                        : 0)
                        * 10),
                  1, false, false));
         {
            Level _level = world instanceof Level _l ? _l : null;
            if (_level != null) {
               if (!_level.isClientSide()) {
                  _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1);
               } else {
                  _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")), SoundSource.NEUTRAL, 1, 1, false);
               }
            }
         }
         // Five points of durability damage are applied only when a server level is available;
         // with no player passed, no one is credited, and the break callback does nothing.
         if (world instanceof ServerLevel _level)
            itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
            });
         {
            // Zhenyuan is reduced by the same expression the branch condition compared it against,
            // evaluated again from the current fields.
            double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                  - 1.536E6
                        / (Math.pow(2,
                              (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                                    + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
                              * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3
                              / 96);
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
         }
         // The client starts the animation directly, while the server sends the animation message
         // to every player in the entity's dimension so that other players see it too.
         if (world.isClientSide())
            SetupAnimationsProcedure.setAnimationClientside((Player) entity, "cuidongguchong2", false);
         if (!world.isClientSide() && entity instanceof Player _player)
            PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false));
         // Only a zhuanshu of exactly 4 adds 0.8 to liupai_yingdao on each activation.
         if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
            {
               double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yingdao + 0.8;
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yingdao = _setval;
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            }
         }
      }
   }
}
