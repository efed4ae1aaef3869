/*
 * Runs a two-state cycle on the stack through a boolean "lh" in its custom data, paired with the
 * use procedure in this document that lowers this item's damage value. An unflagged stack at
 * damage 0 is reset to damage 100 and flagged. A flagged stack in the main hand whose damage has
 * fallen to 1 or less is unflagged and removed from a player's inventory. It is replaced by one
 * ANJIANGU_5 item, with a flash particle and a chat message. At zhuanshu 5, completion also adds
 * 0.5 to liupai_jiandao.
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

public class WeiLianHuaanjiangu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Starting from 100, that use procedure lowers the damage by 1 per use at zhuanshu 1 to 4,
        // so completion comes after 99 uses.
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh")
                && (((((entity instanceof LivingEntity _livEnt42 ? _livEnt42.getMainHandItem() : ItemStack.EMPTY)
                        .getItem() == itemstack.getItem()))
                        && (itemstack.getDamageValue() <= 1)))) {
            {
                // The flag is cleared before anything else, so this block cannot fire again for
                // the same stack on a later call, even when the entity is not a player and nothing
                // is removed.
                String _tagName = "lh";
                boolean _tagValue = false;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            if (entity instanceof Player _player) {
                ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUAANJIANGU_5.get());
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory()
                        .clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1,
                                _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                // giveItemToPlayer drops the new item at the player when the inventory has no
                // room.
                ItemStack _setstack = new ItemStack(VeldeniaModItems.ANJIANGU_5.get()).copy();
                _setstack.setCount(1);
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            // The message is sent only from the server side, so a client-side call does not show
            // it a second time.
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
                {
                    final VeldeniaModVariables.PlayerVariables _setval = entity
                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _setval.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao
                            + 0.5;
                    _setval.markSyncDirty();
                }
            }
        }
        // An unflagged stack with damage above 0 is left alone, so arming happens only once the
        // damage is exactly 0.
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
