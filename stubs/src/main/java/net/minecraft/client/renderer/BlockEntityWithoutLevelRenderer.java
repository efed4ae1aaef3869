// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}
