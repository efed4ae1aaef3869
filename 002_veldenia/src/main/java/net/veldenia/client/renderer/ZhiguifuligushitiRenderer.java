/*
 * Draws ZhiguifuligushitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture
 * and animation from the ZhiguifuligushitiModel instance created once in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ZhiguifuligushitiModel;
import net.veldenia.entity.ZhiguifuligushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZhiguifuligushitiRenderer extends GeoEntityRenderer<ZhiguifuligushitiEntity> {
	public ZhiguifuligushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new ZhiguifuligushitiModel());
	}
}
