/*
 * Draws YuPiGuShiTiEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YuPiGuShiTiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YuPiGuShiTiModel;
import net.veldenia.entity.YuPiGuShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YuPiGuShiTiRenderer extends GeoEntityRenderer<YuPiGuShiTiEntity> {
	public YuPiGuShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new YuPiGuShiTiModel());
	}
}
