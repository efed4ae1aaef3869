/*
 * Draws XuYingXiongEntity using GeckoLib's GeoEntityRenderer; the constructor binds a newly built
 * XuYingXiongModel to the given renderer context and overrides nothing.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XuYingXiongModel;
import net.veldenia.entity.XuYingXiongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XuYingXiongRenderer extends GeoEntityRenderer<XuYingXiongEntity> {
	public XuYingXiongRenderer(EntityRendererProvider.Context context) {
		super(context, new XuYingXiongModel());
	}
}
