/*
 * Draws WuZhuanChengZhenShouWei3Entity through GeckoLib's GeoEntityRenderer; the constructor
 * passes the renderer context and a new WuZhuanChengZhenShouWei3Model, which supplies geometry,
 * texture and animation, one model per renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenShouWei3Model;
import net.veldenia.entity.WuZhuanChengZhenShouWei3Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenShouWei3Renderer extends GeoEntityRenderer<WuZhuanChengZhenShouWei3Entity> {
	public WuZhuanChengZhenShouWei3Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenShouWei3Model());
	}
}
