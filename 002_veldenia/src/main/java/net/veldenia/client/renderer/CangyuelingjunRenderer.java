/*
 * Renders CangyuelingjunEntity with GeckoLib; the constructor forwards the provider context and a
 * freshly built CangyuelingjunModel to GeoEntityRenderer and adds no rendering logic of its own.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.CangyuelingjunModel;
import net.veldenia.entity.CangyuelingjunEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CangyuelingjunRenderer extends GeoEntityRenderer<CangyuelingjunEntity> {
	public CangyuelingjunRenderer(EntityRendererProvider.Context context) {
		super(context, new CangyuelingjunModel());
	}
}
