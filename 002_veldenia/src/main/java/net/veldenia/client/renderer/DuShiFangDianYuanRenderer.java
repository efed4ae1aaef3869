/*
 * Renders DuShiFangDianYuanEntity with GeckoLib by forwarding the provider context and a new
 * DuShiFangDianYuanModel to GeoEntityRenderer, which performs all rendering without any overrides
 * added here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DuShiFangDianYuanModel;
import net.veldenia.entity.DuShiFangDianYuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DuShiFangDianYuanRenderer extends GeoEntityRenderer<DuShiFangDianYuanEntity> {
	public DuShiFangDianYuanRenderer(EntityRendererProvider.Context context) {
		super(context, new DuShiFangDianYuanModel());
	}
}
