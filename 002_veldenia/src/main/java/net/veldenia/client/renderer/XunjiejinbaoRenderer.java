/*
 * Draws XunjiejinbaoEntity through GeckoLib's GeoEntityRenderer; the constructor only passes the
 * renderer context and a fresh XunjiejinbaoModel to the superclass.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XunjiejinbaoModel;
import net.veldenia.entity.XunjiejinbaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XunjiejinbaoRenderer extends GeoEntityRenderer<XunjiejinbaoEntity> {
	public XunjiejinbaoRenderer(EntityRendererProvider.Context context) {
		super(context, new XunjiejinbaoModel());
	}
}
