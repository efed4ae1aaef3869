/*
 * Renders ShuijiagushitiEntity with GeckoLib: the constructor hands the renderer context and a
 * fresh ShuijiagushitiModel to GeoEntityRenderer, which does all drawing and animating.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShuijiagushitiModel;
import net.veldenia.entity.ShuijiagushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShuijiagushitiRenderer extends GeoEntityRenderer<ShuijiagushitiEntity> {
	public ShuijiagushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new ShuijiagushitiModel());
	}
}
