/*
 * Reports whether the number stored under the custom-data key of slot 24 in the player's open mod
 * menu is below 50, returning false for a null entity.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class Jiage50Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// With no matching menu the stack is empty, the key is missing and reads 0.0, so the
		// result is true. For example, 49.5 gives true and 50 gives false.
		return ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck2
				? _menuCldCheck2.getSlots().get(24).getItem()
				: ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量") >= 50 ? false : true;
	}
}
