/*
 * Draws XiaoYing5Entity using GeckoLib's GeoEntityRenderer; the constructor pairs the given
 * renderer context with a fresh XiaoYing5Model and adds nothing else.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoYing5Model;
import net.veldenia.entity.XiaoYing5Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoYing5Renderer extends GeoEntityRenderer<XiaoYing5Entity> {
	public XiaoYing5Renderer(EntityRendererProvider.Context context) {
		super(context, new XiaoYing5Model());
	}
}
