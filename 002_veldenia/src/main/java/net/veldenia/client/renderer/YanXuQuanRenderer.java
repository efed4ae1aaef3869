/*
 * Draws YanXuQuanEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YanXuQuanModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YanXuQuanModel;
import net.veldenia.entity.YanXuQuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YanXuQuanRenderer extends GeoEntityRenderer<YanXuQuanEntity> {
	public YanXuQuanRenderer(EntityRendererProvider.Context context) {
		super(context, new YanXuQuanModel());
	}
}
