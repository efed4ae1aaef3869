/*
 * Renders CanyuexueyishitiEntity using GeoEntityRenderer, given the provider context and a new
 * CanyuexueyishitiModel, with every drawing step inherited from GeckoLib's base renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.CanyuexueyishitiModel;
import net.veldenia.entity.CanyuexueyishitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CanyuexueyishitiRenderer extends GeoEntityRenderer<CanyuexueyishitiEntity> {
	public CanyuexueyishitiRenderer(EntityRendererProvider.Context context) {
		super(context, new CanyuexueyishitiModel());
	}
}
