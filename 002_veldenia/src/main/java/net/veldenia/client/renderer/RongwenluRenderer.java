/*
 * Renders RongwenluEntity with GeckoLib's GeoEntityRenderer, which draws and animates it from the
 * RongwenluModel created once per renderer instance.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.RongwenluModel;
import net.veldenia.entity.RongwenluEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RongwenluRenderer extends GeoEntityRenderer<RongwenluEntity> {
	public RongwenluRenderer(EntityRendererProvider.Context context) {
		super(context, new RongwenluModel());
	}
}
