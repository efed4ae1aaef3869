/*
 * Draws XueyingxiongheEntity using GeckoLib's GeoEntityRenderer; the constructor pairs the
 * incoming renderer context with a new XueyingxiongheModel and adds no behaviour.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XueyingxiongheModel;
import net.veldenia.entity.XueyingxiongheEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XueyingxiongheRenderer extends GeoEntityRenderer<XueyingxiongheEntity> {
	public XueyingxiongheRenderer(EntityRendererProvider.Context context) {
		super(context, new XueyingxiongheModel());
	}
}
