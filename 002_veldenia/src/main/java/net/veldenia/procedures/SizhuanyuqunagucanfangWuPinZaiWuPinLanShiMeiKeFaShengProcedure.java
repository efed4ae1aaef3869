/*
 * Swaps an armed stack for a different item once its damage runs down, and arms an unarmed stack
 * by setting its damage to 50. The custom-data boolean "推算" records whether the stack is armed.
 * When the armed stack's damage is 1 or less, the flag is cleared, the stack is taken from the
 * player and one SIZHUANQYUQUANGUGUFNAG item is given in its place. YichufumoProcedure is then
 * called with the same world and stack.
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

public class SizhuanyuqunagucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// With no entity there is no inventory to swap into, so the flag and damage stay as they
		// are and YichufumoProcedure is skipped.
		if (entity == null)
			return;
		// A stack with no custom-data component reads the flag as false, so a fresh stack never
		// takes this branch.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			if (entity instanceof Player _player) {
				// The limit of 1 removes at most one item, and the crafting grid slots are
				// searched as well.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUQUNAGUCANFANG.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANQYUQUANGUGUFNAG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts into the inventory and drops whatever does not fit into
				// the world.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Because the swap branch clears the flag first, a stack at damage exactly 0 is re-armed
		// to 50 on the same call, while one at damage 1 is not.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
