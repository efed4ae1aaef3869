/*
 * Draws XiaoShanMaiDiYanQuanEntity with GeckoLib's GeoEntityRenderer; the constructor binds a
 * fresh XiaoShanMaiDiYanQuanModel to the given renderer context and overrides no rendering step.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoShanMaiDiYanQuanModel;
import net.veldenia.entity.XiaoShanMaiDiYanQuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoShanMaiDiYanQuanRenderer extends GeoEntityRenderer<XiaoShanMaiDiYanQuanEntity> {
	public XiaoShanMaiDiYanQuanRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoShanMaiDiYanQuanModel());
	}
}
