/*
 * Advances a two-stage state on an item stack, kept as a boolean custom-data tag plus the damage
 * value. A stack at damage 0 without the flag is set to damage 50 with the flag on. A flagged
 * stack at damage 1 or less has its flag cleared, is removed from a player's inventory when it is
 * XUEBAOGUCANFANG, and the player receives one XUEBAOGUGUFANG. YichufumoProcedure runs last on
 * every call with a non-null entity.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class XuebaogucanpoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing custom-data component reads as false, so a stack without one can only reach
		// the second branch.
		if ((((itemstack.get(DataComponents.CUSTOM_DATA) != null) ? itemstack.get(DataComponents.CUSTOM_DATA).copyTag().getBoolean("推算") : false) == true) && itemstack.getDamageValue() <= 1) {
			if (true) {
				CompoundTag _tagToSet = new CompoundTag();
				String _tagName = "\u63A8\u7B97";
				_tagToSet.putBoolean(_tagName, false);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.merge(_tagToSet));
			}
			// The removal matches this exact stack instance, at most once, and its returned count
			// is ignored. The reward below goes to any player either way.
			if (entity instanceof Player entP && entP.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.XUEBAOGUCANFANG.get()).getItem() == p.getItem(), 1, entP.inventoryMenu.getCraftSlots()) != 0)
				;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEBAOGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The flag is read again here, after the first branch may have rewritten it, instead of
		// reusing the earlier value.
		if (!((itemstack.get(DataComponents.CUSTOM_DATA) != null) ? itemstack.get(DataComponents.CUSTOM_DATA).copyTag().getBoolean("推算") : false)
				&& itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			if (true) {
				CompoundTag _tagToSet = new CompoundTag();
				String _tagName = "\u63A8\u7B97";
				_tagToSet.putBoolean(_tagName, true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.merge(_tagToSet));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
