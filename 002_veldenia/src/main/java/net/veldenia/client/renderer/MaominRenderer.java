/*
 * Renders MaominEntity through GeckoLib's GeoEntityRenderer, with a MaominModel created here
 * supplying the geometry, texture and animations the base class draws.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.MaominModel;
import net.veldenia.entity.MaominEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MaominRenderer extends GeoEntityRenderer<MaominEntity> {
	public MaominRenderer(EntityRendererProvider.Context context) {
		super(context, new MaominModel());
	}
}
