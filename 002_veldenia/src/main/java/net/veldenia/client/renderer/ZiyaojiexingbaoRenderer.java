/*
 * Draws ZiyaojiexingbaoEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the ZiyaojiexingbaoModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ZiyaojiexingbaoModel;
import net.veldenia.entity.ZiyaojiexingbaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZiyaojiexingbaoRenderer extends GeoEntityRenderer<ZiyaojiexingbaoEntity> {
	public ZiyaojiexingbaoRenderer(EntityRendererProvider.Context context) {
		super(context, new ZiyaojiexingbaoModel());
	}
}
