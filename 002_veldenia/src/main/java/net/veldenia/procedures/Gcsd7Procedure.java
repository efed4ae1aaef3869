/*
 * Returns true while the number under the custom-data key of the slot 24 item in the player's open
 * mod menu stays below 35, and false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class Gcsd7Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// true while the stored stone count of the item in slot 24 is below 35
		if (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mobj ? _mobj.getSlots().get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")) >= 35) {
			return false;
		}
		// An empty stack or a missing key yields 0 through CustomData.EMPTY and getDouble, so it
		// passes; 34.5 passes, 35 does not.
		return true;
	}
}
