/*
 * Draws XuanShuangBingShaEntity through GeckoLib's GeoEntityRenderer; the constructor's single job
 * is handing the superclass the renderer context and a new XuanShuangBingShaModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XuanShuangBingShaModel;
import net.veldenia.entity.XuanShuangBingShaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XuanShuangBingShaRenderer extends GeoEntityRenderer<XuanShuangBingShaEntity> {
	public XuanShuangBingShaRenderer(EntityRendererProvider.Context context) {
		super(context, new XuanShuangBingShaModel());
	}
}
