/*
 * Draws XiaoXuanShuangBingShaEntity with GeckoLib's GeoEntityRenderer; the constructor's one step
 * is passing the incoming renderer context and a new XiaoXuanShuangBingShaModel to the superclass.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoXuanShuangBingShaModel;
import net.veldenia.entity.XiaoXuanShuangBingShaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoXuanShuangBingShaRenderer extends GeoEntityRenderer<XiaoXuanShuangBingShaEntity> {
	public XiaoXuanShuangBingShaRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoXuanShuangBingShaModel());
	}
}
