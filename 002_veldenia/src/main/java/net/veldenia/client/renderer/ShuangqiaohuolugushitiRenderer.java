/*
 * Draws ShuangqiaohuolugushitiEntity through GeckoLib's GeoEntityRenderer; the constructor passes
 * the renderer context and a new ShuangqiaohuolugushitiModel, which supplies geometry, texture and
 * animation, one model per renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShuangqiaohuolugushitiModel;
import net.veldenia.entity.ShuangqiaohuolugushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShuangqiaohuolugushitiRenderer extends GeoEntityRenderer<ShuangqiaohuolugushitiEntity> {
	public ShuangqiaohuolugushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new ShuangqiaohuolugushitiModel());
	}
}
