/*
 * Draws XiongligushitiEntity through GeckoLib's GeoEntityRenderer; the constructor's one step is
 * giving the superclass the renderer context and a freshly built XiongligushitiModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiongligushitiModel;
import net.veldenia.entity.XiongligushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiongligushitiRenderer extends GeoEntityRenderer<XiongligushitiEntity> {
	public XiongligushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new XiongligushitiModel());
	}
}
