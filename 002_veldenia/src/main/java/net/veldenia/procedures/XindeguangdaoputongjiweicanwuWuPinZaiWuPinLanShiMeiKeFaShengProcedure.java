/*
 * Exchanges this stack for one XINDEGUANGDAOPUTONGJIYICANWU once its damage has run down, with the
 * "推算" custom-data flag telling a started countdown from an unstarted one. An unstarted stack at
 * damage 0 gets damage 100 and the flag set. A started stack at damage 1 or 0 has the flag
 * cleared, one of its items removed from the player, and the new item given. Each call past the
 * null check finishes by passing the stack to YichufumoProcedure.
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

public class XindeguangdaoputongjiweicanwuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstackItem = new ItemStack(VeldeniaModItems.XINDEGUANGDAOPUTONGJIWEICANWU.get());
				// Removal looks through the main inventory and the player's crafting grid,
				// matching this exact stack object, and takes one item from it.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstackItem.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEGUANGDAOPUTONGJIYICANWU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			// The swap branch cannot fire again until damage is at most 1, starting from this
			// value of 100.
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
