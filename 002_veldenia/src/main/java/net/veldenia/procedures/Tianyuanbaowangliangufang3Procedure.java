/*
 * Runs a two-state cycle on an item stack, keyed by its boolean custom-data flag 推算. An unflagged
 * stack at damage 0 is flagged and set to damage 50. A flagged stack whose damage has fallen to 1
 * or less is unflagged, removed from the player's inventory if it is the
 * TIANYUANBAOWANGLIANCANFANG item, and answered with a new TIANYUANBAOWANGLIANGUFANG.
 * YichufumoProcedure runs at the end of every call with a non-null entity.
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

public class Tianyuanbaowangliangufang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && (itemstack.getDamageValue()) <= 1) {
			{
				final String _tagName = "推算";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.TIANYUANBAOWANGLIANCANFANG.get());
				_setstack.setCount(1);
				// The predicate matches only this exact stack object, and only when it is the
				// TIANYUANBAOWANGLIANCANFANG item, so other stacks of that item are left alone and
				// at most one item is removed.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.TIANYUANBAOWANGLIANGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The first branch has just cleared the flag, so a stack that finished at damage 0 also
		// passes this check in the same call and starts over at 50.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				final String _tagName = "推算";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
