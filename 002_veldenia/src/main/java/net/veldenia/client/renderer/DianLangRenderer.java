/*
 * Renders DianLangEntity through GeoEntityRenderer, given the provider context and a new
 * DianLangModel; all drawing behaviour comes from GeckoLib's base class.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DianLangModel;
import net.veldenia.entity.DianLangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DianLangRenderer extends GeoEntityRenderer<DianLangEntity> {
	public DianLangRenderer(EntityRendererProvider.Context context) {
		super(context, new DianLangModel());
	}
}
