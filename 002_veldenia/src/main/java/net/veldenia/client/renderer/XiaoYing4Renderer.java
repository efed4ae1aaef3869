/*
 * Renders XiaoYing4Entity through GeckoLib's GeoEntityRenderer, handing it the renderer context
 * and a newly built XiaoYing4Model; nothing is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoYing4Model;
import net.veldenia.entity.XiaoYing4Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoYing4Renderer extends GeoEntityRenderer<XiaoYing4Entity> {
	public XiaoYing4Renderer(EntityRendererProvider.Context context) {
		super(context, new XiaoYing4Model());
	}
}
