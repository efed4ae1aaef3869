/*
 * Draws HuiLangEntity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from a new HuiLangModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HuiLangModel;
import net.veldenia.entity.HuiLangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HuiLangRenderer extends GeoEntityRenderer<HuiLangEntity> {
	public HuiLangRenderer(EntityRendererProvider.Context context) {
		super(context, new HuiLangModel());
	}
}
