/*
 * Finishes or starts a refining cycle on the stack, using its "lh" custom-data flag and its damage
 * value. When the flag is set, the same Item is in the main hand and damage is at most 1, the
 * procedure clears the flag and removes that exact stack once. It then gives the player one
 * QUWUCUNQING_GU, followed by a flash and a message. When the flag is unset and damage is 0,
 * damage becomes 100 and the flag is set. A stack with no custom data also starts this way, since
 * getBoolean reads a missing key as false.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WeiLianHuaquwucunqingGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
         ItemStack itemstack) {
      if (entity == null)
         return;
      // "lh" marks refining in progress; the damage value counts down to completion
      if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
            .copyTag().getBoolean("lh") == true
            && (((entity instanceof LivingEntity _livEnt25 ? _livEnt25.getMainHandItem() : ItemStack.EMPTY)
                  .getItem() == itemstack.getItem())
                  && itemstack.getDamageValue() <= 1)) {
         {
            // The flag is cleared before the second check runs. If the stack is still present with
            // damage 0, that check re-arms it at 100 in the same call; a stack at damage 1 is left
            // as it is.
            final String _tagName = "lh";
            final boolean _tagValue = false;
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
         }
         {
            final ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUAQUWUCUNQING_GU.get()));
            // The predicate matches only this exact stack object, and only while its item is
            // WEI_LIAN_HUAQUWUCUNQING_GU. At most one item is removed, and the crafting grid is
            // searched too.
            if (entity instanceof Player _player)
               _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1,
                     _player.inventoryMenu.getCraftSlots());
         }
         {
            final ItemStack _setstack = new ItemStack((VeldeniaModItems.QUWUCUNQING_GU.get())).copy();
            _setstack.setCount(1);
            if (entity instanceof Player _player) {
               ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
         }
         world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
         // The message is sent only on the server side, so a client-side call shows nothing.
         if (entity instanceof Player _player && !_player.level().isClientSide())
            _player.displayClientMessage(Component.literal("炼化成功"), false);
         // Only zhuanshu 5 adds 1 to liupai_liandao; other values finish the cycle with no
         // variable change.
         if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
            {
               VeldeniaModVariables.PlayerVariables _vars = entity
                     .getData(VeldeniaModVariables.PLAYER_VARIABLES);
               _vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao
                     + 1;
               _vars.markSyncDirty();
            }
         }
      }
      if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
            .copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
         itemstack.setDamageValue(100);
         {
            final String _tagName = "lh";
            final boolean _tagValue = true;
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
         }
      }
   }
}
