/*
 * Moves zhenyuan between the player variables and the stack's custom-data value 储存, unless the
 * entity has the CHENMO effect. Sneaking adds all of zhenyuan to 储存, scaled by a factor built from
 * jieduan and zhuanshu, and empties zhenyuan. Otherwise, if 储存 covers the gap up to
 * zuida_zhenyuan, that amount is taken from it and zhenyuan is filled to the maximum. Both paths
 * mark the variables for sync and show the new stored amount.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class QingfengchengyuanguYouJiKongQiShiShiTiDeWeiZhiProcedure {
   public static void execute(Entity entity, ItemStack itemstack) {
      if (entity == null) {
         return;
      } else {
         // A non-living entity passes this check too, since only a LivingEntity can have the
         // effect.
         if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
            if (entity.isShiftKeyDown()) {
               {
                  String _tagName = "储存";
                  // Factor f = 2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96. Example: jieduan 1
                  // and zhuanshu 1 give 32 · 1 · 3 / 96 = 1, so zhenyuan 200 adds 200 · 1 / 100 =
                  // 2 to 储存. With zhuanshu 0 the factor is 0 and nothing is added, though zhenyuan
                  // is still cleared below.
                  double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
                     .copyTag()
                     .getDouble("储存")
                     + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                        * (
                           Math.pow(
                              2.0,
                              entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                                 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0
                           )
                              * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                              * 3.0
                              / 96.0
                        )
                        / 100.0;
                  CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
               }
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = 0.0;
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
               if (entity instanceof Player _player && !_player.level().isClientSide()) {
                  // The message reads 储存 again after the update, so it shows the new total, and it
                  // is sent only on the server.
                  _player.displayClientMessage(
                     Component.literal(
                        "存储真元:"
                           + itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("储存")
                     ),
                     false
                  );
               }
            } else if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("储存") * 100.0
               >= (
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan
                        - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                  )
                  * (
                     Math.pow(
                        2.0,
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                           + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0
                     )
                        * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                        * 3.0
                        / 96.0
                  )) {
               {
                  // The test above compares 储存 · 100 with the gap times the factor, matching this
                  // subtraction, which divides by 100. Example with factor 1: zuida_zhenyuan 500,
                  // zhenyuan 100 and 储存 5 give 500 ≥ 400, so 储存 becomes 5 − 4 = 1 and zhenyuan
                  // becomes 500; with 储存 3 the test fails and nothing changes.
                  String _tagName = "储存";
                  double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
                     .copyTag()
                     .getDouble("储存")
                     - (
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan
                           - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                     )
                        * (
                           Math.pow(
                              2.0,
                              entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                                 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0
                           )
                              * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                              * 3.0
                              / 96.0
                        )
                        / 100.0;
                  CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
               }

               // zhenyuan is raised only after the debit, because the debit reads its old value to
               // size the gap. With factor 0 the test holds for any non-negative 储存, and the
               // refill then takes nothing from it.
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan;
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
               if (entity instanceof Player _player && !_player.level().isClientSide()) {
                  _player.displayClientMessage(
                     Component.literal(
                        "存储真元:"
                           + itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("储存")
                     ),
                     false
                  );
               }
            }
         }
      }
   }
}
