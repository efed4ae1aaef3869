/*
 * Renders XiongshabaihuEntity via GeckoLib's GeoEntityRenderer, supplying the renderer context and
 * a new XiongshabaihuModel; no rendering method is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiongshabaihuModel;
import net.veldenia.entity.XiongshabaihuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiongshabaihuRenderer extends GeoEntityRenderer<XiongshabaihuEntity> {
	public XiongshabaihuRenderer(EntityRendererProvider.Context context) {
		super(context, new XiongshabaihuModel());
	}
}
