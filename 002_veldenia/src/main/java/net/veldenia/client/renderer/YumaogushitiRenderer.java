/*
 * Draws YumaogushitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YumaogushitiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YumaogushitiModel;
import net.veldenia.entity.YumaogushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YumaogushitiRenderer extends GeoEntityRenderer<YumaogushitiEntity> {
	public YumaogushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new YumaogushitiModel());
	}
}
