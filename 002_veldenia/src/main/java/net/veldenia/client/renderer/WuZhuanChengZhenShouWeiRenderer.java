/*
 * Draws WuZhuanChengZhenShouWeiEntity through GeckoLib's GeoEntityRenderer; the constructor passes
 * the renderer context and a new WuZhuanChengZhenShouWeiModel, which supplies geometry, texture
 * and animation, one model per renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenShouWeiModel;
import net.veldenia.entity.WuZhuanChengZhenShouWeiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenShouWeiRenderer extends GeoEntityRenderer<WuZhuanChengZhenShouWeiEntity> {
	public WuZhuanChengZhenShouWeiRenderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenShouWeiModel());
	}
}
