/*
 * Runs the same two-state refinement cycle for another pair of items: an unflagged stack at damage
 * 0 is armed to damage 100 with "lh" set. An armed stack whose damage has fallen to 1 or less,
 * while the main hand holds the same item type, is exchanged for one JUN_TUAN_YI_HOU_GU. The
 * main-hand test compares item types, not stacks, so any stack of this item in hand lets the
 * ticking one finish. Completion runs before arming.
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

public class WeiLianHuaJunTuanYiHouGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // "lh" marks a stack that is being refined; once its damage is worn down it becomes the refined item
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
                && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
                .getItem() == itemstack.getItem())
                && (itemstack.getDamageValue() <= 1)) {
            // Clearing the flag first stops a later call from paying out for the same stack twice.
            String tagName = "lh";
            boolean tagValue = false;
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
            if (entity instanceof Player _player) {
                // Matching on WEI_LIAN_HUA_JUN_TUAN_YI_HOU_GU as well means the stack is removed
                // only when this procedure runs for that item, while the reward below is still
                // granted.
                ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JUN_TUAN_YI_HOU_GU.get());
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                // One reward item is handed over; giveItemToPlayer drops it beside the player when
                // the inventory is full.
                ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_TUAN_YI_HOU_GU.get()).copy();
                _setstack.setCount(1);
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
            // Level.addParticle draws only on the client, so this flash is invisible on a server
            // level.
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
            // The message is limited to the server side so it is not shown twice, and it goes to
            // chat because the flag is false.
            if (entity instanceof Player _player && !_player.level().isClientSide())
                _player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
            // The liupai_nudao bonus of 0.5 is paid only at zhuanshu exactly 5.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
                {
                    final double _newVal = 0.5;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao += _newVal;
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                }
            }
        }
        // Re-reading the tag lets a stack that was just completed at exactly damage 0 be re-armed
        // at once; a stack with no "lh" key counts as unflagged.
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) && (itemstack.getDamageValue() == 0)) {
            // Setting damage to 100 starts the countdown again for the use procedure to lower.
            itemstack.setDamageValue(100);
            String tagName = "lh";
            boolean tagValue = true;
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
        }
    }
}
