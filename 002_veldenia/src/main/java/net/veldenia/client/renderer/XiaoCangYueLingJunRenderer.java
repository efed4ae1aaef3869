/*
 * Renders XiaoCangYueLingJunEntity via GeckoLib's GeoEntityRenderer; the constructor hands the
 * superclass the Minecraft renderer context together with a freshly created
 * XiaoCangYueLingJunModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoCangYueLingJunModel;
import net.veldenia.entity.XiaoCangYueLingJunEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoCangYueLingJunRenderer extends GeoEntityRenderer<XiaoCangYueLingJunEntity> {
	public XiaoCangYueLingJunRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoCangYueLingJunModel());
	}
}
