/*
 * Draws YiqiegushitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YiqiegushitiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YiqiegushitiModel;
import net.veldenia.entity.YiqiegushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YiqiegushitiRenderer extends GeoEntityRenderer<YiqiegushitiEntity> {
	public YiqiegushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new YiqiegushitiModel());
	}
}
