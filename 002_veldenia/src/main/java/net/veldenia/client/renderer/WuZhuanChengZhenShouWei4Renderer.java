/*
 * Renders WuZhuanChengZhenShouWei4Entity with GeckoLib: the constructor hands the renderer context
 * and a fresh WuZhuanChengZhenShouWei4Model to GeoEntityRenderer, which performs all drawing and
 * animation, one model per renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenShouWei4Model;
import net.veldenia.entity.WuZhuanChengZhenShouWei4Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenShouWei4Renderer extends GeoEntityRenderer<WuZhuanChengZhenShouWei4Entity> {
	public WuZhuanChengZhenShouWei4Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenShouWei4Model());
	}
}
