/*
 * Draws XxuligushitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the XxuligushitiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XxuligushitiModel;
import net.veldenia.entity.XxuligushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XxuligushitiRenderer extends GeoEntityRenderer<XxuligushitiEntity> {
	public XxuligushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new XxuligushitiModel());
	}
}
