/*
 * Draws HaoDianLangEntity by passing GeckoLib's GeoEntityRenderer a new HaoDianLangModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HaoDianLangModel;
import net.veldenia.entity.HaoDianLangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HaoDianLangRenderer extends GeoEntityRenderer<HaoDianLangEntity> {
	public HaoDianLangRenderer(EntityRendererProvider.Context context) {
		super(context, new HaoDianLangModel());
	}
}
