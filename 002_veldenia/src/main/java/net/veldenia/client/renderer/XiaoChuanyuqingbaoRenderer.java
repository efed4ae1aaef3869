/*
 * Draws XiaoChuanyuqingbaoEntity through GeckoLib's GeoEntityRenderer; all rendering is inherited,
 * the constructor simply giving it the renderer context and a new XiaoChuanyuqingbaoModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoChuanyuqingbaoModel;
import net.veldenia.entity.XiaoChuanyuqingbaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoChuanyuqingbaoRenderer extends GeoEntityRenderer<XiaoChuanyuqingbaoEntity> {
	public XiaoChuanyuqingbaoRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoChuanyuqingbaoModel());
	}
}
