/*
 * Draws XiaoYing3Entity via GeckoLib's GeoEntityRenderer, passing the Minecraft renderer context
 * and a new XiaoYing3Model; all rendering is inherited.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoYing3Model;
import net.veldenia.entity.XiaoYing3Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoYing3Renderer extends GeoEntityRenderer<XiaoYing3Entity> {
	public XiaoYing3Renderer(EntityRendererProvider.Context context) {
		super(context, new XiaoYing3Model());
	}
}
