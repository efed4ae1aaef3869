/*
 * Renders XueHeMangEntity via GeckoLib's GeoEntityRenderer, giving it the renderer context and a
 * freshly created XueHeMangModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XueHeMangModel;
import net.veldenia.entity.XueHeMangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XueHeMangRenderer extends GeoEntityRenderer<XueHeMangEntity> {
	public XueHeMangRenderer(EntityRendererProvider.Context context) {
		super(context, new XueHeMangModel());
	}
}
