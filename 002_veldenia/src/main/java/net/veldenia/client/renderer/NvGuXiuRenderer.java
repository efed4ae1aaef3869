/*
 * Renders NvGuXiuEntity with GeckoLib's GeoEntityRenderer, using the NvGuXiuModel built in the
 * constructor for geometry, texture and animations.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.NvGuXiuModel;
import net.veldenia.entity.NvGuXiuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NvGuXiuRenderer extends GeoEntityRenderer<NvGuXiuEntity> {
	public NvGuXiuRenderer(EntityRendererProvider.Context context) {
		super(context, new NvGuXiuModel());
	}
}
