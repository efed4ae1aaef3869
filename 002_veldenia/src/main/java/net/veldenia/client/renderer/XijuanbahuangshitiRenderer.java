/*
 * Draws XijuanbahuangshitiEntity through GeckoLib's GeoEntityRenderer; the constructor only passes
 * the renderer context and a fresh XijuanbahuangshitiModel to the superclass, overriding nothing.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XijuanbahuangshitiModel;
import net.veldenia.entity.XijuanbahuangshitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XijuanbahuangshitiRenderer extends GeoEntityRenderer<XijuanbahuangshitiEntity> {
	public XijuanbahuangshitiRenderer(EntityRendererProvider.Context context) {
		super(context, new XijuanbahuangshitiModel());
	}
}
