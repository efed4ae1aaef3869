// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
	/** Drops the stack as an item entity at the place. */
	public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
		// One unscattered entity; the host splits the stack into randomly thrown pieces.
		if (!stack.isEmpty())
			level.addFreshEntity(new ItemEntity(level, x, y, z, stack.copy()));
		stack.setCount(0);
	}
}
