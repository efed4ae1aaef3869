/*
 * Draws XiaoBingJiaoShaEntity using GeckoLib's GeoEntityRenderer; the constructor pairs the
 * incoming renderer context with a new XiaoBingJiaoShaModel and overrides nothing.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoBingJiaoShaModel;
import net.veldenia.entity.XiaoBingJiaoShaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoBingJiaoShaRenderer extends GeoEntityRenderer<XiaoBingJiaoShaEntity> {
	public XiaoBingJiaoShaRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoBingJiaoShaModel());
	}
}
