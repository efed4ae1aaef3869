/*
 * Draws XuyinglongEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the XuyinglongModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XuyinglongModel;
import net.veldenia.entity.XuyinglongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XuyinglongRenderer extends GeoEntityRenderer<XuyinglongEntity> {
	public XuyinglongRenderer(EntityRendererProvider.Context context) {
		super(context, new XuyinglongModel());
	}
}
