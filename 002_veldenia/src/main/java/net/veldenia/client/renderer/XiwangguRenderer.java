/*
 * Draws XiwangguEntity using GeckoLib's GeoEntityRenderer; the constructor pairs the incoming
 * renderer context with a new XiwangguModel and adds nothing else.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiwangguModel;
import net.veldenia.entity.XiwangguEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiwangguRenderer extends GeoEntityRenderer<XiwangguEntity> {
	public XiwangguRenderer(EntityRendererProvider.Context context) {
		super(context, new XiwangguModel());
	}
}
