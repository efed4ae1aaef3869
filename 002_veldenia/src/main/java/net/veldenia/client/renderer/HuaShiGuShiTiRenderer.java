/*
 * Draws HuaShiGuShiTiEntity by passing GeckoLib's GeoEntityRenderer a new HuaShiGuShiTiModel,
 * which supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HuaShiGuShiTiModel;
import net.veldenia.entity.HuaShiGuShiTiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HuaShiGuShiTiRenderer extends GeoEntityRenderer<HuaShiGuShiTiEntity> {
	public HuaShiGuShiTiRenderer(EntityRendererProvider.Context context) {
		super(context, new HuaShiGuShiTiModel());
	}
}
