/*
 * Renders BaiGuCheLunEntity through GeckoLib's GeoEntityRenderer, with a BaiGuCheLunModel created
 * per renderer supplying its model, texture and animation resources.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BaiGuCheLunModel;
import net.veldenia.entity.BaiGuCheLunEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BaiGuCheLunRenderer extends GeoEntityRenderer<BaiGuCheLunEntity> {
	public BaiGuCheLunRenderer(EntityRendererProvider.Context context) {
		super(context, new BaiGuCheLunModel());
	}
}
