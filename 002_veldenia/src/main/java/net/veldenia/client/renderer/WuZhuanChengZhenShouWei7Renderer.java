/*
 * Draws WuZhuanChengZhenShouWei7Entity through GeckoLib's GeoEntityRenderer; the constructor
 * passes the renderer context and a new WuZhuanChengZhenShouWei7Model, which supplies geometry,
 * texture and animation, one model per renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenShouWei7Model;
import net.veldenia.entity.WuZhuanChengZhenShouWei7Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenShouWei7Renderer extends GeoEntityRenderer<WuZhuanChengZhenShouWei7Entity> {
	public WuZhuanChengZhenShouWei7Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenShouWei7Model());
	}
}
