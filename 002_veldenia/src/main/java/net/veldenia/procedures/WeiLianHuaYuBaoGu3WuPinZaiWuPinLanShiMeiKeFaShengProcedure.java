/*
 * Runs a two-state cycle on the stack, driven by its damage value and the boolean "lh" in its
 * custom data. A stack with lh false and damage 0 is armed: its damage goes to 100 and lh to true.
 * An armed stack whose damage has been brought to 1 or less, while an item of its kind is in the
 * main hand, is consumed. lh is cleared, this exact stack is removed, and one YU_BAO_GU_3 is
 * given. A flash and a fixed chat message follow, and zhuanshu 3 adds 0.3 to liupai_nudao.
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

public class WeiLianHuaYuBaoGu3WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Only the item kinds are compared, so the held stack need not be this one, yet this stack
        // is the one removed below.
        if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
                && ((entity instanceof LivingEntity _entGetArmor4 ? _entGetArmor4.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
            {
                String number = "lh";
                boolean _setval = false;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(number, _setval));
            }
            if (entity instanceof Player _player) {
                final ItemStack itemstackCREATEtemp = itemstack;
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(predicatestack -> predicatestack == itemstack && itemstackCREATEtemp.getItem() == predicatestack.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                // giveItemToPlayer puts the stack into the inventory and drops it at the player
                // when it does not fit.
                ItemStack _stktoadd = new ItemStack((VeldeniaModItems.YU_BAO_GU_3.get())).copy();
                _stktoadd.setCount(1);
                ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            // With false, the message goes to chat. The side check limits it to the server-side
            // call.
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao + 0.3);
                    _vars.markSyncDirty();
                }
            }
        }
        // A missing lh reads as false, so a new stack at damage 0 is armed on its first call. This
        // runs after the block above and reads lh again.
        if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
            itemstack.setDamageValue(100);
            {
                String number = "lh";
                boolean _setval = true;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(number, _setval));
            }
        }
    }
}
