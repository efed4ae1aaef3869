/*
 * Draws ShuilingyangEntity through GeckoLib's GeoEntityRenderer, which takes its geometry, texture
 * and animation from the ShuilingyangModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShuilingyangModel;
import net.veldenia.entity.ShuilingyangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShuilingyangRenderer extends GeoEntityRenderer<ShuilingyangEntity> {
	public ShuilingyangRenderer(EntityRendererProvider.Context context) {
		super(context, new ShuilingyangModel());
	}
}
