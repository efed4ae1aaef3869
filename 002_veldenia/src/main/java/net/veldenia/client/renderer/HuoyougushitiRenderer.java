/*
 * Draws HuoyougushitiEntity by passing GeckoLib's GeoEntityRenderer a new HuoyougushitiModel,
 * which supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HuoyougushitiModel;
import net.veldenia.entity.HuoyougushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HuoyougushitiRenderer extends GeoEntityRenderer<HuoyougushitiEntity> {
	public HuoyougushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new HuoyougushitiModel());
	}
}
