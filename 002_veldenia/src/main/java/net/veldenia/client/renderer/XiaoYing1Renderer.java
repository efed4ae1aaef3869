/*
 * Draws XiaoYing1Entity through GeckoLib's GeoEntityRenderer, supplying the renderer context and a
 * freshly created XiaoYing1Model; no behaviour is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoYing1Model;
import net.veldenia.entity.XiaoYing1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoYing1Renderer extends GeoEntityRenderer<XiaoYing1Entity> {
	public XiaoYing1Renderer(EntityRendererProvider.Context context) {
		super(context, new XiaoYing1Model());
	}
}
