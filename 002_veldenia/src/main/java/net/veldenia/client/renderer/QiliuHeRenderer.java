/*
 * Draws QiliuHeEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from the QiliuHeModel created in the constructor, with no overrides.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.QiliuHeModel;
import net.veldenia.entity.QiliuHeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QiliuHeRenderer extends GeoEntityRenderer<QiliuHeEntity> {
	public QiliuHeRenderer(EntityRendererProvider.Context context) {
		super(context, new QiliuHeModel());
	}
}
