/*
 * Draws XiaoBiShuiLingEntity through GeckoLib's GeoEntityRenderer; the constructor's single job is
 * handing the superclass the renderer context and a new XiaoBiShuiLingModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoBiShuiLingModel;
import net.veldenia.entity.XiaoBiShuiLingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoBiShuiLingRenderer extends GeoEntityRenderer<XiaoBiShuiLingEntity> {
	public XiaoBiShuiLingRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoBiShuiLingModel());
	}
}
