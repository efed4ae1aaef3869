/*
 * Renders BaiqichuanyunhetexiaoEntity through GeckoLib; the constructor passes the provider
 * context and a newly created BaiqichuanyunhetexiaoModel to GeoEntityRenderer, whose inherited
 * rendering runs unmodified for this entity.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BaiqichuanyunhetexiaoModel;
import net.veldenia.entity.BaiqichuanyunhetexiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BaiqichuanyunhetexiaoRenderer extends GeoEntityRenderer<BaiqichuanyunhetexiaoEntity> {
	public BaiqichuanyunhetexiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new BaiqichuanyunhetexiaoModel());
	}
}
