/*
 * Renders ShiKongZhenYuMangEntity with GeckoLib: the constructor hands the renderer context and a
 * fresh ShiKongZhenYuMangModel to GeoEntityRenderer, which performs all drawing and animation
 * work.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShiKongZhenYuMangModel;
import net.veldenia.entity.ShiKongZhenYuMangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShiKongZhenYuMangRenderer extends GeoEntityRenderer<ShiKongZhenYuMangEntity> {
	public ShiKongZhenYuMangRenderer(EntityRendererProvider.Context context) {
		super(context, new ShiKongZhenYuMangModel());
	}
}
