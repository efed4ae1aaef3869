/*
 * Turns an armed item stack into a fresh BA_DAO_ZHAN_5_GU_GU_FANG once its damage is 1 or less,
 * and arms an unarmed stack with no damage by setting its damage to 50 and setting a flag. Both
 * checks read the same custom-data boolean under the escaped key. The conversion check runs before
 * the arming check. YichufumoProcedure is called on the stack at the end of every call, whichever
 * branch ran.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BaDaoZhan5GuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Example: with the flag true and damage 1 this block converts the stack, while the arming
		// test below needs damage exactly 0 and is skipped.
		if (((itemstack.getOrDefault(net.minecraft.core.component.DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getBoolean("\u63a8\u7b97"))) == true && ((itemstack.getDamageValue()) <= 1)) {
			{
				// The flag is cleared first, so a stack that enters with the flag set and damage 0
				// also meets the arming test below in the same call.
				boolean _tagValue = false;
				String _tagName = "\u63a8\u7b97";
				net.minecraft.world.item.component.CustomData.update(net.minecraft.core.component.DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_5_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// A stack with no custom-data component reads the flag as false, so a new stack with
		// damage 0 is armed here.
		if ((itemstack.getOrDefault(net.minecraft.core.component.DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY).copyTag().getBoolean("\u63a8\u7b97") != true) && ((itemstack.getDamageValue()) == 0)) {
			itemstack.setDamageValue(50);
			{
				boolean _tagValue = true;
				String _tagName = "\u63a8\u7b97";
				net.minecraft.world.item.component.CustomData.update(net.minecraft.core.component.DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
