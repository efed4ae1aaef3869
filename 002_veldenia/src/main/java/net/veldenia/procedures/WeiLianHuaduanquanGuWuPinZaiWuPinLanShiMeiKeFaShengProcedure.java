/*
 * Runs a "lh" custom-data cycle on this item's stack. An unflagged stack at damage 0 is set to
 * damage 100 and flagged. A flagged main-hand stack at damage 1 or less is unflagged, taken from
 * the player's inventory and replaced by one DUANQUAN_GU item. Completion also shows a flash
 * particle and a chat message, and at zhuanshu 4 it adds 0.4 to liupai_lidao.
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

public class WeiLianHuaduanquanGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // All three conditions must hold; a flagged stack carried outside the main hand stays
        // flagged and waits.
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh")
                && (((((entity instanceof LivingEntity _livEnt42 ? _livEnt42.getMainHandItem() : ItemStack.EMPTY)
                        .getItem() == itemstack.getItem()))
                        && (itemstack.getDamageValue() <= 1)))) {
            {
                String _tagName = "lh";
                boolean _tagValue = false;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            if (entity instanceof Player _player) {
                // Only this ticking stack matches, so no other copy of the item is taken.
                ItemStack _stktoremove = itemstack;
                // clearOrCountMatchingItems removes at most one matching item and also searches
                // the player's crafting grid slots.
                _player.getInventory()
                        .clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1,
                                _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                // A fresh stack of one is handed over; if the inventory is full, giveItemToPlayer
                // drops it at the player instead.
                ItemStack _setstack = new ItemStack(VeldeniaModItems.DUANQUAN_GU.get()).copy();
                _setstack.setCount(1);
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                {
                    final VeldeniaModVariables.PlayerVariables _setval = entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _setval.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao
                            + 0.4;
                    _setval.markSyncDirty();
                }
            }
        }
        // An unflagged stack with damage above 0 is left alone, so the cycle is armed only when
        // the damage is exactly 0.
        if ((!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh")))
                && (itemstack.getDamageValue() == 0)) {
            itemstack.setDamageValue(100);
            {
                String _tagName = "lh";
                boolean _tagValue = true;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
        }
    }
}
