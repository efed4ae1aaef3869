/*
 * Renders BingXueHuiKanTeXiao3Entity through GeckoLib's GeoEntityRenderer, passing the provider
 * context and a new BingXueHuiKanTeXiao3Model; no method is overridden, so base-class rendering
 * runs unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BingXueHuiKanTeXiao3Model;
import net.veldenia.entity.BingXueHuiKanTeXiao3Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BingXueHuiKanTeXiao3Renderer extends GeoEntityRenderer<BingXueHuiKanTeXiao3Entity> {
	public BingXueHuiKanTeXiao3Renderer(EntityRendererProvider.Context context) {
		super(context, new BingXueHuiKanTeXiao3Model());
	}
}
