/*
 * Draws XiaoHanYuanBingShaEntity with GeckoLib's GeoEntityRenderer; the constructor's one step is
 * passing the renderer context and a fresh XiaoHanYuanBingShaModel to the superclass.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoHanYuanBingShaModel;
import net.veldenia.entity.XiaoHanYuanBingShaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoHanYuanBingShaRenderer extends GeoEntityRenderer<XiaoHanYuanBingShaEntity> {
	public XiaoHanYuanBingShaRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoHanYuanBingShaModel());
	}
}
