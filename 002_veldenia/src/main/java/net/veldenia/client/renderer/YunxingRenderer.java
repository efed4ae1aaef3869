/*
 * Draws YunxingEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YunxingModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YunxingModel;
import net.veldenia.entity.YunxingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YunxingRenderer extends GeoEntityRenderer<YunxingEntity> {
	public YunxingRenderer(EntityRendererProvider.Context context) {
		super(context, new YunxingModel());
	}
}
