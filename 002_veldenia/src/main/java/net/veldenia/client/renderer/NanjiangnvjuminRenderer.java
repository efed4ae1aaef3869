/*
 * Draws NanjiangnvjuminEntity with GeckoLib's GeoEntityRenderer; the NanjiangnvjuminModel instance
 * created in the constructor supplies geometry, texture and animation resources to the base class.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.NanjiangnvjuminModel;
import net.veldenia.entity.NanjiangnvjuminEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NanjiangnvjuminRenderer extends GeoEntityRenderer<NanjiangnvjuminEntity> {
	public NanjiangnvjuminRenderer(EntityRendererProvider.Context context) {
		super(context, new NanjiangnvjuminModel());
	}
}
