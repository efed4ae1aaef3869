/*
 * Draws YuanyuelinEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YuanyuelinModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YuanyuelinModel;
import net.veldenia.entity.YuanyuelinEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YuanyuelinRenderer extends GeoEntityRenderer<YuanyuelinEntity> {
	public YuanyuelinRenderer(EntityRendererProvider.Context context) {
		super(context, new YuanyuelinModel());
	}
}
