/*
 * Draws ZhouShiLingRanEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the ZhouShiLingRanModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ZhouShiLingRanModel;
import net.veldenia.entity.ZhouShiLingRanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZhouShiLingRanRenderer extends GeoEntityRenderer<ZhouShiLingRanEntity> {
	public ZhouShiLingRanRenderer(EntityRendererProvider.Context context) {
		super(context, new ZhouShiLingRanModel());
	}
}
