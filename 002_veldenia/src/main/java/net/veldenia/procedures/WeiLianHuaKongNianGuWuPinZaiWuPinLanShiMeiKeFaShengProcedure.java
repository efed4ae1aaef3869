/*
 * Converts a WEI_LIAN_HUA_KONG_NIAN_GU stack into one KONG_NIAN_GU once it is armed, held in the
 * main hand and worked down to damage 1 or less. Conversion removes that exact stack and hands
 * over the new item. A stack whose flag reads false at damage 0 is armed with damage 100. Unlike
 * the JUN_ZHI_LI_GU version, this procedure checks no mob effect, so it also runs while the entity
 * has CHENMO.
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

public class WeiLianHuaKongNianGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      if (entity != null) {
         // A missing "lh" key reads as false, so only an armed stack can convert. The main-hand
         // test matches on item type alone.
         if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
            && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
            && itemstack.getDamageValue() <= 1) {
            {
               String _tagName = "lh";
               boolean _tagValue = false;
               // The flag is cleared before removal, so the arming check below sees false on this
               // same call.
               CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            if (entity instanceof Player _player) {
               ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_KONG_NIAN_GU.get());
               // Only this ticking stack matches, so no other copy of the item is taken.
               _player.getInventory()
                  .clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }

            // One KONG_NIAN_GU goes into the inventory, or is dropped at the player if the
            // inventory is full.
            if (entity instanceof Player _player) {
               ItemStack itemToGive = new ItemStack(VeldeniaModItems.KONG_NIAN_GU.get()).copy();
               itemToGive.setCount(1);
               ItemHandlerHelper.giveItemToPlayer(_player, itemToGive);
            }

            world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
            // The server-side check keeps the chat message from being sent twice.
            if (entity instanceof Player _player && !_player.level().isClientSide()) {
               _player.displayClientMessage(Component.literal("炼化成功"), false);
            }

            // Only a zhuanshu of exactly 5 earns the 0.5 liupai_zhidao bonus on conversion.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.liupai_zhidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao + 0.5;
                  _vars.markSyncDirty();
               }
            }
         }

         // Arming step: damage 100 and flag true mean the companion procedure must lower the
         // damage by at least 99 before conversion can happen.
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
