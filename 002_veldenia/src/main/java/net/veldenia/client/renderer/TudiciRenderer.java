/*
 * Renders TudiciEntity with GeckoLib's GeoEntityRenderer, which draws and animates it from the
 * TudiciModel created once per renderer instance.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.TudiciModel;
import net.veldenia.entity.TudiciEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TudiciRenderer extends GeoEntityRenderer<TudiciEntity> {
	public TudiciRenderer(EntityRendererProvider.Context context) {
		super(context, new TudiciModel());
	}
}
