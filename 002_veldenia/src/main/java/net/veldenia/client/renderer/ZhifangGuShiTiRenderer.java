/*
 * Draws ZhifangGuShiTiEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the ZhifangGuShiTiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ZhifangGuShiTiModel;
import net.veldenia.entity.ZhifangGuShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZhifangGuShiTiRenderer extends GeoEntityRenderer<ZhifangGuShiTiEntity> {
	public ZhifangGuShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new ZhifangGuShiTiModel());
	}
}
