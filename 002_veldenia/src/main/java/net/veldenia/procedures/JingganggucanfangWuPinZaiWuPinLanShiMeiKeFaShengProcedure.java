/*
 * Swaps or primes a stack based on a boolean custom-data flag and its damage. With the flag set
 * and damage at most 1, the flag is cleared, the stack is removed from a player's inventory and
 * the player is given a JINGGANGGUGUFANG. With the flag clear and damage 0, damage is set to 50
 * and the flag is set. YichufumoProcedure then runs on every call.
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

public class JingganggucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") && itemstack.getDamageValue() <= 1)) {
			{
				final String _tagName = "\u63A8\u7B97";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _nbtTag -> _nbtTag.putBoolean(_tagName, _tagValue));
			}
			// The match is by identity (p == itemstack), so only this exact stack loses one item,
			// and the crafting grid is searched too.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.JINGGANGGUCANFANG.get()).getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.JINGGANGGUGUFANG.get()).copy());
		}
		// The first branch clears the flag, so a stack at damage 0 also passes this test in the
		// same call.
		if ((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97") && itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			{
				final String _tagName = "\u63A8\u7B97";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _nbtTag -> _nbtTag.putBoolean(_tagName, _tagValue));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
