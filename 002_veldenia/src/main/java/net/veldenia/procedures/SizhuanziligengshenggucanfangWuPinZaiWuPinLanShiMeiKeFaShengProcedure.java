/*
 * Moves a stack between two states, tracked by a boolean flag in its custom data and by its damage
 * value, and then always passes it to YichufumoProcedure. A stack at damage 0 whose flag is false
 * or unset is armed: its damage becomes 50 and the flag is set. An armed stack at damage 1 or less
 * is swapped: the flag is cleared, that exact stack is taken from a player's inventory, and one
 * SIZHUANZILIGENGSHENGGUGUFANG is given in its place.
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

public class SizhuanziligengshenggucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity ends the call before anything changes, so YichufumoProcedure is skipped as
		// well.
		if (entity == null)
			return;
		// The test is "at most 1" rather than "equals 0", so an armed stack at damage 1 is swapped
		// too.
		if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97"))
				&& itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "\u63A8\u7B97";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean("\u63A8\u7B97", false);
				});
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANZILIGENGSHENGGUCANFANG.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANZILIGENGSHENGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer adds the item to the inventory, or drops it at the player when
				// no slot can take it.
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
		}
		if ((!(itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97"))
				&& (itemstack).getDamageValue() == 0) {
			(itemstack).setDamageValue(50);
			{
				String _tagName = "\u63A8\u7B97";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean("\u63A8\u7B97", true);
				});
			}
		}
		{
			YichufumoProcedure.execute(world, itemstack);
		}
	}
}
