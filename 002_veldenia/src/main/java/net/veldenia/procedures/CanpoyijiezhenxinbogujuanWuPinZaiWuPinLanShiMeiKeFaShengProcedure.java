/*
 * Runs the same two-phase cycle as its sibling procedures, this time for the
 * CANPOYIJIEZHENXINBOGUJUAN item. A stack with the flag unset at damage 0 is set to damage 50 and
 * flagged. A flagged stack at damage 1 or less is cleared and removed from the player's inventory,
 * and one YIJIEZHENXINBO is given instead. YichufumoProcedure then runs on the stack.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class CanpoyijiezhenxinbogujuanWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Both conditions must hold: a stack that is flagged but still at damage 2 or more is left
        // untouched.
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) && (itemstack.getDamageValue() <= 1)) {
            {
                String _tagName = "\u63A8\u7B97";
                boolean _tagValue = false;
                // The flag is cleared before the swap, so the check below sees the stack as
                // unflagged again.
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            if (entity instanceof Player _player) {
                ItemStack _stktoremove = new ItemStack(VeldeniaModItems.CANPOYIJIEZHENXINBOGUJUAN.get());
                // Removes one item from the inventory stack that is ticking, not from any other
                // stack of the same type.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.YIJIEZHENXINBO.get()).copy();
                _setstack.setCount(1);
                // giveItemToPlayer inserts the reward and drops it at the player's position if the
                // inventory is full.
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
        }
        if ((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) && (itemstack.getDamageValue() == 0)) {
            // Damage 50 with the flag set arms the stack. The flag test stops an armed stack from
            // being reset to 50 again on later calls.
            itemstack.setDamageValue(50);
            {
                String _tagName = "\u63A8\u7B97";
                boolean _tagValue = true;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
        }
        YichufumoProcedure.execute(world, itemstack);
    }
}
