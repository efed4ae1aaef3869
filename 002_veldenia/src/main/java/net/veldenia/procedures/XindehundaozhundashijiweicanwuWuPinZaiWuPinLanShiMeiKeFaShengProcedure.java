/*
 * Keeps a countdown state on one item stack, using the boolean "推算" in its custom data. An
 * unflagged stack at damage 0 is set to damage 100 and flagged. A flagged stack whose damage has
 * reached 1 or 0 is unflagged, and a player holder has it taken away and replaced by a new item.
 * Every call past the null check then hands the stack to YichufumoProcedure.
 */
package net.veldenia.procedures;

import java.util.function.Predicate;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class XindehundaozhundashijiweicanwuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && (itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				// _setstack is never placed anywhere; only its item type is used, in the match
				// test.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEHUNDAOZHUNDASHIJIWEICANWU.get());
				Inventory _inv = _player.getInventory();
				Predicate<ItemStack> _pred = p -> p == itemstack && _setstack.getItem() == p.getItem();
				// Only this ticking stack matches, so no other copy of the item is taken.
				// A non-player entity loses only the flag.
				_inv.clearOrCountMatchingItems(_pred, 1, _player.inventoryMenu.getCraftSlots());
			}
			// If the inventory is full, giveItemToPlayer drops the new item at the player.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.XINDEHUNDAOZHUNDASHIJIYICANWU.get()).copy());
		}
		// The first branch clears the flag before this check, so a flagged stack at damage 0
		// re-arms here in the same call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
		// This call is reached whichever branch ran, or if none did.
		YichufumoProcedure.execute(world, itemstack);
	}
}
