/*
 * Draws XiaoHuoXiongEntity through GeckoLib's GeoEntityRenderer; the constructor hands it the
 * renderer context plus a new XiaoHuoXiongModel and adds no behaviour.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoHuoXiongModel;
import net.veldenia.entity.XiaoHuoXiongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoHuoXiongRenderer extends GeoEntityRenderer<XiaoHuoXiongEntity> {
	public XiaoHuoXiongRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoHuoXiongModel());
	}
}
