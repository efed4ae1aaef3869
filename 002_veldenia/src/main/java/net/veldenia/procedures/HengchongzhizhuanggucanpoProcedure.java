/*
 * Cycles the stack through two states using a boolean custom-data tag and its damage value. With
 * the tag unset and damage 0, it sets damage to 50 and the tag to true. With the tag true and
 * damage at 1 or less, it clears the tag, removes this stack if it is the
 * HENGCHONGZHIZHUANGGUCANFANG item and gives one HENGCHONGZHIZHUANGGUGUFANG. YichufumoProcedure
 * runs on every call.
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

public class HengchongzhizhuanggucanpoProcedure {

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "\u63A8\u7B97";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HENGCHONGZHIZHUANGGUCANFANG.get());
				// The predicate matches by identity, so only this exact stack counts, at most one
				// item, and the craft grid is included.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HENGCHONGZHIZHUANGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Runs after the block above may have cleared the tag. A stack with damage 0 and the tag
		// true therefore passes both blocks in one call and ends back at damage 50 with the tag
		// true.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "\u63A8\u7B97";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
