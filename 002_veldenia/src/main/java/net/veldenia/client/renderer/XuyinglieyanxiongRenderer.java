/*
 * Draws XuyinglieyanxiongEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture
 * and animation from the XuyinglieyanxiongModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XuyinglieyanxiongModel;
import net.veldenia.entity.XuyinglieyanxiongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XuyinglieyanxiongRenderer extends GeoEntityRenderer<XuyinglieyanxiongEntity> {
	public XuyinglieyanxiongRenderer(EntityRendererProvider.Context context) {
		super(context, new XuyinglieyanxiongModel());
	}
}
