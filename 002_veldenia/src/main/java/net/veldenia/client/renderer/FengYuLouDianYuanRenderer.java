/*
 * Renders FengYuLouDianYuanEntity via GeoEntityRenderer, forwarding the provider context and a
 * freshly created FengYuLouDianYuanModel; each renderer owns its model instance and inherits all
 * GeckoLib rendering behaviour.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.FengYuLouDianYuanModel;
import net.veldenia.entity.FengYuLouDianYuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FengYuLouDianYuanRenderer extends GeoEntityRenderer<FengYuLouDianYuanEntity> {
	public FengYuLouDianYuanRenderer(EntityRendererProvider.Context context) {
		super(context, new FengYuLouDianYuanModel());
	}
}
