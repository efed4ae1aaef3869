/*
 * Renders ChuanyuqingbaoEntity via GeoEntityRenderer, built from the provider context and a new
 * ChuanyuqingbaoModel, so model, texture and animation lookups all go through that model.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ChuanyuqingbaoModel;
import net.veldenia.entity.ChuanyuqingbaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ChuanyuqingbaoRenderer extends GeoEntityRenderer<ChuanyuqingbaoEntity> {
	public ChuanyuqingbaoRenderer(EntityRendererProvider.Context context) {
		super(context, new ChuanyuqingbaoModel());
	}
}
