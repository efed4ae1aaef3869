/*
 * Runs a two-state cycle on one item stack, using a boolean custom-data flag and the stack's
 * damage value. With the flag clear and damage at 0, the stack is flagged and its damage set to
 * 50. With the flag set and damage at 1 or less, the flag is cleared, this stack is taken from the
 * player and one YINGYANGGUGUFANG item is given in its place. YichufumoProcedure runs at the end
 * of every call, whichever branch fired.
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

public class YingyanggucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63A8\u7B97") == true) && itemstack.getDamageValue() <= 1) {
			{
				final String tagname = "\u63A8\u7B97";
				final boolean newvalue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagname, newvalue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.YINGYANGGUCANFANG.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.YINGYANGGUGUFANG.get())).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the item into the world when the inventory has no room,
				// so the replacement is never lost.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// getBoolean returns false when the key is absent, so a stack that was never flagged takes
		// this branch once its damage reads 0.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63A8\u7B97") == false) && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(50);
			{
				final String tagname = "\u63A8\u7B97";
				final boolean newvalue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagname, newvalue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
