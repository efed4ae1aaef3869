// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public interface CraftingContainer extends Container {
	int getWidth();

	int getHeight();
}
