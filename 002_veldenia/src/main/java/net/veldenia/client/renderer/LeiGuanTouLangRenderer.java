/*
 * Draws LeiGuanTouLangEntity by handing GeckoLib's GeoEntityRenderer a new LeiGuanTouLangModel,
 * which supplies geometry, texture and animations; no rendering step is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LeiGuanTouLangModel;
import net.veldenia.entity.LeiGuanTouLangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LeiGuanTouLangRenderer extends GeoEntityRenderer<LeiGuanTouLangEntity> {
	public LeiGuanTouLangRenderer(EntityRendererProvider.Context context) {
		super(context, new LeiGuanTouLangModel());
	}
}
