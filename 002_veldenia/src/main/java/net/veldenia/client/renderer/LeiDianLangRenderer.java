/*
 * Draws LeiDianLangEntity by passing GeckoLib's GeoEntityRenderer a new LeiDianLangModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LeiDianLangModel;
import net.veldenia.entity.LeiDianLangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LeiDianLangRenderer extends GeoEntityRenderer<LeiDianLangEntity> {
	public LeiDianLangRenderer(EntityRendererProvider.Context context) {
		super(context, new LeiDianLangModel());
	}
}
