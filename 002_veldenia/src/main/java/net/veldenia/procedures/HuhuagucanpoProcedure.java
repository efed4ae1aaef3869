/*
 * Swaps the exact stack passed in for a HUHUAGUGUFANG once its 推算 flag is set and its damage is at
 * most 1. Otherwise it arms an undamaged, unflagged stack by setting damage 50 and the flag. The
 * two checks run in order on the same stack. A flagged stack at damage 0 is therefore first
 * swapped and flipped to false, then re-armed at once with damage 50 and the flag true.
 * YichufumoProcedure runs last for every non-null entity.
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

public class HuhuagucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", !itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")));
			if (entity instanceof Player player) {
				ItemStack stackToRemove = new ItemStack(VeldeniaModItems.HUHUAGUCANFANG.get());
				// The predicate matches by identity, so only this very stack loses an item, and
				// only if it is a HUHUAGUCANFANG. At most one item is taken, and the inventory's
				// craft slots are searched as well.
				player.getInventory().clearOrCountMatchingItems(
						p -> p == itemstack && stackToRemove.getItem() == p.getItem(),
						1,
						player.inventoryMenu.getCraftSlots()
				);
			}

			if (entity instanceof Player player) {
				ItemStack setStack = new ItemStack(VeldeniaModItems.HUHUAGUGUFANG.get()).copy();
				setStack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(player, setStack);
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", !itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
