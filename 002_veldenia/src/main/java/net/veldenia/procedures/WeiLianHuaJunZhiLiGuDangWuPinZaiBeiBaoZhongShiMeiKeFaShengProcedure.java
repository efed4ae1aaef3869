/*
 * Checks a WEI_LIAN_HUA_JUN_ZHI_LI_GU stack on each call and swaps it for one JUN_ZHI_LI_GU once
 * its damage has been worked down. A stack is first armed by setting damage to 100 and the
 * custom-data flag "lh" to true. The companion procedure that spends zhenyuan then lowers that
 * damage. When the flag is true, the same item is in the main hand and damage is at most 1, the
 * flag is cleared, this exact stack loses one item, the new item is given and a chat message is
 * sent. Nothing runs while the entity has the CHENMO effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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

public class WeiLianHuaJunZhiLiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      if (entity != null) {
         if (!(entity instanceof LivingEntity && ((LivingEntity)entity).hasEffect(VeldeniaModMobEffects.CHENMO))) {
            // getBoolean reads a missing "lh" key as false, so an unarmed stack never converts.
            // The main-hand test compares item types only, so any stack of this item held in the
            // main hand satisfies it.
            if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
               && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
               && itemstack.getDamageValue() <= 1) {
               {
                  String _tagName = "lh";
                  boolean _tagValue = false;
                  // The flag is cleared before the stack is removed, so the arming check further
                  // down reads it as false on this same call.
                  CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
               }
               if (entity instanceof Player _player) {
                  ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JUN_ZHI_LI_GU.get());
                  // Only this ticking stack matches, so no other copy of the item is taken.
                  _player.getInventory()
                     .clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
               }

               if (entity instanceof Player _player) {
                  // giveItemToPlayer puts the single item into the inventory and drops it at the
                  // player when there is no room.
                  ItemStack itemToGive = new ItemStack(VeldeniaModItems.JUN_ZHI_LI_GU.get()).copy();
                  itemToGive.setCount(1);
                  ItemHandlerHelper.giveItemToPlayer(_player, itemToGive);
               }

               world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
               // Only the server side sends the message, so it is not shown twice; false sends it
               // to chat rather than the action bar.
               if (entity instanceof Player _player && !_player.level().isClientSide()) {
                  _player.displayClientMessage(Component.literal("炼化成功"), false);
               }

               // Only a zhuanshu of exactly 3 earns the 0.3 liupai_lidao bonus on conversion.
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3.0) {
                  {
                     VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                     _vars.liupai_lidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 0.3;
                     _vars.markSyncDirty();
                  }
               }
            }

            // Arming step: a stack whose flag reads false and whose damage is 0, such as a new
            // one, gets damage 100 and the flag true. From then on its damage must be lowered from
            // 100 to 1 or less before it can convert.
            if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
               itemstack.setDamageValue(100);
               {
                  String _tagName = "lh";
                  boolean _tagValue = true;
                  CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
               }
            }
         }
      }
   }
}
