/*
 * Runs a two-step cycle on an item stack, using a boolean custom-data flag 推算 and the stack's
 * damage value. A stack with the flag clear and damage 0 is set to damage 50 and flagged. A
 * flagged stack whose damage has dropped to 1 or below is unflagged, one of it is taken from the
 * player's inventory, and one FU_ZHE_GU_5_GU_FANG is given in its place. YichufumoProcedure then
 * runs with the same world and stack on every call that passes the null check.
 */
package net.veldenia.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class FuZheGu5GuFang3Procedure {

  public static void execute(LevelAccessor world, Entity entity, ItemStack itemStack) {
    // A null entity returns before anything else happens, including the final YichufumoProcedure
    // call.
    if (entity == null) return;
    // 推算标签为 true 且损耗值不超过 1 时，移除该物品并给予 FU_ZHE_GU_5_GU_FANG
    if (((itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算"))
        && (itemStack.getDamageValue()) <= 1) {
      { // 设置推算标签为 false
        String _tag = "推算";
        boolean _value = false;
        CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putBoolean(_tag, _value));
      }
      // 从玩家背包移除一个同类物品
      if (entity instanceof Player _player) {
        ItemStack _setstackD = itemStack;
        // Only this ticking stack matches, so no other copy of the item is taken.
        _player.getInventory().clearOrCountMatchingItems(p -> p == itemStack && _setstackD.getItem() == p.getItem(),
                1,
                _player.inventoryMenu.getCraftSlots());
      }
      // 向玩家给予一个 FU_ZHE_GU_5_GU_FANG
      if (entity instanceof Player _player) {
        ItemStack _setstack = new ItemStack((net.veldenia.init.VeldeniaModItems.FU_ZHE_GU_5_GU_FANG.get())).copy();
        _setstack.setCount(1);
        // giveItemToPlayer puts the new stack into the inventory and drops what does not fit at
        // the player, so a full inventory does not lose the reward.
        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
      }
    }
    // 推算标签为 false 且损耗值为 0 时，将损耗值设为 50 并开始推算
    if (!((itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) && itemStack.getDamageValue() == 0) {
      // Example: a fresh stack with damage 0 and no flag becomes damage 50 and flagged. The first
      // branch then waits until the damage value reads 1 or 0.
      itemStack.setDamageValue(50);
      // 设置推算标签为 true
      {
        String _tag = "推算";
        boolean _value = true;
        CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putBoolean(_tag, _value));
      }
    }
    {
      YichufumoProcedure.execute(world,itemStack);    }
  }
}
