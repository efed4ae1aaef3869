/*
 * Renders DalongjuanfengEntity with GeckoLib by handing the provider context and a newly created
 * DalongjuanfengModel to GeoEntityRenderer, which performs every drawing step unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DalongjuanfengModel;
import net.veldenia.entity.DalongjuanfengEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DalongjuanfengRenderer extends GeoEntityRenderer<DalongjuanfengEntity> {
	public DalongjuanfengRenderer(EntityRendererProvider.Context context) {
		super(context, new DalongjuanfengModel());
	}
}
