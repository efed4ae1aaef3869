/*
 * Renders WuZhuanChengZhenShouWei2Entity with GeckoLib: the constructor hands the renderer context
 * and a fresh WuZhuanChengZhenShouWei2Model to GeoEntityRenderer, which performs all drawing and
 * animation, one model per renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenShouWei2Model;
import net.veldenia.entity.WuZhuanChengZhenShouWei2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenShouWei2Renderer extends GeoEntityRenderer<WuZhuanChengZhenShouWei2Entity> {
	public WuZhuanChengZhenShouWei2Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenShouWei2Model());
	}
}
