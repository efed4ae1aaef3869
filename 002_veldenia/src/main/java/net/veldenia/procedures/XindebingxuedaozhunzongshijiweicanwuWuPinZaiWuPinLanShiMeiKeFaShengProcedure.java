/*
 * Swaps this stack for one XINDEBINGXUEDAOZHUNZONGSHIJIYICANWU once a countdown stored on the
 * stack finishes. The countdown state is the "推算" boolean in custom data together with the damage
 * value. At damage 0 with the flag false, damage is set to 100 and the flag to true. With the flag
 * true and damage at most 1, the flag is cleared, one item of this stack is taken from the player
 * and the new item is handed over. Every call that gets past the null check ends in
 * YichufumoProcedure.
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

public class XindebingxuedaozhunzongshijiweicanwuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// With no entity nothing runs, not even the trailing YichufumoProcedure call.
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstackItem = new ItemStack(VeldeniaModItems.XINDEBINGXUEDAOZHUNZONGSHIJIWEICANWU.get());
				// The search covers the main inventory and the player's crafting grid. A
				// non-player entity keeps its stack and gets nothing, though its flag is still
				// cleared.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstackItem.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEBINGXUEDAOZHUNZONGSHIJIYICANWU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
