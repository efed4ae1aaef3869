/*
 * Renders WuZhuanChengZhenShouWei8Entity with GeckoLib: the constructor hands the renderer context
 * and a fresh WuZhuanChengZhenShouWei8Model to GeoEntityRenderer, which performs all drawing and
 * animation, one model per renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenShouWei8Model;
import net.veldenia.entity.WuZhuanChengZhenShouWei8Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenShouWei8Renderer extends GeoEntityRenderer<WuZhuanChengZhenShouWei8Entity> {
	public WuZhuanChengZhenShouWei8Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenShouWei8Model());
	}
}
