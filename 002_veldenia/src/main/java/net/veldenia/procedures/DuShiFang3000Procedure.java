/*
 * Tests whether the item in slot 24 of the player's open VeldeniaModMenus.MenuAccessor menu
 * stores, under its custom-data key, a double below 3000.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class DuShiFang3000Procedure {
	public static boolean execute(Entity entity) {
		// Non-players and other menus read ItemStack.EMPTY, whose missing tag gives 0.0, so they
		// return true.
		if (entity == null)
			return false;
		// true while the stone count stored on the item in menu slot 24 is below 3000
		return (entity instanceof Player _plr
				? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mwia ? _mwia.getSlots().get(24).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量") < 3000;
	}
}
