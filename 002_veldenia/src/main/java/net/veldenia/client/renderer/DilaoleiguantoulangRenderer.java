/*
 * Renders DilaoleiguantoulangEntity through GeoEntityRenderer, forwarding the provider context and
 * a fresh DilaoleiguantoulangModel; the class adds no rendering logic, so all drawing comes from
 * GeckoLib's base renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DilaoleiguantoulangModel;
import net.veldenia.entity.DilaoleiguantoulangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DilaoleiguantoulangRenderer extends GeoEntityRenderer<DilaoleiguantoulangEntity> {
	public DilaoleiguantoulangRenderer(EntityRendererProvider.Context context) {
		super(context, new DilaoleiguantoulangModel());
	}
}
