/*
 * Renders WuZhuanChengZhenShouWei6Entity with GeckoLib: the constructor hands the renderer context
 * and a fresh WuZhuanChengZhenShouWei6Model to GeoEntityRenderer, which performs all drawing and
 * animation, one model per renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenShouWei6Model;
import net.veldenia.entity.WuZhuanChengZhenShouWei6Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenShouWei6Renderer extends GeoEntityRenderer<WuZhuanChengZhenShouWei6Entity> {
	public WuZhuanChengZhenShouWei6Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenShouWei6Model());
	}
}
