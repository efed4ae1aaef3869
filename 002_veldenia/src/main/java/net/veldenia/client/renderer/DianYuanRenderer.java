/*
 * Renders DianYuanEntity with GeckoLib by handing the provider context and a new DianYuanModel to
 * GeoEntityRenderer, which performs every drawing step.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DianYuanModel;
import net.veldenia.entity.DianYuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DianYuanRenderer extends GeoEntityRenderer<DianYuanEntity> {
	public DianYuanRenderer(EntityRendererProvider.Context context) {
		super(context, new DianYuanModel());
	}
}
