/*
 * Runs a two-state cycle on an item stack, using a boolean custom-data flag "推算" and the stack's
 * damage value. A stack with the flag false and damage 0 is set to damage 50 and flagged. Once the
 * flag is set and damage is at most 1, the flag clears, one item is removed from this exact stack
 * in the player's inventory, and one GUTONGPIGUGUFANG is given instead. YichufumoProcedure then
 * runs on the stack on every call.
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

public class GutongpigucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("推算", false));
			// The identity test p == itemstack takes only from this stack, not from other stacks
			// of the same item.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.GUTONGPIGUCANFANG.get()).getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUTONGPIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
