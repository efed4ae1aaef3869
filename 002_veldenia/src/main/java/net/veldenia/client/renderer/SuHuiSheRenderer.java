/*
 * Renders SuHuiSheEntity with GeckoLib's GeoEntityRenderer, which draws and animates it from the
 * SuHuiSheModel created once per renderer instance.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.SuHuiSheModel;
import net.veldenia.entity.SuHuiSheEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SuHuiSheRenderer extends GeoEntityRenderer<SuHuiSheEntity> {
	public SuHuiSheRenderer(EntityRendererProvider.Context context) {
		super(context, new SuHuiSheModel());
	}
}
