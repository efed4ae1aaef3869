/*
 * Cycles one stack between an unarmed and an armed state, held in the boolean custom-data flag
 * "推算" and the damage value. An unarmed stack at damage 0 gets damage 100 and the flag on. An
 * armed stack whose damage has reached 1 or less gets the flag off, loses one item from a player's
 * inventory, and that player receives one XINDEYUEDAOZHUNDASHIYICANWU. The stack is then passed to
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

public class XindeyuedaozhundashiWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null) return;
		// Damage 1 counts as well as 0, so the swap happens once damage drops to 1 or below.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			{ String _tagName = "推算"; boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue)); }
			// Only this ticking stack matches, so no other copy of the item is taken. A non-player
			// entity gets no swap, only the flag cleared.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.XINDEYUEDAOZHUNDASHI.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEYUEDAOZHUNDASHIYICANWU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{ String _tagName = "推算"; boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue)); }
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
