/*
 * Draws LiaoyuanhuoxiongdilaoEntity by handing GeckoLib's GeoEntityRenderer a new
 * LiaoyuanhuoxiongdilaoModel, which supplies the geometry, texture and animations; no rendering
 * step is overridden in this class.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LiaoyuanhuoxiongdilaoModel;
import net.veldenia.entity.LiaoyuanhuoxiongdilaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LiaoyuanhuoxiongdilaoRenderer extends GeoEntityRenderer<LiaoyuanhuoxiongdilaoEntity> {
	public LiaoyuanhuoxiongdilaoRenderer(EntityRendererProvider.Context context) {
		super(context, new LiaoyuanhuoxiongdilaoModel());
	}
}
