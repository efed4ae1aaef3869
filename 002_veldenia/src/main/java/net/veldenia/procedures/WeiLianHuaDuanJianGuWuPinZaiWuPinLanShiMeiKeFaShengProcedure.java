/*
 * Runs a two-stage cycle on an inventory stack, tracked by the boolean "lh" in its custom data and
 * by its damage value, with no status-effect check. A stack with lh false and damage 0 is set to
 * damage 100 and lh true. Once lh is true, the main-hand item type matches and damage is 1 or
 * less, lh is cleared, this exact stack is removed from a player's inventory and one DUAN_JIAN_GU
 * is given. A flash particle and a chat message follow.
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

public class WeiLianHuaDuanJianGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // A missing lh key reads as false, so a fresh stack skips this block and goes to the
        // set-up below.
        if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == true) {
            if (((entity instanceof LivingEntity _livEnt17 ? _livEnt17.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true && itemstack.getDamageValue() <= 1) {
                {
                    final String _tagName = "lh";
                    final boolean _tagValue = false;
                    CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
                }
                if (entity instanceof Player _player) {
                    // Here the predicate's item check compares the stack with itself, so identity
                    // alone decides the match.
                    ItemStack _stktoremove = itemstack;
                    // Only this ticking stack matches, so no other copy of the item is taken.
                    _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
                }
                if (entity instanceof Player _player) {
                    ItemStack _setstack = new ItemStack(VeldeniaModItems.DUAN_JIAN_GU.get()).copy();
                    _setstack.setCount(1);
                    // giveItemToPlayer inserts into the inventory and drops the item if there is
                    // no room.
                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                }
                world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
                // The message is sent only server-side, into chat rather than the action bar.
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
                // Only zhuanshu exactly 4 gains the 0.4 on liupai_jiandao.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 0.4;
                        _vars.markSyncDirty();
                    }
                }
            }
        }
        // lh is re-read after the block above, so a value it just cleared is seen here in the same
        // call.
        if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == false) {
            if (itemstack.getDamageValue() == 0) {
                // From 100, damage must drop by at least 99 before the first block's <= 1 check
                // passes.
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
