// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): an entity drawn in a screen is printed as a line.
package net.minecraft.client.gui.screens.inventory;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
	public static void renderEntityInInventory(GuiGraphics graphics, float x, float y, float scale, Vector3f translate, Quaternionf pose, Quaternionf cameraOrientation, LivingEntity entity) {
		// Prints only the name and place; scale and rotations are unused.
		graphics.recordEntity((int) x, (int) y, entity.getName().getString());
	}
}
