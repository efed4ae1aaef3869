/*
 * Draws YinyangshengsiheEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture
 * and animation from the YinyangshengsiheModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YinyangshengsiheModel;
import net.veldenia.entity.YinyangshengsiheEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YinyangshengsiheRenderer extends GeoEntityRenderer<YinyangshengsiheEntity> {
	public YinyangshengsiheRenderer(EntityRendererProvider.Context context) {
		super(context, new YinyangshengsiheModel());
	}
}
