// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
	private final int width;
	private final int height;

	public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
		// Menu unused here; the host's notifies it of changes.
		super(width * height);
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
}
