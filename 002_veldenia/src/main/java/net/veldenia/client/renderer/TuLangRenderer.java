/*
 * Renders TuLangEntity with GeckoLib's GeoEntityRenderer, which draws and animates it from the
 * TuLangModel created once per renderer instance.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.TuLangModel;
import net.veldenia.entity.TuLangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TuLangRenderer extends GeoEntityRenderer<TuLangEntity> {
	public TuLangRenderer(EntityRendererProvider.Context context) {
		super(context, new TuLangModel());
	}
}
