/*
 * Runs the same arming and finishing cycle as the SHE_XING_GU_5 procedure for a
 * WEI_LIAN_HUA_SHENG_JI_YE stack, but skips everything while the entity has the CHENMO effect. An
 * unflagged stack at damage 0 is set to 100 and given the "lh" flag. A flagged stack at damage 1
 * or less, with the same item in the main hand, loses the flag, is removed from the inventory and
 * replaced with one SHENG_JI_XIE, with a flash and a chat line on the server.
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

public class WeiLianHuaShengJiYeDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Under CHENMO neither step happens, so a fresh stack stays unarmed and a drained one
        // stays in the inventory until the effect is gone.
        if (!(entity instanceof LivingEntity livingEntity ? livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) {
            // The main-hand check compares item types, so any stack of this item in the main hand
            // lets this stack finish.
            if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity livingEntity_1 ? livingEntity_1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
                String key = "lh";
                boolean value = false;
                // Clearing the flag first keeps this stack from passing the finishing check again.
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(key, value));
                if (entity instanceof Player _plr) {
                    final ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHENG_JI_YE.get());
                    // Only this ticking stack matches, so no other copy of the item is taken.
                    _plr.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _plr.inventoryMenu.getCraftSlots());
                }
                if (entity instanceof Player _player1) {
                    ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get())).copy();
                    _setstack.setCount(1);
                    ItemHandlerHelper.giveItemToPlayer(_player1, _setstack);
                }
                world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
                if (entity instanceof Player _player && !_player.level().isClientSide())
                    _player.displayClientMessage(Component.literal("炼化成功"), false);
                // Here the reward goes only to zhuanshu 1 and is 0.1 of liupai_mudao.
                if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
                    {
                        VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.liupai_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao + 0.1;
                        _vars.markSyncDirty();
                    }
                }
            }
            // Arming gives the drain procedure its start value of 100 to count down from.
            if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
                itemstack.setDamageValue(100);
                String key = "lh";
                boolean value = true;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(key, value));
            }
        }
    }
}
