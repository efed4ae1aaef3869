/*
 * Drives the refining cycle for another item through the boolean custom-data tag "lh". A stack at
 * damage 0 without lh is set to damage 100 with lh true. Once lh is true, the same Item is in the
 * main hand and damage is 1 or less, lh is cleared, this stack is removed and one DING_GU_4 is
 * given. Finishing also shows a flash, sends a message from the server side, and adds 0.4
 * liupai_liandao when zhuanshu is exactly 4.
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

public class WeiLianDingGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null) {
            return;
        }
        // A missing lh reads as false, so only a stack already started by the block below can
        // finish here.
        if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
                && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true
                        && itemstack.getDamageValue() <= 1)) {
            {
                final String _tagName = "lh";
                final boolean _newVar = (false);
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _newVar));
            }
            if (entity instanceof Player _player) {
                // At most 1 item is taken, and the crafting grid slots are searched as well.
                ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_DING_GU_4.get()));
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1,
                        _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = (new ItemStack((VeldeniaModItems.DING_GU_4.get())).copy());
                _setstack.setCount(1);
                // If the inventory is full, giveItemToPlayer drops the new stack at the player.
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("炼化成功"), false);
            // The 0.4 bonus is paid only when zhuanshu is exactly 4.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 0.4;
                    _vars.markSyncDirty();
                }
            }
        }
        // This is checked after the finishing block, so a stack that finished at exactly damage 0
        // is restarted at 100 in the same call.
        if ((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true)
                && itemstack.getDamageValue() == 0)) {
            itemstack.setDamageValue(100);
            {
                final String _tagName = "lh";
                final boolean _newVar = (true);
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _newVar));
            }
        }
    }

}
