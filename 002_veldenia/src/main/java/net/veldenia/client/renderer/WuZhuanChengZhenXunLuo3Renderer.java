/*
 * Draws WuZhuanChengZhenXunLuo3Entity through GeckoLib's GeoEntityRenderer; the constructor passes
 * the renderer context and a new WuZhuanChengZhenXunLuo3Model, which supplies geometry, texture
 * and animation, one model per renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenXunLuo3Model;
import net.veldenia.entity.WuZhuanChengZhenXunLuo3Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenXunLuo3Renderer extends GeoEntityRenderer<WuZhuanChengZhenXunLuo3Entity> {
	public WuZhuanChengZhenXunLuo3Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenXunLuo3Model());
	}
}
