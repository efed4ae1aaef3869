/*
 * Draws ZixiaojiebaoEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the ZixiaojiebaoModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ZixiaojiebaoModel;
import net.veldenia.entity.ZixiaojiebaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZixiaojiebaoRenderer extends GeoEntityRenderer<ZixiaojiebaoEntity> {
	public ZixiaojiebaoRenderer(EntityRendererProvider.Context context) {
		super(context, new ZixiaojiebaoModel());
	}
}
