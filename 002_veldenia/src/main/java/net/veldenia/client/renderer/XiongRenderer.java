/*
 * Renders XiongEntity with GeckoLib's GeoEntityRenderer, handing it the Minecraft renderer context
 * and a new XiongModel; all drawing is inherited.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiongModel;
import net.veldenia.entity.XiongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiongRenderer extends GeoEntityRenderer<XiongEntity> {
	public XiongRenderer(EntityRendererProvider.Context context) {
		super(context, new XiongModel());
	}
}
