/*
 * Renders CanfenggushitiEntity through GeoEntityRenderer, passing the provider context and a new
 * CanfenggushitiModel; nothing is overridden, so geometry, texture and animation follow that
 * model.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.CanfenggushitiModel;
import net.veldenia.entity.CanfenggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CanfenggushitiRenderer extends GeoEntityRenderer<CanfenggushitiEntity> {
	public CanfenggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new CanfenggushitiModel());
	}
}
