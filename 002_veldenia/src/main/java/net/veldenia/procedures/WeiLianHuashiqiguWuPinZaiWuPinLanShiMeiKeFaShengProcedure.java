/*
 * Finishes or starts a refining cycle on the stack through its "lh" custom-data flag and damage
 * value, and skips everything while the entity has the CHENMO effect. A flagged stack whose Item
 * is also in the main hand and whose damage is at most 1 is unflagged, removed once from the
 * player's inventory and replaced by one S_HIQIGU. A flash and a fixed message follow, and at
 * zhuanshu 4 liupai_qidao grows by 0.8. An unflagged stack at damage 0 is set to 100 and flagged.
 * A missing "lh" key reads as false, so new stacks start this way.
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

public class WeiLianHuashiqiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
         ItemStack itemstack) {
      // A null entity ends the call before the effect check and the getData call.
      if (entity == null)
         return;
      // This guard wraps both blocks, so CHENMO also keeps a fresh stack from being set to 100 and
      // flagged, not just from being completed.
      if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))) {
         // "lh" marks refining in progress; the damage value counts down to completion
         if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
               .copyTag().getBoolean("lh") == true
               && (((entity instanceof LivingEntity _livEnt6 ? _livEnt6.getMainHandItem() : ItemStack.EMPTY)
                     .getItem() == itemstack.getItem())
                     && itemstack.getDamageValue() <= 1)) {
            {
               // Because the flag is cleared first, the re-arm check below can fire in the same
               // call if the stack still has damage 0.
               final String _tagName = "lh";
               final boolean _tagValue = false;
               CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            {
               final ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUASHIQIGU.get()));
               // Only the identical stack object is matched, and only while its item is
               // WEI_LIAN_HUASHIQIGU. At most one item is removed, with the crafting slots
               // searched as well.
               if (entity instanceof Player _player)
                  _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1,
                        _player.inventoryMenu.getCraftSlots());
            }
            {
               final ItemStack _setstack = new ItemStack((VeldeniaModItems.S_HIQIGU.get())).copy();
               _setstack.setCount(1);
               if (entity instanceof Player _player) {
                  // giveItemToPlayer drops the stack at the player when the inventory has no room
                  // for it.
                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
               }
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            if (entity instanceof Player _player && !_player.level().isClientSide())
               _player.displayClientMessage(Component.literal("炼化成功"), false);
            // Adding 0.8 requires liupai_qidao to be a floating-point field; other zhuanshu values
            // leave it unchanged.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity
                        .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.liupai_qidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_qidao
                        + 0.8;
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
}
