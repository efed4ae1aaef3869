/*
 * Runs a two-state cycle on an item stack, keyed by a boolean custom-data flag and the stack's
 * damage value. An idle stack at damage 0 gets damage 50 and the flag set. A flagged stack at
 * damage 1 or below has the flag cleared, is removed from a player's inventory, and another item
 * is given in its place.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ShiJunZhiLiGuCanGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity skips everything, including the trailing call.
		if (entity == null)
			return;
		// A finished deduction replaces the fragment with the complete recipe
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") && itemstack.getDamageValue() <= 1) {
			{
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.SHI_JUN_ZHI_LI_GU_CAN_GU_FANG.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new Object() {
					public ItemStack getItemStack() {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_JUN_ZHI_LI_GU_GU_FANG.get()).copy();
						_setstack.setCount(1);
						return _setstack;
					}
				}.getItemStack());
		}
		// Start a new deduction on an idle fragment
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") && itemstack.getDamageValue() == 0) {
			// Damage 50 pairs with the flag, and the first block fires only once damage is back at
			// 1 or below.
			itemstack.setDamageValue(50);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("\u63A8\u7B97", _setval));
			}
		}
		// Runs after both checks with the same stack whenever the entity is non-null.
		YichufumoProcedure.execute(world, itemstack);
	}
}
