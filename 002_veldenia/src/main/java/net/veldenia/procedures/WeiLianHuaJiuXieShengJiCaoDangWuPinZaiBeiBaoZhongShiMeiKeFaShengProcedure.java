/*
 * Runs a two-state refining cycle on one stack, driven by the boolean custom-data flag "lh" and
 * the stack's damage value. A stack with lh false and damage 0 is armed: its damage is set to 100
 * and lh to true. Once damage has worn down to 1 or below while lh is true and the same item type
 * is in the main hand, the stack is removed, one JIU_XIE_SHENG_JI_CAO is given and a zhuanshu of 2
 * adds to liupai_mudao. The finish check runs before the start check, so a stack that finishes at
 * exactly damage 0 also passes the start check in the same call.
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

public class WeiLianHuaJiuXieShengJiCaoDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Refining finished: swap the unrefined item for the refined one
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && (itemstack.getDamageValue() <= 1))) {
            {
                final String _tagName = "lh";
                final boolean _tagValue = false;
                // Clearing lh makes the finish check fail on later calls. CustomData.update edits
                // a copy of the tag and stores it back on the stack.
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            if (entity instanceof Player _player) {
                // This stack only supplies the item type for the predicate. At most one item is
                // removed, and the search covers the inventory and the crafting grid.
                ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIU_XIE_SHENG_JI_CAO.get());
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _pc) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get()).copy();
                _setstack.setCount(1);
                // giveItemToPlayer inserts into the inventory and drops near the player whatever
                // does not fit.
                ItemHandlerHelper.giveItemToPlayer(_pc, _setstack);
            }
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
            // Only an exact zhuanshu of 2.0 earns the bonus, so five finishes at that rank add
            // about 1.0.
            if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2.0)) {
                {
                    VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                    _vars.liupai_mudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_mudao + 0.2;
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
