/*
 * Draws ZhongzhounanguxiuEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture
 * and animation from the ZhongzhounanguxiuModel instance created once in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ZhongzhounanguxiuModel;
import net.veldenia.entity.ZhongzhounanguxiuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZhongzhounanguxiuRenderer extends GeoEntityRenderer<ZhongzhounanguxiuEntity> {
	public ZhongzhounanguxiuRenderer(EntityRendererProvider.Context context) {
		super(context, new ZhongzhounanguxiuModel());
	}
}
