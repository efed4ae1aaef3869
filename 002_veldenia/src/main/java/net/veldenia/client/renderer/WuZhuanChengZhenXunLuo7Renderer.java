/*
 * Draws WuZhuanChengZhenXunLuo7Entity through GeckoLib's GeoEntityRenderer; the one custom step is
 * building a fresh WuZhuanChengZhenXunLuo7Model for each renderer and handing it to the
 * superclass.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenXunLuo7Model;
import net.veldenia.entity.WuZhuanChengZhenXunLuo7Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenXunLuo7Renderer extends GeoEntityRenderer<WuZhuanChengZhenXunLuo7Entity> {
	public WuZhuanChengZhenXunLuo7Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenXunLuo7Model());
	}
}
