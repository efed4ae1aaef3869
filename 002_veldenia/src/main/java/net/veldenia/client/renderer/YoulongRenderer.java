/*
 * Draws YoulongEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YoulongModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YoulongModel;
import net.veldenia.entity.YoulongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YoulongRenderer extends GeoEntityRenderer<YoulongEntity> {
	public YoulongRenderer(EntityRendererProvider.Context context) {
		super(context, new YoulongModel());
	}
}
