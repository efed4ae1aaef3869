/*
 * Draws TuqianggushitiEntity through GeckoLib's GeoEntityRenderer; the constructor passes the
 * renderer context plus a new TuqianggushitiModel, which supplies geometry, texture and animation.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.TuqianggushitiModel;
import net.veldenia.entity.TuqianggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TuqianggushitiRenderer extends GeoEntityRenderer<TuqianggushitiEntity> {
	public TuqianggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new TuqianggushitiModel());
	}
}
