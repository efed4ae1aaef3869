/*
 * Checks the player's open menu for a fixed ten-slot layout and binds it to the sanzhao2 field.
 * Slots 0 to 9 must be QINGSHANZAIGU, SHENGLIAN_GU_4, empty, FULIAN_GU_3, FULIAN_GU_2, empty,
 * CUNYUAN_GU, HUPEI_GU, empty and FULIAN_GU. A match with niantou above 70 costs 70 niantou, sets
 * sanzhao2 to 41.0 and sends a chat confirmation. A match without enough niantou sends a different
 * message instead.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus.MenuAccessor;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class Liudeqiangshanshazhao2Procedure {
   /**
    * Returns at once for a null entity; the only inputs are the open menu and the player data.
    */
   public static void execute(Entity entity) {
      if (entity == null) {
         return;
      } else {
         // A slot read falls back to an empty stack unless the entity is a player with a
         // MenuAccessor menu open. Empty slots 2, 5 and 8 match the air item. Because && stops at
         // the first failure, a mismatched layout skips the remaining slots and produces no
         // message.
         if ((
                  (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof MenuAccessor _mna
                        ? _mna.getSlots().get(0).getItem()
                        : ItemStack.EMPTY)
                     .getItem()
                  == VeldeniaModItems.QINGSHANZAIGU.get()
               )
               && (
                  (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof MenuAccessor _mna
                        ? _mna.getSlots().get(1).getItem()
                        : ItemStack.EMPTY)
                     .getItem()
                  == VeldeniaModItems.SHENGLIAN_GU_4.get()
               )
               && (
                  (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof MenuAccessor _mna
                        ? _mna.getSlots().get(2).getItem()
                        : ItemStack.EMPTY)
                     .getItem()
                  == Blocks.AIR.asItem()
               )
               && (
                  (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof MenuAccessor _mna
                        ? _mna.getSlots().get(3).getItem()
                        : ItemStack.EMPTY)
                     .getItem()
                  == VeldeniaModItems.FULIAN_GU_3.get()
               )
               && (
                  (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof MenuAccessor _mna
                        ? _mna.getSlots().get(4).getItem()
                        : ItemStack.EMPTY)
                     .getItem()
                  == VeldeniaModItems.FULIAN_GU_2.get()
               )
               && (
                  (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof MenuAccessor _mna
                        ? _mna.getSlots().get(5).getItem()
                        : ItemStack.EMPTY)
                     .getItem()
                  == Blocks.AIR.asItem()
               )
               && (
                  (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof MenuAccessor _mna
                        ? _mna.getSlots().get(6).getItem()
                        : ItemStack.EMPTY)
                     .getItem()
                  == VeldeniaModItems.CUNYUAN_GU.get()
               )
               && (
                  (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof MenuAccessor _mna
                        ? _mna.getSlots().get(7).getItem()
                        : ItemStack.EMPTY)
                     .getItem()
                  == VeldeniaModItems.HUPEI_GU.get()
               )
               && (
                  (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof MenuAccessor _mna
                        ? _mna.getSlots().get(8).getItem()
                        : ItemStack.EMPTY)
                     .getItem()
                  == Blocks.AIR.asItem()
               )
               && (
                  (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof MenuAccessor _mna
                        ? _mna.getSlots().get(9).getItem()
                        : ItemStack.EMPTY)
                     .getItem()
                  == VeldeniaModItems.FULIAN_GU.get()
               )) {
            // The check needs niantou strictly greater than 70; at exactly 70 it fails, and at 100
            // it leaves 30 after the deduction.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 70.0) {
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 70.0;
               // Slot 2 receives 41.0 and its previous value is lost; the other slot fields are
               // left alone.
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 = 41.0;
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
               // The message is only sent when running on the server side, which avoids a
               // duplicate from the client.
               if (entity instanceof Player _player && !_player.level().isClientSide()) {
                  _player.displayClientMessage(Component.literal("绑定完毕 杀招槽位2:留的青山"), false);
               }
            } else if (entity instanceof Player _player && !_player.level().isClientSide()) {
               _player.displayClientMessage(Component.literal("念头不足"), false);
            }
         }
      }
   }
}
