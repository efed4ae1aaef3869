/*
 * When the stack's boolean custom-data flag is set and its damage is 1 or below, this clears the
 * flag, removes that exact stack from the player's inventory and gives one GUI_HEN_GU_GU_FANG
 * item. Otherwise, when the flag is unset and damage is 0, it sets damage to 50 and sets the flag.
 * YichufumoProcedure then runs on the stack in every case once the entity is non-null.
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

public class GuiHenGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The damage test is "<= 1", not "== 0", so a stack that reaches 1 or 0 while flagged
		// passes this branch.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) && itemstack.getDamageValue() <= 1) {
			{
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", _setval));
			}
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && itemstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUI_HEN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// This reads the flag again after the branch above may have cleared it, so both branches
		// can run in one call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", _setval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
