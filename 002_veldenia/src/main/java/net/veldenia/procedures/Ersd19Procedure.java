/*
 * Returns true while the stack in slot 24 of the player's open menu stores less than 1130 under
 * the custom-data key 元老蛊内元石数量. A null entity gives false.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class Ersd19Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-player, a menu without the accessor or a missing key all read as 0, which gives
		// true. A value of 1129 gives true and 1130 gives false.
		if ((((entity instanceof Player _plrCldTerm1 ? _plrCldTerm1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldTerm1 ? _menuCldTerm1.getSlots().get(24).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
				.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")) >= 1130) {
			return false;
		}
		return true;
	}
}
