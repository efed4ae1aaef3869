/*
 * Draws WuZhuanChengZhenXunLuo5Entity through GeckoLib's GeoEntityRenderer; the constructor passes
 * the renderer context and a new WuZhuanChengZhenXunLuo5Model, which supplies geometry, texture
 * and animation, one model per renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenXunLuo5Model;
import net.veldenia.entity.WuZhuanChengZhenXunLuo5Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenXunLuo5Renderer extends GeoEntityRenderer<WuZhuanChengZhenXunLuo5Entity> {
	public WuZhuanChengZhenXunLuo5Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenXunLuo5Model());
	}
}
