/*
 * Draws LongjuanfenggushitiEntity by handing GeckoLib's GeoEntityRenderer a new
 * LongjuanfenggushitiModel, which supplies the geometry, texture and animations; no rendering step
 * is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LongjuanfenggushitiModel;
import net.veldenia.entity.LongjuanfenggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LongjuanfenggushitiRenderer extends GeoEntityRenderer<LongjuanfenggushitiEntity> {
	public LongjuanfenggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new LongjuanfenggushitiModel());
	}
}
