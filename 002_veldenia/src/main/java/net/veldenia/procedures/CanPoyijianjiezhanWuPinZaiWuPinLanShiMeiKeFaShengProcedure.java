/*
 * Runs on each call while the stack is held and drives a countdown on the stack's damage value,
 * paired with a custom-data boolean flag. When the flag is set and damage is 1 or less, the flag
 * is cleared, this exact stack is taken from a player and one new item is given instead. When the
 * flag is clear at damage 0, damage is set to 50 and the flag is set. YichufumoProcedure runs on
 * the stack every time.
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

public class CanPoyijianjiezhanWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == true) && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", (false)));
			// Only this ticking stack matches, so no other copy of the item is taken.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && itemstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YIJIANJIEZHANGUJUAN.get()).copy();
				_setstack.setCount(1);
				if (entity instanceof Player _player)
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Because the flag is re-read, this check sees the clearing done above. A missing flag
		// counts as false, so a new stack with damage 0 begins counting here.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") == false) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", (true)));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
