/*
 * Runs each tick for a stack in an inventory and converts it using a boolean "lh" flag in its
 * custom data and its damage value. A stack with no flag and damage 0 is armed with damage 100 and
 * the flag true. WeilianhuafeishazoushiguYouJiKongQiShiShiTiDeWeiZhiProcedure lowers that damage
 * on use. When an armed stack is held in the main hand with damage 1 or below, it is removed and
 * one FEISHAZOUSHIGU item is given instead.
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

public class WeilianhuafeishazoushiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // A missing "lh" key reads as false, so only a stack armed by the block at the end gets
        // through, and only while it is the main-hand item with damage at most 1.
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true)
                && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _t -> _t.putBoolean("lh", false));
            if (entity instanceof Player _player) {
                ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAFEISHAZOUSHIGU.get());
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _entity) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.FEISHAZOUSHIGU.get()).copy();
                _setstack.setCount(1);
                // The new item is inserted into the inventory, or dropped near the player when it
                // does not fit.
                ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            // The success message is sent only from the server side.
            if (entity instanceof Player _player
                    && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("炼化成功"), false);
            // Only zhuanshu 5 earns the liupai_tudao bonus of 0.5 on conversion; markSyncDirty
            // queues the changed attachment for syncing.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_tudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_tudao + 0.5;
                    _vars.markSyncDirty();
                }
            }
        }
        // Arming step. For example, a newly obtained stack with no flag and damage 0 becomes
        // damage 100 with the flag true, and needs at least 99 points of damage removed before the
        // conversion above fires.
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false)
                && (itemstack.getDamageValue() == 0)) {
            itemstack.setDamageValue(100);
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _t -> _t.putBoolean("lh", true));
        }
    }
}
