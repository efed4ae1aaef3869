/*
 * Draws NifengzhanshitiEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from the NifengzhanshitiModel built in the constructor; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.NifengzhanshitiModel;
import net.veldenia.entity.NifengzhanshitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NifengzhanshitiRenderer extends GeoEntityRenderer<NifengzhanshitiEntity> {
	public NifengzhanshitiRenderer(EntityRendererProvider.Context context) {
		super(context, new NifengzhanshitiModel());
	}
}
