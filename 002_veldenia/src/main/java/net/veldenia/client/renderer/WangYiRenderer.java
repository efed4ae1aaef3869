/*
 * Renders WangYiEntity with GeckoLib's GeoEntityRenderer, which draws and animates it from the
 * WangYiModel created once per renderer instance.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WangYiModel;
import net.veldenia.entity.WangYiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WangYiRenderer extends GeoEntityRenderer<WangYiEntity> {
	public WangYiRenderer(EntityRendererProvider.Context context) {
		super(context, new WangYiModel());
	}
}
