/*
 * Returns false for a null entity, or when the number under one fixed custom-data key on the item
 * in slot 24 of the player's open menu reaches 666; otherwise it returns true.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class Ersd8Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A non-player or a menu that is not a MenuAccessor reads an empty stack, whose missing
		// key gives 0, so it passes. For example, 665.9 passes and 666 fails.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(24).getItem() : ItemStack.EMPTY).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
				.getDouble("\u5143\u8001\u86CA\u5185\u5143\u77F3\u6570\u91CF") >= 666) {
			return false;
		}
		return true;
	}
}
