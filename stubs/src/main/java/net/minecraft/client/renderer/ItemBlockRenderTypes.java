// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): nothing is drawn; the layers are kept.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public class ItemBlockRenderTypes {
	/**
	 * Nothing reads these layers back here, unlike Minecraft's class.
	 */
	private static final Map<Object, RenderType> LAYERS = new HashMap<>();

	public static void setRenderLayer(Fluid fluid, RenderType type) {
		LAYERS.put(fluid, type);
	}

	public static void setRenderLayer(Block block, RenderType type) {
		LAYERS.put(block, type);
	}
}
