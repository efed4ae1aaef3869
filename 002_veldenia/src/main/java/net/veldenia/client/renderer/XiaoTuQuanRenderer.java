/*
 * Draws XiaoTuQuanEntity through GeckoLib's GeoEntityRenderer; the constructor only supplies the
 * renderer context and a freshly created XiaoTuQuanModel to the superclass.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoTuQuanModel;
import net.veldenia.entity.XiaoTuQuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoTuQuanRenderer extends GeoEntityRenderer<XiaoTuQuanEntity> {
	public XiaoTuQuanRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoTuQuanModel());
	}
}
