/*
 * Renders Renwunpc22bossEntity with GeckoLib: the constructor passes the renderer context and a
 * fresh Renwunpc22bossModel to GeoEntityRenderer, which handles all drawing and animation.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc22bossModel;
import net.veldenia.entity.Renwunpc22bossEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc22bossRenderer extends GeoEntityRenderer<Renwunpc22bossEntity> {
	public Renwunpc22bossRenderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc22bossModel());
	}
}
