/*
 * Draws XiaoBingPoLongWenShaEntity with GeckoLib's GeoEntityRenderer; every step is inherited, and
 * the constructor only supplies the renderer context and a new XiaoBingPoLongWenShaModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoBingPoLongWenShaModel;
import net.veldenia.entity.XiaoBingPoLongWenShaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoBingPoLongWenShaRenderer extends GeoEntityRenderer<XiaoBingPoLongWenShaEntity> {
	public XiaoBingPoLongWenShaRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoBingPoLongWenShaModel());
	}
}
