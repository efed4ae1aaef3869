/*
 * Draws BaiXiangXianSheEntity through GeckoLib's GeoEntityRenderer, passing the provider context
 * and a new BaiXiangXianSheModel, so all geometry, texture and animation handling is inherited.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BaiXiangXianSheModel;
import net.veldenia.entity.BaiXiangXianSheEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BaiXiangXianSheRenderer extends GeoEntityRenderer<BaiXiangXianSheEntity> {
	public BaiXiangXianSheRenderer(EntityRendererProvider.Context context) {
		super(context, new BaiXiangXianSheModel());
	}
}
