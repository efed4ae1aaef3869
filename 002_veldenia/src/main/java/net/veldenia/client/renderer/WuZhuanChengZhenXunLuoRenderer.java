/*
 * Renders WuZhuanChengZhenXunLuoEntity with GeckoLib's GeoEntityRenderer; all drawing is
 * inherited, and the constructor simply supplies the Minecraft renderer context plus a new
 * WuZhuanChengZhenXunLuoModel instance.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZhuanChengZhenXunLuoModel;
import net.veldenia.entity.WuZhuanChengZhenXunLuoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZhuanChengZhenXunLuoRenderer extends GeoEntityRenderer<WuZhuanChengZhenXunLuoEntity> {
	public WuZhuanChengZhenXunLuoRenderer(EntityRendererProvider.Context context) {
		super(context, new WuZhuanChengZhenXunLuoModel());
	}
}
