/*
 * Renders WuZhuanChengZhenXunLuo4Entity with GeckoLib: the constructor hands the renderer context
 * and a fresh WuZhuanChengZhenXunLuo4Model to GeoEntityRenderer, which performs all drawing and
 * animation, one model per renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenXunLuo4Model;
import net.veldenia.entity.WuZhuanChengZhenXunLuo4Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenXunLuo4Renderer extends GeoEntityRenderer<WuZhuanChengZhenXunLuo4Entity> {
	public WuZhuanChengZhenXunLuo4Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenXunLuo4Model());
	}
}
