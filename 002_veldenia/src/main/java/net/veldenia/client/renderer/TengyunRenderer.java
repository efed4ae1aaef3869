/*
 * Renders TengyunEntity with GeckoLib's GeoEntityRenderer, which draws and animates it from the
 * TengyunModel created once per renderer instance.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.TengyunModel;
import net.veldenia.entity.TengyunEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TengyunRenderer extends GeoEntityRenderer<TengyunEntity> {
	public TengyunRenderer(EntityRendererProvider.Context context) {
		super(context, new TengyunModel());
	}
}
