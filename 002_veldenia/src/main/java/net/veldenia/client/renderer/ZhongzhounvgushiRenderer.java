/*
 * Draws ZhongzhounvgushiEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture
 * and animation from the ZhongzhounvgushiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ZhongzhounvgushiModel;
import net.veldenia.entity.ZhongzhounvgushiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZhongzhounvgushiRenderer extends GeoEntityRenderer<ZhongzhounvgushiEntity> {
	public ZhongzhounvgushiRenderer(EntityRendererProvider.Context context) {
		super(context, new ZhongzhounvgushiModel());
	}
}
