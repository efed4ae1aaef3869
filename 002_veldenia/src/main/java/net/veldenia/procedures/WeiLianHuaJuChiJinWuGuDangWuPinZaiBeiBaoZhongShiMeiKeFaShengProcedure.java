/*
 * Runs the same two-state refining cycle on one stack, using the custom-data flag "lh" and the
 * damage value. An idle stack (lh false, damage 0) is armed to damage 100 with lh true. A marked
 * stack that is worn to damage 1 or below while its item type is in the main hand is swapped for
 * one JU_CHI_JIN_WU_GU, and a zhuanshu of 3 adds to liupai_jindao. Because the finish check comes
 * first, a stack finishing at exactly 0 is re-armed in the same call.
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

public class WeiLianHuaJuChiJinWuGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Refining finished: swap the unrefined item for the refined one
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && (itemstack.getDamageValue() <= 1))) {
            {
                final String _tagName = "lh";
                final boolean _tagValue = false;
                // Clearing lh stops the finish check from passing again on later calls.
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            if (entity instanceof Player _player) {
                // Only the item type of this stack is used by the predicate. At most one item is
                // removed, and the search includes the crafting grid.
                ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JU_CHI_JIN_WU_GU.get());
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _pc) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.JU_CHI_JIN_WU_GU.get()).copy();
                _setstack.setCount(1);
                // Any part that does not fit in the inventory is dropped near the player.
                ItemHandlerHelper.giveItemToPlayer(_pc, _setstack);
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            // The server-side guard means only the server call sends this fixed message.
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
            // Only an exact zhuanshu of 3.0 earns the 0.3 bonus.
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3.0)) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao + 0.3;
                    _vars.markSyncDirty();
                }
            }
        }
        // Start refining: fill the progress bar and mark the stack
        if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
            itemstack.setDamageValue(100);
            {
                final String _tagName = "lh";
                final boolean _tagValue = true;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
        }
    }
}
