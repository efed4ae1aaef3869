/*
 * Draws WuZhuanChengZhenXunLuo8Entity via GeckoLib's GeoEntityRenderer, which does every rendering
 * step; the constructor only binds a new WuZhuanChengZhenXunLuo8Model to the renderer context it
 * receives.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenXunLuo8Model;
import net.veldenia.entity.WuZhuanChengZhenXunLuo8Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenXunLuo8Renderer extends GeoEntityRenderer<WuZhuanChengZhenXunLuo8Entity> {
	public WuZhuanChengZhenXunLuo8Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenXunLuo8Model());
	}
}
