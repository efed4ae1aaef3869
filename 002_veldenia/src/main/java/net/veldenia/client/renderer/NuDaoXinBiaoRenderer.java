/*
 * Renders NuDaoXinBiaoEntity through GeckoLib's GeoEntityRenderer, with a fresh NuDaoXinBiaoModel
 * supplying the geometry, texture and animations the base class draws.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.NuDaoXinBiaoModel;
import net.veldenia.entity.NuDaoXinBiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NuDaoXinBiaoRenderer extends GeoEntityRenderer<NuDaoXinBiaoEntity> {
	public NuDaoXinBiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new NuDaoXinBiaoModel());
	}
}
