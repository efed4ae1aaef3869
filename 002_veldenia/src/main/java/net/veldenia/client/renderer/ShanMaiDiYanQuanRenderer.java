/*
 * Renders ShanMaiDiYanQuanEntity with GeckoLib: the constructor hands the renderer context and a
 * fresh ShanMaiDiYanQuanModel to GeoEntityRenderer, which does all drawing and animating.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShanMaiDiYanQuanModel;
import net.veldenia.entity.ShanMaiDiYanQuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShanMaiDiYanQuanRenderer extends GeoEntityRenderer<ShanMaiDiYanQuanEntity> {
	public ShanMaiDiYanQuanRenderer(EntityRendererProvider.Context context) {
		super(context, new ShanMaiDiYanQuanModel());
	}
}
