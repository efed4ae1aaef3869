/*
 * Renders ShuiJianGuShiTiEntity with GeckoLib: the constructor hands the renderer context and a
 * fresh ShuiJianGuShiTiModel to GeoEntityRenderer, which does all drawing and animating.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShuiJianGuShiTiModel;
import net.veldenia.entity.ShuiJianGuShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShuiJianGuShiTiRenderer extends GeoEntityRenderer<ShuiJianGuShiTiEntity> {
	public ShuiJianGuShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new ShuiJianGuShiTiModel());
	}
}
