/*
 * Turns a worn-down stack into its refined item and arms new stacks. The boolean "lh" in the
 * stack's custom data and the stack's damage value are the state it shares with the procedure that
 * lowers the damage. A stack at damage 0 that is not armed gets damage 100. An armed stack held in
 * the main hand at damage 1 or less is replaced by one QIU_GU_4 item.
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

public class WeiLianHuaQiuGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // All three tests must pass: "lh" is true, the main-hand item has the same type as this
        // stack, and damage is at most 1. So damage 1 converts, while damage 2 keeps waiting.
        if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true && ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
            {
                String _tagName = "lh";
                boolean _tagValue = false;
                // Clearing "lh" first stops this branch from firing again on the same stack until
                // the branch below re-arms it.
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = itemstack;
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                // A fresh one-item stack; giveItemToPlayer puts it in the inventory and drops
                // whatever does not fit.
                ItemStack _setstack = new ItemStack(VeldeniaModItems.QIU_GU_4.get()).copy();
                _setstack.setCount(1);
                net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("炼化成功"), false);
            // Only zhuanshu exactly 4 earns the 0.4 bonus; markSyncDirty flags the changed player
            // data for syncing.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_zhoudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhoudao + 0.4;
                    _vars.markSyncDirty();
                }
            }
        }
        // getBoolean reads a missing "lh" as false, so a new stack at damage 0 is armed here.
        // Damage 100 is the distance the damage-lowering procedure must wear down.
        if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
            itemstack.setDamageValue(100);
            {
                String _tagName = "lh";
                boolean _tagValue = true;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
        }
    }
}
