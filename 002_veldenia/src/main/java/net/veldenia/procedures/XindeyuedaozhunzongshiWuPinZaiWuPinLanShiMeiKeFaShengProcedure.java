/*
 * Uses the boolean custom-data flag "推算" and the damage value as a two-state cycle on one stack.
 * When the flag is off and damage is 0, damage is set to 100 and the flag is turned on. When the
 * flag is on and damage is 1 or less, the flag is cleared, one of the stack is removed from a
 * player's inventory, and one XINDEYUEDAOZHUNZONGSHIJICANWU is given. YichufumoProcedure follows
 * on every call with a non-null entity.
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

public class XindeyuedaozhunzongshiWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null) return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			{ String _tagName = "推算"; boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue)); }
			// Only this ticking stack matches, so no other copy of the item is taken. A non-player
			// entity has the flag cleared but gets no swap.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.XINDEYUEDAOZHUNZONGSHI.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEYUEDAOZHUNZONGSHIJICANWU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			// 100 is the starting value that the armed check waits to see fall to 1 or below;
			// nothing in this method lowers it.
			itemstack.setDamageValue(100);
			{ String _tagName = "推算"; boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue)); }
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
