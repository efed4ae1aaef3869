/*
 * Renders DilaojiejieEntity via GeoEntityRenderer, constructed from the provider context and a new
 * DilaojiejieModel; nothing is overridden, so GeckoLib's defaults apply throughout.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DilaojiejieModel;
import net.veldenia.entity.DilaojiejieEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DilaojiejieRenderer extends GeoEntityRenderer<DilaojiejieEntity> {
	public DilaojiejieRenderer(EntityRendererProvider.Context context) {
		super(context, new DilaojiejieModel());
	}
}
