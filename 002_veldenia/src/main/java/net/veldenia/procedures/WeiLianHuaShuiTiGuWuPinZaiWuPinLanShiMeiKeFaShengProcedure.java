/*
 * Drives a two-state refining cycle for one stack, using the boolean "lh" in the stack's custom
 * data together with its damage value. A stack with lh false and damage 0 starts refining: damage
 * is set to 100 and lh to true. When a refining stack held in the main hand has damage 1 or below,
 * a player gets one SHUI_TI_GU in exchange for that exact stack, plus a flash, a chat message and,
 * at zhuanshu 2, a liupai_shuidao bonus. Lowering the damage in between is left to callers, such
 * as the use procedure in this document that subtracts from it.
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

public class WeiLianHuaShuiTiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
                               ItemStack itemstack) {
        if (entity == null)
            return;
        // 炼化中且耐久耗尽时，替换为已炼化的蛊
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
                && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
            // The threshold is 1 rather than 0, so a use that leaves 1 damage already completes
            // refining.
            if (itemstack.getDamageValue() <= 1) {
                {
                    String _tagName = "lh";
                    boolean _tagValue = false;
                    // Clearing lh first means later calls skip this branch even if the stack is
                    // still around.
                    CustomData.update(DataComponents.CUSTOM_DATA, itemstack,
                            tag -> tag.putBoolean(_tagName, _tagValue));
                }
                if (entity instanceof Player _player) {
                    ItemStack _setstack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUI_TI_GU.get()));
                    // The predicate matches by reference, so only this exact stack is taken, at
                    // most one item. The crafting grid slots are searched as well.
                    _player.getInventory().clearOrCountMatchingItems(stack -> stack == itemstack && _setstack.getItem() == stack.getItem(), 1,
                            _player.inventoryMenu.getCraftSlots());
                }
                if (entity instanceof Player _player) {
                    ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_TI_GU.get()).copy();
                    _setstack.setCount(1);
                    // giveItemToPlayer drops the new item at the player if the inventory has no
                    // room.
                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                }
                world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
                // The message only goes out from the server side, so client-side calls show
                // nothing.
                if (entity instanceof Player _player1 && !_player1.level().isClientSide())
                    _player1.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
                if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2)) {
                    {
                        // Adds 0.2 for each completed refining, only when zhuanshu is exactly 2.
                        // For example, 1.0 becomes 1.2.
                        final double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao) + 0.2;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    }
                }
            }
        }
        // 未在炼化且耐久为满时，开始炼化
        if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))
                && itemstack.getDamageValue() == 0) {
            // A stack with no custom data reads lh as false, so a fresh undamaged stack starts
            // here. Because this check runs after the completion branch, a stack left with damage
            // 0 and lh cleared there meets it in the same call.
            itemstack.setDamageValue(100);
            {
                String _tagName = "lh";
                boolean _tagValue = true;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack,
                        tag -> tag.putBoolean(_tagName, _tagValue));
            }
        }

    }
}
