/*
 * Renders FengshangshitiEntity through GeoEntityRenderer, constructed from the provider context
 * and a new FengshangshitiModel; nothing is overridden, so GeckoLib's base-class drawing handles
 * this entity entirely.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.FengshangshitiModel;
import net.veldenia.entity.FengshangshitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FengshangshitiRenderer extends GeoEntityRenderer<FengshangshitiEntity> {
	public FengshangshitiRenderer(EntityRendererProvider.Context context) {
		super(context, new FengshangshitiModel());
	}
}
