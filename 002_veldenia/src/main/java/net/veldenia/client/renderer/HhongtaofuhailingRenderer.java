/*
 * Draws HhongtaofuhailingEntity by handing GeckoLib's GeoEntityRenderer a new
 * HhongtaofuhailingModel, which supplies the geometry, texture and animations; no rendering step
 * is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HhongtaofuhailingModel;
import net.veldenia.entity.HhongtaofuhailingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HhongtaofuhailingRenderer extends GeoEntityRenderer<HhongtaofuhailingEntity> {
	public HhongtaofuhailingRenderer(EntityRendererProvider.Context context) {
		super(context, new HhongtaofuhailingModel());
	}
}
