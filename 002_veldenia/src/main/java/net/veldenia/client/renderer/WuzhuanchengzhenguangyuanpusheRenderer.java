/*
 * Draws WuzhuanchengzhenguangyuanpusheEntity using GeckoLib's GeoEntityRenderer; every rendering
 * step is inherited, and the constructor just pairs the given renderer context with a new
 * WuzhuanchengzhenguangyuanpusheModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuzhuanchengzhenguangyuanpusheModel;
import net.veldenia.entity.WuzhuanchengzhenguangyuanpusheEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuzhuanchengzhenguangyuanpusheRenderer extends GeoEntityRenderer<WuzhuanchengzhenguangyuanpusheEntity> {
	public WuzhuanchengzhenguangyuanpusheRenderer(EntityRendererProvider.Context context) {
		super(context, new WuzhuanchengzhenguangyuanpusheModel());
	}
}
