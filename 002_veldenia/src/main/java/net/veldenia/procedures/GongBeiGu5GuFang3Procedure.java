/*
 * Runs a two-state cycle on an item stack, using the "推算" custom-data boolean and the stack's
 * damage value. A stack at damage 0 with the flag off is set to damage 50 and flagged. A flagged
 * stack at damage 0 or 1 is unflagged and traded to a player for one GONG_BEI_GU_5_GU_FANG.
 * YichufumoProcedure then runs on the stack on every call.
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

public class GongBeiGu5GuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Missing custom data reads as an empty tag, so an untagged stack counts as flag off and
		// skips this branch.
		if ((((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) == true && (itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			// The predicate compares by identity, so only this exact stack instance is taken. It
			// takes at most one item, only when that item is a GONG_BEI_GU_5_CAN_GU_FANG, and
			// crafting slots are searched too.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.GONG_BEI_GU_5_CAN_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new Object() {
					// Sets the count and returns the same stack, so the result can be built inline
					// as an argument.
					public ItemStack setCount(ItemStack stack, int count) {
						stack.setCount(count);
						return stack;
					}
				}.setCount(new ItemStack(VeldeniaModItems.GONG_BEI_GU_5_GU_FANG.get()).copy(), 1));
		}
		// The flag is read again here, after any write above. Example: a fresh stack at damage 0
		// with no flag leaves with damage 50 and the flag set.
		if ((((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算")) == false && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
