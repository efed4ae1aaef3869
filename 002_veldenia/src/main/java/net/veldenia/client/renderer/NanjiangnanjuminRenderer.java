/*
 * Renders NanjiangnanjuminEntity through GeckoLib, passing the renderer context and a new
 * NanjiangnanjuminModel to GeoEntityRenderer, which handles all drawing without any overrides
 * here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.NanjiangnanjuminModel;
import net.veldenia.entity.NanjiangnanjuminEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NanjiangnanjuminRenderer extends GeoEntityRenderer<NanjiangnanjuminEntity> {
	public NanjiangnanjuminRenderer(EntityRendererProvider.Context context) {
		super(context, new NanjiangnanjuminModel());
	}
}
