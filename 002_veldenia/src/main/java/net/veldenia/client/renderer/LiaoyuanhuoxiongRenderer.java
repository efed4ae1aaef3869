/*
 * Draws LiaoyuanhuoxiongEntity by handing GeckoLib's GeoEntityRenderer a new
 * LiaoyuanhuoxiongModel, which supplies geometry, texture and animations; no rendering step is
 * overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LiaoyuanhuoxiongModel;
import net.veldenia.entity.LiaoyuanhuoxiongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LiaoyuanhuoxiongRenderer extends GeoEntityRenderer<LiaoyuanhuoxiongEntity> {
	public LiaoyuanhuoxiongRenderer(EntityRendererProvider.Context context) {
		super(context, new LiaoyuanhuoxiongModel());
	}
}
