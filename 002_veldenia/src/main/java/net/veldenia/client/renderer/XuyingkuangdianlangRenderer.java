/*
 * Draws XuyingkuangdianlangEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture
 * and animation from the XuyingkuangdianlangModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XuyingkuangdianlangModel;
import net.veldenia.entity.XuyingkuangdianlangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XuyingkuangdianlangRenderer extends GeoEntityRenderer<XuyingkuangdianlangEntity> {
	public XuyingkuangdianlangRenderer(EntityRendererProvider.Context context) {
		super(context, new XuyingkuangdianlangModel());
	}
}
