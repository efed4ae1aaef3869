/*
 * Switches a stack between two states marked by the "推算" custom-data flag and its damage value,
 * then always passes it to YichufumoProcedure. An unflagged stack at damage 0 is set to 50 and
 * flagged. A flagged stack at damage 1 or less is unflagged and swapped for one GANJINGUGUFANG.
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

public class GanjingucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean(("推算")) == true && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(("推算"), (false)));
			// The predicate matches only this exact stack object, and only if it is a
			// GANJINGUCANFANG, so other stacks of that item are left alone.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.GANJINGUCANFANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GANJINGUGUFANG.get());
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The block above clears the flag, so a flagged stack at damage 0 also passes here in the
		// same call and is set back to 50 and flagged.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean(("推算")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(("推算"), (true)));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
