/*
 * Draws ZhaleigushitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the ZhaleigushitiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ZhaleigushitiModel;
import net.veldenia.entity.ZhaleigushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZhaleigushitiRenderer extends GeoEntityRenderer<ZhaleigushitiEntity> {
	public ZhaleigushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new ZhaleigushitiModel());
	}
}
