/*
 * Draws XiaoHongTaoFuHaiLingEntity via GeckoLib's GeoEntityRenderer; all drawing is inherited, and
 * the constructor only binds a new XiaoHongTaoFuHaiLingModel to the given renderer context.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoHongTaoFuHaiLingModel;
import net.veldenia.entity.XiaoHongTaoFuHaiLingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoHongTaoFuHaiLingRenderer extends GeoEntityRenderer<XiaoHongTaoFuHaiLingEntity> {
	public XiaoHongTaoFuHaiLingRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoHongTaoFuHaiLingModel());
	}
}
