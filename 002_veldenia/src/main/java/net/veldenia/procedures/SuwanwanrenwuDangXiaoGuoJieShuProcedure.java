/*
 * Rewards the entity when a Renwunpc24Entity within five blocks of the given point still has more
 * than 2 health. For each such NPC it gives thirteen single items to a player and raises the
 * GongXianZhi and daode player variables. It also posts chat messages, plays a sound and clears
 * the first renwu slot holding 24. Then it closes the player's open container and removes the NPC
 * on the server. Every variable write goes through the PLAYER_VARIABLES attachment and is followed
 * by markSyncDirty.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.entity.Renwunpc24Entity;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SuwanwanrenwuDangXiaoGuoJieShuProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      // A null entity skips everything. A non-player entity still gets the variable changes, the
      // sound and the slot clear, but no items or messages.
      if (entity != null) {
         Vec3 _center = new Vec3(x, y, z);

         // The box is a cube from x-5 to x+5 on each axis, so corners up to about 8.66 blocks away
         // are included, and matches are visited nearest first. Every qualifying NPC found runs
         // the whole block below, so two in range would pay out twice.
         for(Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5.0D), e -> true).stream()
            .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
            .toList()) {
            // Quest succeeds when the nearby quest NPC is still above 2 health
            if (entityiterator instanceof Renwunpc24Entity && (entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1.0F) > 2.0F) {
               // Thirteen separate one-item stacks go to the player in this order: four
               // XINDEGUDAOPUTONG_1, two XINDEGUDAOZHUNDAOSHI_1, two XINDEDASHIJI_1, then one each
               // of five other items. giveItemToPlayer drops at the player whatever the inventory
               // cannot take.
               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEGUDAOPUTONG_1.get()).copy();
                  // Count is forced to 1, so each of these blocks adds exactly one item.
                  _setstack.setCount(1);
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }

               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEGUDAOPUTONG_1.get()).copy();
                  _setstack.setCount(1);
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }

               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEGUDAOPUTONG_1.get()).copy();
                  _setstack.setCount(1);
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }

               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEGUDAOPUTONG_1.get()).copy();
                  _setstack.setCount(1);
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }

               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEGUDAOZHUNDAOSHI_1.get()).copy();
                  _setstack.setCount(1);
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }

               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEGUDAOZHUNDAOSHI_1.get()).copy();
                  _setstack.setCount(1);
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }

               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEDASHIJI_1.get()).copy();
                  _setstack.setCount(1);
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }

               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEDASHIJI_1.get()).copy();
                  _setstack.setCount(1);
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }

               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_GU_GU.get()).copy();
                  _setstack.setCount(1);
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }

               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_TIE_GU_GU.get()).copy();
                  _setstack.setCount(1);
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }

               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUSANZHUANHUGUGU.get()).copy();
                  _setstack.setCount(1);
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }

               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_E_NIAN_GU_5.get()).copy();
                  _setstack.setCount(1);
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }

               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUASUIYIGU.get()).copy();
                  _setstack.setCount(1);
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }

               // GongXianZhi grows by 2 for each qualifying NPC, so 10 becomes 12. The new value
               // is computed from a fresh getData read and then written into _vars.
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               _vars.GongXianZhi = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GongXianZhi + 2.0D;
               _vars.markSyncDirty();
               // Both messages are sent only when running on the server, and false puts them in
               // chat rather than the action bar.
               if (entity instanceof Player _player && !_player.level().isClientSide()) {
                  _player.displayClientMessage(Component.literal("已完成任务：城中奇闻.其五(贾)"), false);
               }

               if (entity instanceof Player _player && !_player.level().isClientSide()) {
                  _player.displayClientMessage(Component.literal("道德提升"), false);
               }

               // On the server the sound is played at the block containing (x, y, z) with no
               // player excluded. On the client it is played only locally, so only one of the two
               // paths runs on each side.
               if (world instanceof Level _level) {
                  if (!_level.isClientSide()) {
                     _level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tuisuanniantou")), SoundSource.NEUTRAL, 1.0F, 1.0F);
                  } else {
                     _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:tuisuanniantou")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
                  }
               }

               // Free the first quest slot holding this quest (id 24)
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 24.0D) {
                  _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.renwu1 = 0.0D;
                  _vars.markSyncDirty();
               } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 24.0D) {
                  _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.renwu2 = 0.0D;
                  _vars.markSyncDirty();
               } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 24.0D) {
                  _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.renwu3 = 0.0D;
                  _vars.markSyncDirty();
               } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 24.0D) {
                  _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.renwu4 = 0.0D;
                  _vars.markSyncDirty();
               } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 24.0D) {
                  _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.renwu5 = 0.0D;
                  _vars.markSyncDirty();
               }

               // Closes whatever menu the player has open after the reward is handed out.
               if (entity instanceof Player _player) {
                  _player.closeContainer();
               }

               // daode rises by 20 for each qualifying NPC, so 5 becomes 25. Like GongXianZhi, it
               // is re-read through getData before the sum is stored.
               _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               _vars.daode = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daode + 20.0D;
               _vars.markSyncDirty();
               // This farewell line is the last message, sent after the slot clear and the daode
               // increase, and only on the server.
               if (entity instanceof Player _player && !_player.level().isClientSide()) {
                  _player.displayClientMessage(Component.literal("苏绵绵:多谢道友救我于危难之间！此等薄利还请收下！"), false);
               }

               // The NPC is removed only on the server. Once it is gone, a later call finds no
               // Renwunpc24Entity here and gives no further reward.
               if (!entityiterator.level().isClientSide()) {
                  entityiterator.discard();
               }
            }
         }

      }
   }
}
