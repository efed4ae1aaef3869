/*
 * Draws LieyanxiongEntity by passing GeckoLib's GeoEntityRenderer a new LieyanxiongModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LieyanxiongModel;
import net.veldenia.entity.LieyanxiongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LieyanxiongRenderer extends GeoEntityRenderer<LieyanxiongEntity> {
	public LieyanxiongRenderer(EntityRendererProvider.Context context) {
		super(context, new LieyanxiongModel());
	}
}
