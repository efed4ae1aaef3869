/*
 * Draws WuZhuanChengZhenXunLuo6Entity on the client through GeckoLib's GeoEntityRenderer, which
 * handles all rendering; the constructor's one step is giving it a new
 * WuZhuanChengZhenXunLuo6Model.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenXunLuo6Model;
import net.veldenia.entity.WuZhuanChengZhenXunLuo6Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenXunLuo6Renderer extends GeoEntityRenderer<WuZhuanChengZhenXunLuo6Entity> {
	public WuZhuanChengZhenXunLuo6Renderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenXunLuo6Model());
	}
}
