/*
 * Turns a stack into one FEN_JIAN_GU_2 once its damage, used as a countdown, has fallen to 1 or
 * below while an item of the same kind is in the main hand. A custom-data flag "lh" marks a
 * running countdown. A stack with the flag unset and damage 0 is armed with damage 100 and the
 * flag set. Conversion clears the flag, removes the stack, gives the new item, flashes, messages
 * the player and may raise liupai_jiandao.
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

public class WeiLianHuafenJianGu2WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // getBoolean yields false for a missing key, so a stack without the tag never converts
        // here. Damage values of 0 and 1 both qualify.
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
            {
                // The flag is cleared before anything else, so the check above fails on later
                // calls for this stack.
                final String _tagName = "lh";
                final boolean _tagValue = false;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUAFEN_JIAN_GU_2.get());
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_JIAN_GU_2.get()).copy();
                _setstack.setCount(1);
                // giveItemToPlayer inserts the single new stack into the player's inventory and
                // drops it at the player if it does not fit.
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            // The message is sent only from the server side, and because the overlay argument is
            // false it goes to chat.
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("炼化成功"), false);
            // Only an entity at zhuanshu 4 gains 0.4 liupai_jiandao; at any other tier the
            // conversion still happens, but without the bonus.
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 0.4;
                    _vars.markSyncDirty();
                }
            }
        }
        // This arms the countdown. A stack whose lh is unset or false and whose damage is 0 gets
        // damage 100 and lh true, which the conversion check above requires.
        if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
            (itemstack).setDamageValue(100);
            {
                final String _tagName = "lh";
                final boolean _tagValue = true;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
        }
    }
}
