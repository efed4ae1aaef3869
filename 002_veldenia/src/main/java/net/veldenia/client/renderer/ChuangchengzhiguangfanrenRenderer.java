/*
 * Renders ChuangchengzhiguangfanrenEntity with GeckoLib by passing the provider context and a
 * freshly created ChuangchengzhiguangfanrenModel to GeoEntityRenderer, which performs all drawing;
 * each renderer instance gets its own model object.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ChuangchengzhiguangfanrenModel;
import net.veldenia.entity.ChuangchengzhiguangfanrenEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ChuangchengzhiguangfanrenRenderer extends GeoEntityRenderer<ChuangchengzhiguangfanrenEntity> {
	public ChuangchengzhiguangfanrenRenderer(EntityRendererProvider.Context context) {
		super(context, new ChuangchengzhiguangfanrenModel());
	}
}
