/*
 * Draws YanshanggushitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YanshanggushitiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YanshanggushitiModel;
import net.veldenia.entity.YanshanggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YanshanggushitiRenderer extends GeoEntityRenderer<YanshanggushitiEntity> {
	public YanshanggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new YanshanggushitiModel());
	}
}
