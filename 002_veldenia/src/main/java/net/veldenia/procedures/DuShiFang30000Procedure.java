/*
 * Reads the custom-data double "元老蛊内元石数量" from the stack in slot 24 of the player's open menu and
 * returns true only while it is below 30000.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class DuShiFang30000Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A missing stack, missing custom data or missing key all read as 0 and return true. For
		// example, 29999.5 returns true and 30000 returns false.
		if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldItem ? _mCldItem.getSlots().get(24).getItem() : ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量") >= 30000) {
			return false;
		} else {
			return true;
		}
	}
}
