/*
 * Renders BingXueHuiKanTeXiao2Entity via GeoEntityRenderer, built from the provider context and a
 * new BingXueHuiKanTeXiao2Model; each renderer instance owns its own model, and all drawing is
 * inherited.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BingXueHuiKanTeXiao2Model;
import net.veldenia.entity.BingXueHuiKanTeXiao2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BingXueHuiKanTeXiao2Renderer extends GeoEntityRenderer<BingXueHuiKanTeXiao2Entity> {
	public BingXueHuiKanTeXiao2Renderer(EntityRendererProvider.Context context) {
		super(context, new BingXueHuiKanTeXiao2Model());
	}
}
