/*
 * Draws SanzhuanyumaogushitiEntity through GeckoLib's GeoEntityRenderer; the constructor passes
 * the renderer context and a new SanzhuanyumaogushitiModel, which supplies geometry, texture and
 * animation data.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.SanzhuanyumaogushitiModel;
import net.veldenia.entity.SanzhuanyumaogushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SanzhuanyumaogushitiRenderer extends GeoEntityRenderer<SanzhuanyumaogushitiEntity> {
	public SanzhuanyumaogushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new SanzhuanyumaogushitiModel());
	}
}
