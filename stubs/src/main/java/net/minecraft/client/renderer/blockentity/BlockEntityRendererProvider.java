// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	/**
	 * Returns Object; Minecraft's returns a BlockEntityRenderer.
	 */
	Object create(Context context);

	class Context {
	}
}
