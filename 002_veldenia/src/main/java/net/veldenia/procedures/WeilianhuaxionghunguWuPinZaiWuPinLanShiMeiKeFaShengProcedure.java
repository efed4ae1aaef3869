/*
 * Runs a two-stage refinement on one stack, skipped for a null entity or a living entity under
 * CHENMO. An undamaged stack whose "lh" flag is not true is armed: its damage is set to 100 and
 * the flag to true. The held-item procedure for this item then lowers that damage. Once the flag
 * is true, the main-hand item has this type and damage is at most 1, the flag is cleared. A player
 * then loses this stack and receives one XIONGHUNGU, and at zhuanshu 3 gains liupai_hundao.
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

public class WeilianhuaxionghunguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      if (entity != null) {
         // A non-living entity passes this test but gets an empty main-hand stack below, so for it
         // only the arming step can run.
         if (!(entity instanceof LivingEntity _livEnt) || !_livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) {
            String tagName;
            boolean tagValue;
            // Refinement finished while held in the main hand: swap for the refined item
            if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
                  && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
                  && itemstack.getDamageValue() <= 1) {
               // getBoolean reads false when "lh" is absent, so a stack with no custom data counts
               // as unarmed. The main-hand test compares item types only, so any copy of this item
               // in the main hand satisfies it.
               tagName = "lh";
               tagValue = false;
               CustomData.update(DataComponents.CUSTOM_DATA, itemstack, (tag) -> {
                  tag.putBoolean("lh", false);
               });
               // Only this ticking stack matches, so no other copy of the item is taken.
               if (entity instanceof Player _player) {
                  ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAXIONGHUNGU.get());
                  // At most one item is removed, and the player's crafting grid slots are searched
                  // as well as the inventory.
                  _player.getInventory().clearOrCountMatchingItems((p) -> {
                     return p == itemstack && _stktoremove.getItem() == p.getItem();
                  }, 1, _player.inventoryMenu.getCraftSlots());
               }

               if (entity instanceof Player _player) {
                  ItemStack _setstack = (new ItemStack(VeldeniaModItems.XIONGHUNGU.get())).copy();
                  _setstack.setCount(1);
                  // giveItemToPlayer inserts the new stack and drops it at the player when the
                  // inventory has no room.
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }

               world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
               // The chat message is sent only on the server side, so it is not repeated from the
               // client.
               if (entity instanceof Player _player && !_player.level().isClientSide()) {
                  _player.displayClientMessage(Component.literal("炼化成功"), false);
               }

               // The 0.3 bonus needs zhuanshu to equal exactly 3.0; any other value, including
               // 3.5, gets nothing.
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3.0) {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.liupai_hundao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_hundao + 0.3;
                  _vars.markSyncDirty();
               }
            }

            // Start refinement on an unrefined, undamaged item
            if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
               // Both conditions are needed: a stack whose damage is still being counted down is
               // never reset to 100, and an armed stack is never armed again.
               itemstack.setDamageValue(100);
               tagName = "lh";
               tagValue = true;
               CustomData.update(DataComponents.CUSTOM_DATA, itemstack, (tag) -> {
                  tag.putBoolean("lh", true);
               });
            }
         }
      }
   }
}
