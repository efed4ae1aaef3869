/*
 * Draws YubenggushitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YubenggushitiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YubenggushitiModel;
import net.veldenia.entity.YubenggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YubenggushitiRenderer extends GeoEntityRenderer<YubenggushitiEntity> {
	public YubenggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new YubenggushitiModel());
	}
}
