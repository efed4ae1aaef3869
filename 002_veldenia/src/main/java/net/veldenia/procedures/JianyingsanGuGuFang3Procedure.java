/*
 * Runs one stage of a two-step item cycle. The stage depends on a boolean custom-data flag stored
 * under the escaped key and on the stack's damage value. With the flag set and damage at 1 or
 * less, the flag is cleared, this exact stack is removed from the player and a fresh item is
 * given. With the flag clear and damage at 0, damage goes to 50 and the flag is raised.
 * YichufumoProcedure then runs on the stack on every call.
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

public class JianyingsanGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The flag is read from a copied tag, so this test never edits the stack; an absent key
		// reads as false.
		if ((CustomData.of(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).copyTag().getBoolean("\u63A8\u7B97")
				&& itemstack.getDamageValue() <= 1)) {
			{
				String _tag = "\u63A8\u7B97";
				boolean _value = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tag, _value);
				});
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANYINGSAN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// The first block has already cleared the flag, so a stack that entered with the flag set
		// and damage 0 also passes this test in the same call. It is then reset to 50 with the
		// flag on again.
		if ((!CustomData.of(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).copyTag().getBoolean("\u63A8\u7B97")
				&& itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(50);
			{
				String _tag = "\u63A8\u7B97";
				boolean _value = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tag, _value);
				});
			}
		}
		{
			ItemStack _ist = itemstack;
			YichufumoProcedure.execute(world, _ist);
		}
	}
}
