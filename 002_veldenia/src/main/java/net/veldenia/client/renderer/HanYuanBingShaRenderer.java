/*
 * Draws HanYuanBingShaEntity by handing GeckoLib's GeoEntityRenderer a new HanYuanBingShaModel,
 * which supplies geometry, texture and animations; no rendering step is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HanYuanBingShaModel;
import net.veldenia.entity.HanYuanBingShaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HanYuanBingShaRenderer extends GeoEntityRenderer<HanYuanBingShaEntity> {
	public HanYuanBingShaRenderer(EntityRendererProvider.Context context) {
		super(context, new HanYuanBingShaModel());
	}
}
