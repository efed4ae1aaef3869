/*
 * Draws XingmenEntity using GeckoLib's GeoEntityRenderer; the constructor only binds a new
 * XingmenModel to the renderer context it is given.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XingmenModel;
import net.veldenia.entity.XingmenEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XingmenRenderer extends GeoEntityRenderer<XingmenEntity> {
	public XingmenRenderer(EntityRendererProvider.Context context) {
		super(context, new XingmenModel());
	}
}
