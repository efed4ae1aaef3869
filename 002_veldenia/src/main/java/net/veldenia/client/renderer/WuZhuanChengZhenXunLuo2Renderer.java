/*
 * Renders WuZhuanChengZhenXunLuo2Entity with GeckoLib: the constructor hands the renderer context
 * and a fresh WuZhuanChengZhenXunLuo2Model to GeoEntityRenderer, which performs all drawing and
 * animation, one model per renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenXunLuo2Model;
import net.veldenia.entity.WuZhuanChengZhenXunLuo2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenXunLuo2Renderer extends GeoEntityRenderer<WuZhuanChengZhenXunLuo2Entity> {
	public WuZhuanChengZhenXunLuo2Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenXunLuo2Model());
	}
}
