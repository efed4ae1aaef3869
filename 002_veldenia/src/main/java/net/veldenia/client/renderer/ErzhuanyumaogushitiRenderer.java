/*
 * Renders ErzhuanyumaogushitiEntity with GeckoLib; the constructor passes the provider context and
 * a new ErzhuanyumaogushitiModel to GeoEntityRenderer, and all drawing behaviour is inherited from
 * that base class.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ErzhuanyumaogushitiModel;
import net.veldenia.entity.ErzhuanyumaogushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ErzhuanyumaogushitiRenderer extends GeoEntityRenderer<ErzhuanyumaogushitiEntity> {
	public ErzhuanyumaogushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new ErzhuanyumaogushitiModel());
	}
}
