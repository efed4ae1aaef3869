/*
 * Draws WuZhuanChengZhenShouWei5Entity through GeckoLib's GeoEntityRenderer; the constructor
 * passes the renderer context and a new WuZhuanChengZhenShouWei5Model, which supplies geometry,
 * texture and animation, one model per renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenShouWei5Model;
import net.veldenia.entity.WuZhuanChengZhenShouWei5Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenShouWei5Renderer extends GeoEntityRenderer<WuZhuanChengZhenShouWei5Entity> {
	public WuZhuanChengZhenShouWei5Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenShouWei5Model());
	}
}
