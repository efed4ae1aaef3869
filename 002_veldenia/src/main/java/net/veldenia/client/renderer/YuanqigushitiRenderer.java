/*
 * Draws YuanqigushitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YuanqigushitiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YuanqigushitiModel;
import net.veldenia.entity.YuanqigushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YuanqigushitiRenderer extends GeoEntityRenderer<YuanqigushitiEntity> {
	public YuanqigushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new YuanqigushitiModel());
	}
}
