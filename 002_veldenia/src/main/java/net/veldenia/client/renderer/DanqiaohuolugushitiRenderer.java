/*
 * Renders DanqiaohuolugushitiEntity through GeoEntityRenderer, built from the provider context and
 * a fresh DanqiaohuolugushitiModel; the class adds nothing else, so GeckoLib's base rendering
 * applies in full.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DanqiaohuolugushitiModel;
import net.veldenia.entity.DanqiaohuolugushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DanqiaohuolugushitiRenderer extends GeoEntityRenderer<DanqiaohuolugushitiEntity> {
	public DanqiaohuolugushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new DanqiaohuolugushitiModel());
	}
}
