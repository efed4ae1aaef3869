/*
 * Renders FengHuoYingEntity with GeckoLib by handing the provider context and a new
 * FengHuoYingModel to GeoEntityRenderer, which performs every drawing step unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.FengHuoYingModel;
import net.veldenia.entity.FengHuoYingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FengHuoYingRenderer extends GeoEntityRenderer<FengHuoYingEntity> {
	public FengHuoYingRenderer(EntityRendererProvider.Context context) {
		super(context, new FengHuoYingModel());
	}
}
