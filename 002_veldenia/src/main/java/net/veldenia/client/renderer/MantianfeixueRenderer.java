/*
 * Draws MantianfeixueEntity with GeckoLib, handing the supplied renderer context and a new
 * MantianfeixueModel to GeoEntityRenderer, which does all the actual rendering work.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.MantianfeixueModel;
import net.veldenia.entity.MantianfeixueEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MantianfeixueRenderer extends GeoEntityRenderer<MantianfeixueEntity> {
	public MantianfeixueRenderer(EntityRendererProvider.Context context) {
		super(context, new MantianfeixueModel());
	}
}
