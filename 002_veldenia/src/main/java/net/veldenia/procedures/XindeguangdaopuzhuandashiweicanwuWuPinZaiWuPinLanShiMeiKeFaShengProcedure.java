/*
 * Turns this stack into one XINDEGUANGDAOZHUNDASHIJIYICANWU after a countdown carried by its
 * damage value and the "推算" boolean in custom data. At damage 0 with the flag false, the countdown
 * starts: damage is set to 100 and the flag to true. With the flag true and damage 1 or less, the
 * flag is cleared, one item of this stack leaves the player's inventory and the new item is given.
 * Finally the stack goes to YichufumoProcedure on each call with a non-null entity.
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

public class XindeguangdaopuzhuandashiweicanwuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// For an entity that is not a Player, this branch only clears the flag; nothing is removed
		// or given.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstackItem = new ItemStack(VeldeniaModItems.XINDEGUANGDAOPUZHUANDASHIWEICANWU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstackItem.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// The item given here is XINDEGUANGDAOZHUNDASHIJIYICANWU, whose name differs in
				// pattern from the removed XINDEGUANGDAOPUZHUANDASHIWEICANWU.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEGUANGDAOZHUNDASHIJIYICANWU.get()).copy();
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
