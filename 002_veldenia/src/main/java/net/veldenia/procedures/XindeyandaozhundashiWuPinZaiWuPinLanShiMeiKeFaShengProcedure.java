/*
 * Drives one stack through a cycle held in the "推算" custom data boolean and its damage value. With
 * the flag off and damage 0, the stack is set to damage 100 and flagged. With the flag on and
 * damage at most 1, the flag is cleared, and a player holder has this stack removed and gets one
 * XINDEYANDAOZHUNDASHIYICASNWU. Each call with a non-null entity ends in
 * YichufumoProcedure.execute.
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

public class XindeyandaozhundashiWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemStack) {
		if (entity == null)
			return;
		// deduction running and damage nearly gone: swap the item for its finished version
		if ((itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == true && itemStack.getDamageValue() <= 1) {
			{
				String index_key = "推算";
				boolean index_value = false;
				final String _key = index_key;
				final boolean _value = index_value;
				CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putBoolean(_key, _value));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.XINDEYANDAOZHUNDASHI.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemStack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEYANDAOZHUNDASHIYICASNWU.get()).copy();
				// Exactly one finished item is given per completed cycle, whatever the count of
				// the stack that was removed.
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// no deduction running: start one with full damage
		if ((itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == false && itemStack.getDamageValue() == 0) {
			// An absent "推算" key reads as false, so a fresh stack with no custom data starts the
			// cycle as soon as its damage is 0.
			itemStack.setDamageValue(100);
			{
				String index_key = "推算";
				boolean index_value = true;
				final String _key = index_key;
				final boolean _value = index_value;
				CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putBoolean(_key, _value));
			}
		}
		YichufumoProcedure.execute(world, itemStack);
	}
}
