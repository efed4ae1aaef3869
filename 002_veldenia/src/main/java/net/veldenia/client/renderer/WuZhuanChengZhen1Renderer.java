/*
 * Draws WuZhuanChengZhen1Entity through GeckoLib's GeoEntityRenderer; the constructor passes the
 * renderer context and a new WuZhuanChengZhen1Model, which supplies geometry, texture and
 * animation data.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhen1Model;
import net.veldenia.entity.WuZhuanChengZhen1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhen1Renderer extends GeoEntityRenderer<WuZhuanChengZhen1Entity> {
	public WuZhuanChengZhen1Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhen1Model());
	}
}
