/*
 * Renders BeiyuannanguxiuEntity by giving GeoEntityRenderer the provider context and a new
 * BeiyuannanguxiuModel; no rendering method is overridden, so GeckoLib's defaults apply
 * throughout.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BeiyuannanguxiuModel;
import net.veldenia.entity.BeiyuannanguxiuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BeiyuannanguxiuRenderer extends GeoEntityRenderer<BeiyuannanguxiuEntity> {
	public BeiyuannanguxiuRenderer(EntityRendererProvider.Context context) {
		super(context, new BeiyuannanguxiuModel());
	}
}
